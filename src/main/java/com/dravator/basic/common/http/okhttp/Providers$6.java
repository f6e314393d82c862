package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONObject;

/**
 * Provider pairing JSON GET requests with JSONObject results; no members.
 */
class Providers$6 extends Providers.BaseProvider<Http.GetJsonRequestBuilder, JSONObject> {}
