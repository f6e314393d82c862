package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import java.io.File;

/**
 * Provider pairing download requests with File results; declares no members.
 */
class Providers$20 extends Providers.BaseProvider<Http.DownloadRequestBuilder, File> {}
