/*
 * Holds one request outcome: RequestTask sets response on success or error on failure, leaving the
 * other null.
 */
package ru.zenbetor.baselib.model.net;

public class RequestResult<T> {

    public T response;
    public Exception error;
}
