/*
 * Shows the channels passed in the intent as a three-column grid and reports the tapped channel to
 * the rest of the app. When a channel is tapped, a ChannelSelectEvent is posted on the default
 * EventBus and the activity closes. Tapping the toolbar closes it without posting anything. Views
 * are bound from the root view first, then the recycler is set up, then the channel list is added
 * to the adapter.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {


    private LRecyclerView recChannel;
    private View mToolbar;
    /**
     * The inner adapter that holds the data and click listener; the recycler itself is given an
     * LRecyclerViewAdapter wrapping it.
     */
    private ChannelAdapter mAdapter;

    private ArrayList<ChannelBean> channelBeans;

    @Override
    public String getStatusBarColor() {
        return null;
    }

    private void bindView(View view) {
        recChannel = (LRecyclerView) view.findViewById(R.id.rec_channel);
        mToolbar = view.findViewById(R.id.toolbar);

        mToolbar.setOnClickListener(v -> handleToolbarClick(v));
    }

    private void initRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // Rows fill across three columns and the grid scrolls vertically.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recChannel.setLayoutManager(manager);

        mAdapter = new ChannelAdapter(context);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mAdapter);
        recChannel.setAdapter(adapter);

        mAdapter.onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos, Object item, View view) {
                ChannelBean channelBeanItem = (ChannelBean) item;
                // Subscribers of ChannelSelectEvent receive the chosen channel; the screen closes
                // right after posting, so the choice is delivered only through the event.
                EventBus.getDefault().post(new ChannelSelectEvent(channelBeanItem));
                finish();
            }
        };

    }

    private void handleToolbarClick(View v) {
        onViewClicked();
    }

    private void onViewClicked() {
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_channel;
    }

    @Override
    public void initData() {
        // Must run before initRecycleView, which needs recChannel, and before addDataList, which
        // needs mAdapter.
        bindView(rootView);
        Intent intent = getIntent();
        // Reads the list from the "channel" extra, which must hold parcelable ChannelBean items.
        channelBeans = intent.getParcelableArrayListExtra("channel");

        initRecycleView();
        mAdapter.addDataList(channelBeans);
    }


}
