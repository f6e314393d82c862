package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;

import org.json.JSONArray;

/**
 * Provider pairing POST requests with JSONArray results; declares no members.
 */
class Providers$14 extends Providers.BaseProvider<Http.PostRequestBuilder, JSONArray> {}
