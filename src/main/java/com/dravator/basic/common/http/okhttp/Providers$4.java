package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONArray;

/**
 * Provider pairing GET requests with JSONArray results; declares no members.
 */
class Providers$4 extends Providers.BaseProvider<Http.GetRequestBuilder, JSONArray> {}
