package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

/**
 * Loads the goods link bound to a content. A link may come wrapped as an HTML anchor; group 1 of
 * LINK_PATTERN is the address inside it.
 */
public class ContentGoodsLinkLoader {

    public static final Pattern LINK_PATTERN = Pattern.compile("^<a\\s[^>]*href\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>.*</a>$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The bind data of a short video; no request and nothing emitted without a content id. */
    public static Observable<ShortVideoBindDataResult> load(ShortVideoParams params) {
        return Observable.defer(new ShortVideoCallable(1, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ShortVideoBindDataResult> loadContentGoodsLink(ShortVideoParams params) {
        return load(params);
    }
}
