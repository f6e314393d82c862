package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONObject;

/**
 * Provider pairing POST requests with JSONObject results; declares no members.
 */
class Providers$13 extends Providers.BaseProvider<Http.PostRequestBuilder, JSONObject> {}
