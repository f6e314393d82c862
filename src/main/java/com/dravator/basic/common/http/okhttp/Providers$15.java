package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import java.io.InputStream;

/**
 * Provider pairing upload requests with InputStream results; declares no members.
 */
class Providers$15 extends Providers.BaseProvider<Http.UploadRequestBuilder, InputStream> {}
