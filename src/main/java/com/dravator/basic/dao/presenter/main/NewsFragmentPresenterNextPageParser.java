/*
 * Parses the response body of a later-page news request into a NewsContentResult through
 * ParseNewsUtils.parseNewsResult. It takes no request time or params and writes nothing to the
 * cache.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

class NewsFragmentPresenterNextPageParser implements Function<ResponseBody, NewsContentResult> {
    public NewsFragmentPresenterNextPageParser() {
    }

    public final NewsContentResult apply(ResponseBody responseBody) throws Exception {
        return ParseNewsUtils.parseNewsResult(responseBody);
    }
}
