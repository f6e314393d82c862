/*
 * Shows a popup listing channel entries for the given channel code, requested through ChannelUtil
 * and displayed by HomeToolListAdapter. The constructor inflates the layout, wires the list and
 * its dividers, and then starts the first load. onViewCreated retries the load while the list is
 * empty. Item clicks and request results both go to ToolbarPopChannelListener instances built
 * around this popup.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeToolListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import razerdp.basepopup.BasePopupWindow;

public class CommonHomeToolbarPop extends BasePopupWindow {

    public final HomeToolListAdapter adapter;
    public final String channelCode;

    public final LinearLayout containerLayout;

    public CommonHomeToolbarPop(Context context, String channelCode) {
        super(context, 0, 0);
        // The content view has to be set first, because the findViewById calls below search inside
        // it.
        setContentView(createPopupById(R.layout.layout_nth_home_toolbar));
        this.channelCode = channelCode;
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new HomeToolListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ToolbarPopChannelListener(this));

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.drawable(R.drawable.shape_tool_list_divider);
        // Dividers are indented 50dp on the left and 0 on the right, and showLastDivider also
        // draws one below the final row.
        builder.margin((int) DeviceUtils.dpToPixel(context, 50.0F), 0);
        builder.showLastDivider();
        recyclerView.addItemDecoration(builder.build());

        loadChannels();

    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // adapter is a final field assigned later in the constructor, so it is still null if this
        // runs during setContentView. The count check also stops a reload once items exist.
        if (adapter != null && adapter.getItemCount() == 0) {
            loadChannels();
        }
    }

    public final void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channelCode);
        ToolbarPopChannelListener channelListListener = new ToolbarPopChannelListener(this);
        // Chooses the site channel request or the general one, passing the same params and a fresh
        // listener to either.
        if (SiteUtil.useSiteChannelApi()) {
            ChannelUtil.requestSiteChannelList(getContext(), params, channelListListener);
        } else {
            ChannelUtil.requestChannelList(getContext(), params, channelListListener);
        }
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }


}
