package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONArray;

/**
 * Provider pairing JSON GET requests with JSONArray results; no members.
 */
class Providers$7 extends Providers.BaseProvider<Http.GetJsonRequestBuilder, JSONArray> {}
