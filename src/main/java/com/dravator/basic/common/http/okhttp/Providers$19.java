package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

/**
 * Provider pairing file POST requests with String results; no members.
 */
class Providers$19 extends Providers.BaseProvider<Http.PostFileRequestBuilder, String> {}
