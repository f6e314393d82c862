package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONObject;

/**
 * Provider pairing upload requests with JSONObject results; declares no members.
 */
class Providers$17 extends Providers.BaseProvider<Http.UploadRequestBuilder, JSONObject> {}
