package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONArray;

/**
 * Provider pairing upload requests with JSONArray results; declares no members.
 */
class Providers$18 extends Providers.BaseProvider<Http.UploadRequestBuilder, JSONArray> {}
