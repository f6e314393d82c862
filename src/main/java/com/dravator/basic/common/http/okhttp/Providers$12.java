package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONArray;

/**
 * Provider pairing JSON POST requests with JSONArray results; no members.
 */
class Providers$12 extends Providers.BaseProvider<Http.PostJsonRequestBuilder, JSONArray> {}
