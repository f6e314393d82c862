package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * Special-topic list page; only the shared list click hub names it: a tap opens the topic's news.
 */
public class SpecialListFragment extends Fragment {

    public static void onLoadDataItemClick(SpecialListFragment fragment, int position, Object item, View view) {
        ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) item, null);
    }
}
