package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import java.io.InputStream;

/**
 * Provider pairing GET requests with InputStream results; declares no members.
 */
class Providers$1 extends Providers.BaseProvider<Http.GetRequestBuilder, InputStream> {}
