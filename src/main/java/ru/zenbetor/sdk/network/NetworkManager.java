/*
 * Sends requests to one fixed endpoint in the background, one after another on the serial
 * executor, encrypting the serialized body and decrypting the reply before parsing it as JSON. A
 * counter shared by sendRequest and the task's completion lets isBusy report whether any request
 * is still pending, and errors are only logged after the base class handles the result.
 */
package ru.zenbetor.sdk.network;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import ru.zenbetor.baselib.model.exception.NetworkException;
import ru.zenbetor.baselib.model.net.HttpClient;
import ru.zenbetor.baselib.model.net.RequestCallback;
import ru.zenbetor.baselib.model.net.RequestResult;
import ru.zenbetor.baselib.model.net.RequestTask;
import ru.zenbetor.baselib.model.pojo.request.Request;
import ru.zenbetor.baselib.model.pojo.response.Response;
import ru.zenbetor.baselib.model.utils.GsonUtils;
import ru.zenbetor.sdk.core.di.Injected;

public class NetworkManager {

    /**
     * Raised in sendRequest and lowered in onPostExecute and never reset, so a task that never
     * reaches onPostExecute keeps isBusy true.
     */
    private int busy = 0;

    @Injected
    private Encryptor encryptor;
    @Injected
    private HttpClient httpClient;

    private Application application;

    public NetworkManager(Application app){
        application = app;
        encryptor = new Encryptor();
        httpClient = new HttpClient();
    }

    private Uri buildEndpoint(){
        return Uri.parse("http://backend.example/").buildUpon()
                .appendPath("7")
                .appendPath("1512991910526")
                .appendPath("333")
                .build();
    }

    public void sendRequest(final Request requestBody, RequestCallback<Response> callback) {
        // Counted up before the task is queued and down only in onPostExecute, so it stays above
        // zero until every request finishes, whether it succeeded or failed.
        busy++;
        new RequestTask<Request, Response>(callback) {
            @Override
            protected Response makeRequest(Uri uri, Request request) {
                // The request is sent encrypted and the response decrypted before parsing
                byte[] encryptedRequest = encryptor.encrypt(requestBody.toString().getBytes());
                byte[] encryptedResponse = httpClient.post(uri, encryptedRequest, "application/octet-stream");
                return GsonUtils.fromJson(encryptor.decrypt(encryptedResponse), Response.class);
            }

            @Override
            protected void onPostExecute(RequestResult<Response> result) {
                super.onPostExecute(result);
                if(result.error != null) {
                    if(result.error instanceof NetworkException){
                        Log.i("NetworkManager", "NetworkException code: "+((NetworkException)result.error).getCode());
                    }
                    Log.i("NetworkManager","Request exception message: "+result.error.getMessage());
                    result.error.printStackTrace();
                }
                busy--;
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, buildEndpoint(), requestBody);
    }

    public boolean isBusy(){
        return busy > 0;
    }
}
