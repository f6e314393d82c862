package com.dravator.basic.common.http.httpfacade;

/**
 * One request in flight in the HTTP facade; the client implementation extends it.
 */
public abstract class HttpCall {
}
