package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

/**
 * Provider pairing JSON GET requests with String results; no members.
 */
class Providers$5 extends Providers.BaseProvider<Http.GetJsonRequestBuilder, String> {}
