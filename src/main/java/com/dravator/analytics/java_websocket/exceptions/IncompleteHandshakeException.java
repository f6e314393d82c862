/*
 * Unchecked exception for a handshake that did not complete, carrying an HTTP status code in a
 * public field.
 */
package com.dravator.analytics.java_websocket.exceptions;

public class IncompleteHandshakeException extends RuntimeException {

    private static final long serialVersionUID = 7906596804233893092L;
    public int statusCode;

    public IncompleteHandshakeException(int httpstatuscode) {
        statusCode = httpstatuscode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * With no code given, the status code is set to 0.
     */
    public IncompleteHandshakeException() {
        statusCode = 0;
    }
}
