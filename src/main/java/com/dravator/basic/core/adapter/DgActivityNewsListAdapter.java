/*
 * News list adapter that reports every item as an activity or live entry, whatever item is passed
 * in.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class DgActivityNewsListAdapter extends NewsListAdapter {

    public DgActivityNewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public final boolean isActivityOrLive(NewsItemBean newsItemBean) {
        return true;
    }
}
