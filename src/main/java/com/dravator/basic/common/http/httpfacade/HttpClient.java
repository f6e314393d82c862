package com.dravator.basic.common.http.httpfacade;

/**
 * The HTTP facade's client; the OkHttp implementation extends it.
 */
public abstract class HttpClient {
}
