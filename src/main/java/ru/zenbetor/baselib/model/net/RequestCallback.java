/*
 * Receives the outcome of an asynchronous request, success or failure alike, as one RequestResult.
 */
package ru.zenbetor.baselib.model.net;

public interface RequestCallback<T> {

    void onResult(RequestResult<T> result);
}
