/*
 * Runs a request off the main thread through AsyncTask and hands its outcome to a callback on the
 * main thread. Subclasses supply makeRequest, and execute must be given the Uri first and then the
 * request object.
 */
package ru.zenbetor.baselib.model.net;

import android.net.Uri;
import android.os.AsyncTask;

public abstract class RequestTask<Req, Resp> extends AsyncTask<Object, Void, RequestResult<Resp>> {

    private final RequestCallback<Resp> callback;

    public RequestTask(RequestCallback<Resp> callback) {
        this.callback = callback;
    }

    protected abstract Resp makeRequest(Uri uri, Req request);

    @Override
    protected RequestResult<Resp> doInBackground(Object... params) {
        RequestResult<Resp> result = new RequestResult<>();
        try {
            // The cast to Req is unchecked, so a wrong type fails later inside makeRequest. That
            // failure, or a missing parameter, is caught below and stored as the error instead of
            // escaping the worker.
            result.response = makeRequest((Uri) params[0], (Req) params[1]);
        } catch (Exception e) {
            result.error = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(RequestResult<Resp> result) {
        // AsyncTask calls this on the main thread, so the callback may touch UI; it is not called
        // if the task was cancelled.
        callback.onResult(result);
    }
}
