/*
 * Checked exception that carries a close code alongside an optional message or cause. Each
 * constructor stores the code in a public field that getStatusCode returns.
 */
package com.dravator.analytics.java_websocket.exceptions;

public class InvalidDataException extends Exception {

    private static final long serialVersionUID = 3731842424390998726L;
    public int statusCode;

    public InvalidDataException(int closecode) {
        statusCode = closecode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public InvalidDataException(int closecode, String s) {
        super(s);
        statusCode = closecode;
    }

    /**
     * Keeps the given close code and records the throwable as the cause.
     */
    public InvalidDataException(int closecode, Throwable t) {
        super(t);
        statusCode = closecode;
    }
}
