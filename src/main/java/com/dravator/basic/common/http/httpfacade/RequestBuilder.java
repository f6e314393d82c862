package com.dravator.basic.common.http.httpfacade;

/**
 * Base of the HTTP facade's request kinds; the facade's providers are typed by it.
 */
public abstract class RequestBuilder {
}
