/*
 * Shows live items passed in the bundle, and a tapped row opens that live through
 * ARouterUtils.openLiveNew. initBundle reads the title and list, initWidget sets the title bar
 * from the title, and initData builds the adapter from the list. Both later steps rely on the
 * fields initBundle fills, and each handles them being null. The back icon finishes the activity.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveNewOnLiveAdapter;
import com.dravator.basic.news.databinding.ActivityLiveNewOnListBinding;

import java.util.ArrayList;

/**
 * The new live channel's lives on air, as its header or a live list row hands them over ("liveOnList"),
 * under the row's "title" or "on air"; a tap opens the live.
 */
@Route(path = "/news/activity/LiveNewOnListActivity")
public class LiveNewOnListActivity extends BaseTitleActivity<ActivityLiveNewOnListBinding> {

    private String title;

    private ArrayList<LiveNewBean> liveOnList;

    @Override
    public boolean initBundle(@Nullable Bundle bundle) {
        // With no bundle, both fields stay null; the later steps fall back to a default title and
        // an empty list.
        if (bundle != null) {
            title = bundle.getString("title");
            liveOnList = bundle.getParcelableArrayList("liveOnList");
        }
        // Returns the base class's result; missing extras never change it here.
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftIcon(R.drawable.ic_back_black, v -> handleViewClick(this, v));
        // A null or empty title falls back to the on_live string, so a bundle without "title"
        // shows that string.
        titleBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.on_live) : title);
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A null list becomes an empty one, so the adapter always has a list to hold.
        LiveNewOnLiveAdapter adapter = new LiveNewOnLiveAdapter(liveOnList == null ? new ArrayList<>() : liveOnList);
        // The tapped item is read back from the adapter by position and cast to LiveNewBean before
        // opening.
        adapter.setOnItemClickListener((a, view, position) -> ARouterUtils.openLiveNew(this, (LiveNewBean) a.getItem(position)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Ignores the view; the back icon bound to it closes the screen.
     */
    public static void handleViewClick(LiveNewOnListActivity activity, View v) {
        activity.finish();
    }
}
