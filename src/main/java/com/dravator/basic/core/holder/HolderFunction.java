package com.dravator.basic.core.holder;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** R8 hub of stream functions, chosen by number; 23 gathers a zip's channel results into one list, in order. */
public final class HolderFunction implements Function<Object[], List<NewsContentResult>> {
    public final int kind;

    public HolderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<NewsContentResult> apply(Object[] results) {
        List<NewsContentResult> list = new ArrayList<>();
        for (Object result : results) {
            list.add((NewsContentResult) result);
        }
        return list;
    }
}
