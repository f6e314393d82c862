package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONObject;

/**
 * Provider pairing JSON POST requests with JSONObject results; no members.
 */
class Providers$11 extends Providers.BaseProvider<Http.PostJsonRequestBuilder, JSONObject> {}
