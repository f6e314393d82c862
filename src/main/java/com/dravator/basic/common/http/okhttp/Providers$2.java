package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

/**
 * Provider pairing GET requests with String results; declares no members.
 */
class Providers$2 extends Providers.BaseProvider<Http.GetRequestBuilder, String> {}
