/*
 * Popup that lists channels fetched by code in a RecyclerView with an inset divider, and dismisses
 * itself when the fetch yields no channels. The container background is set only when channels
 * arrive, so the popup stays unstyled until then. Item clicks go to a listener that receives the
 * popup itself, and the back key is reported as handled.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeToolListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing channels for the code "jiaxiu_navi_add_channel". They are loaded at construction
 * and again in onViewCreated while the list is still empty.
 */
public class JXXWHomeToolbarPop extends BasePopupWindow {

    public final HomeToolListAdapter adapter;
    public final LinearLayout containerLayout;

    public JXXWHomeToolbarPop(Context context) {
        super(context, 0, 0);
        // The content view must be set before findViewById can find the container and the list.
        setContentView(createPopupById(R.layout.layout_jxxw_home_toolbar));
        containerLayout = findViewById(R.id.ll_container);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new HomeToolListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemClickListener(2, this));
        HorizontalDividerItemDecoration.Builder divider = new HorizontalDividerItemDecoration.Builder(context);
        divider.drawable(R.drawable.shape_tool_list_divider);
        // 16dp, converted to pixels, is passed as the divider's first margin, with 0 as the
        // second.
        int padding = (int) DeviceUtils.dpToPx(context, 16);
        divider.margin(padding, 0);
        divider.showLastDivider();
        recyclerView.addItemDecoration(divider.build());

        ChannelListParams params = new ChannelListParams();
        // This code must match the one sent in onViewCreated, because both loads fill the same
        // adapter.
        params.setCode("jiaxiu_navi_add_channel");
        // A null result changes nothing. An empty or null list calls dismiss(). The background is
        // set only when there is at least one channel. The same handling is repeated in onViewCreated, so
        // keep both in step.
        ChannelUtil.loadChannelList(getContext(), params, new ChannelUtil.OnChannelLoadedListener() {
            @Override
            public void onChannelLoaded(ChannelListResult result) {
                if (result == null) {
                    return;
                }
                List<ChannelBean> list = result.getList();
                if (list != null && list.size() > 0) {
                    containerLayout.setBackgroundResource(R.drawable.shape_jxxw_toolbar_bg);
                    adapter.setList(list);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without calling super, so the base popup's back handling never runs.
        return true;
    }

    @Override
    public void onViewCreated(View anchor) {
        super.onViewCreated(anchor);
        // The null check covers a call made before the constructor reaches the adapter assignment,
        // since a final field reads as null until then. A non-empty adapter means the first load
        // already filled it, so no second request is sent.
        if (adapter != null && adapter.getItemCount() == 0) {
            ChannelListParams params = new ChannelListParams();
            params.setCode("jiaxiu_navi_add_channel");
            ChannelUtil.loadChannelList(getContext(), params, new ChannelUtil.OnChannelLoadedListener() {
                @Override
                public void onChannelLoaded(ChannelListResult result) {
                    if (result == null) {
                        return;
                    }
                    List<ChannelBean> list = result.getList();
                    if (list != null && list.size() > 0) {
                        containerLayout.setBackgroundResource(R.drawable.shape_jxxw_toolbar_bg);
                        adapter.setList(list);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }
}
