package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

/**
 * Provider pairing POST requests with String results; declares no members.
 */
class Providers$9 extends Providers.BaseProvider<Http.PostRequestBuilder, String> {}
