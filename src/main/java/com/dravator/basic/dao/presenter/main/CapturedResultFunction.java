package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a news list result for a follow-up step. Kind 0 puts the items of a pinned channel's
 * result above the held list (an item in both shows once, at the top); kind 1 gives the held
 * list back unchanged, as the fallback when the follow-up request fails.
 */
public final class CapturedResultFunction implements Function<Object, NewsContentResult> {
    public final NewsContentResult result;
    public final int kind;

    public CapturedResultFunction(NewsContentResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public NewsContentResult apply(Object value) {
        if (kind != 0 || !(value instanceof NewsContentResult)) {
            return result;
        }
        List<NewsItemBean> pinned = ((NewsContentResult) value).getList();
        if (pinned == null || pinned.isEmpty()) {
            return result;
        }
        List<NewsItemBean> merged = new ArrayList<>(pinned);
        if (result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                boolean shown = false;
                for (NewsItemBean top : pinned) {
                    if (item != null && top != null && !TextUtils.isEmpty(item.getId()) && TextUtils.equals(item.getId(), top.getId())) {
                        shown = true;
                        break;
                    }
                }
                if (!shown) {
                    merged.add(item);
                }
            }
        }
        result.setList(merged);
        return result;
    }
}
