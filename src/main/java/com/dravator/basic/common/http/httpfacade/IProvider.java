package com.dravator.basic.common.http.httpfacade;

/**
 * Answers one kind of request (RequestType) with one kind of response data (ResponseDataType).
 */
public interface IProvider<RequestType extends RequestBuilder, ResponseDataType> {
}
