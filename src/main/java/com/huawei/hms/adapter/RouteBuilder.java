package com.huawei.hms.adapter;

import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.io.IOException;

/** Turns a failed news request into an error result that callers read through _success. */
public final class RouteBuilder {

    private RouteBuilder() {
    }

    public static NewsContentResult toErrorResult(IOException e) {
        NewsContentResult result = new NewsContentResult();
        result.statusError();
        result._responseCode = MResponse.SERVER_FAILED;
        result._response = e.getMessage();
        return result;
    }

    public static NewsContentResult errorResult(IOException e) {
        return toErrorResult(e);
    }
}
