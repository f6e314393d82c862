package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONObject;

/**
 * Provider pairing GET requests with JSONObject results; declares no members.
 */
class Providers$3 extends Providers.BaseProvider<Http.GetRequestBuilder, JSONObject> {}
