package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

/**
 * Provider pairing upload requests with String results; declares no members.
 */
class Providers$16 extends Providers.BaseProvider<Http.UploadRequestBuilder, String> {}
