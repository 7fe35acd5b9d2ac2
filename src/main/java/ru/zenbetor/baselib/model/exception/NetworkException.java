/*
 * Unchecked exception for failed HTTP calls; HttpClient uses code 0 when no status was received.
 */
package ru.zenbetor.baselib.model.exception;

public class NetworkException extends RuntimeException {

    private final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
