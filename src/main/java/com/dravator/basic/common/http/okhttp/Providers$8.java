package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import java.io.InputStream;

/**
 * Provider pairing POST requests with InputStream results; declares no members.
 */
class Providers$8 extends Providers.BaseProvider<Http.PostRequestBuilder, InputStream> {}
