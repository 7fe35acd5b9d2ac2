/*
 * Sends one POST over HttpURLConnection and returns the whole response body as bytes, turning
 * every failure into a NetworkException. The body is written before the status is read, because
 * reading the status is what completes the exchange.
 */
package ru.zenbetor.baselib.model.net;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.zenbetor.baselib.model.exception.NetworkException;

public class HttpClient {

    public byte[] post(Uri uri, byte[] body, String contentType) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("Content-Type", contentType);
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
            // Anything other than exactly 200 throws, including other 2xx codes such as 204, with
            // the server's status and reason phrase.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new NetworkException(connection.getResponseCode(), connection.getResponseMessage());
            }
            return connection.getInputStream().readAllBytes();
        } catch (IOException e) {
            // I/O failures carry code 0, which is never an HTTP status. The NetworkException
            // thrown above is not an IOException, so it passes through this catch unchanged.
            throw new NetworkException(0, e.getMessage());
        }
    }
}
