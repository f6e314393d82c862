/*
 * Mapping step that parses a raw HTTP response body into a NewsContentResult through
 * ParseNewsUtils.parseNewsResult. Any exception thrown while parsing reaches the stream as an
 * error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

class NewsFragmentPresenterNewsResultParser implements Function<ResponseBody, NewsContentResult> {
    public NewsFragmentPresenterNewsResultParser() {
    }

    public final NewsContentResult apply(ResponseBody responseBody) throws Exception {
        return ParseNewsUtils.parseNewsResult(responseBody);
    }
}
