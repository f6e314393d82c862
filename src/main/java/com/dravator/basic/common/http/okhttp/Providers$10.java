package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

/**
 * Provider pairing JSON POST requests with String results; no members.
 */
class Providers$10 extends Providers.BaseProvider<Http.PostJsonRequestBuilder, String> {}
