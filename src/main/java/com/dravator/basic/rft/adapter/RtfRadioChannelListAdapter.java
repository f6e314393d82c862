/*
 * Renders live radio channels as bordered tiles and highlights, in the app theme color, the tile
 * whose id matches selectedChannel. The adapter also acts as a PageEvent source, naming the page
 * after the selected channel. Tile width depends on the attached RecyclerView's layout manager: in
 * a grid, tiles stretch to fill their column. Callers change selectedChannel and then refresh the
 * list so that convert repaints the highlight.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.utils.PageEventHelper;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.R;

/**
 * @Description: 直播列表Item
 */
public class RtfRadioChannelListAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> implements PageEventHelper.PageEvent {

    /**
     * Null means no tile is highlighted and the page name is empty. Matching is by id, so a
     * different bean instance with the same id still counts as selected.
     */
    public RTFLiveBean selectedChannel;

    public final int themeColor;

    public RtfRadioChannelListAdapter() {
        super(R.layout.rft_radio_channel_item);
        // The theme color is read once, at construction, and reused for every bind.
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
    }

    @Override
    public final String getPageName() {
        if (selectedChannel != null) {
            return selectedChannel.getChannelName();
        }
        return "";
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, RTFLiveBean item) {
        FrameLayout container = helper.getView(R.id.fl_container);
        TextView tvName = helper.getView(R.id.tv_title);

        // Two site variants get a two-line title with a 52dp minimum height, 14sp text and a 104dp
        // width. Other sites keep the layout's values.
        if (SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant1()) {
            tvName.setMaxLines(2);
            tvName.setMinHeight(DisplayUtil.dp2px(52));
            tvName.setTextSize(14);
            ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
            layoutParams.width = DisplayUtil.dp2px(104);
            tvName.setLayoutParams(layoutParams);
        }

        tvName.setText(item.getChannelName());

        if (selectedChannel != null && TextUtils.equals(selectedChannel.getId(), item.getId())) {
            tvName.setTextColor(themeColor);
            // The selected tile's drawable uses the theme color at 0.2 and 0.06 alpha, with 0.5dp
            // and 4dp sizes.
            container.setBackground(ResourceUtil.createStrokedDrawable(SizeUtils.dp2px(0.5f),
                    ColorUtils.setAlphaComponent(themeColor, 0.2f),
                    ColorUtils.setAlphaComponent(themeColor, 0.06f),
                    SizeUtils.dp2px(4.0f)));
        } else {
            // Both branches set the color and background on every bind, so a recycled holder that
            // was highlighted is reset when it shows another channel.
            tvName.setTextColor(getContext().getColor(R.color.day_black_night_white));
            container.setBackground(ResourceUtil.createStrokedDrawable(SizeUtils.dp2px(0.5f),
                    getContext().getColor(R.color.color_1a000000_gray),
                    getContext().getColor(R.color.white),
                    SizeUtils.dp2px(4.0f)));
        }

        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The layout manager is checked at each bind, so this needs the adapter to be attached to
        // a RecyclerView.
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // both values are the same build identifier, so this branch is always taken
            if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")){
                // In a non-grid layout, both the title and the tile wrap their content, which
                // replaces the 104dp title width set above for the two site variants.
                ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvName.setLayoutParams(layoutParams);
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant1()) {
                params.width = (int) DeviceUtils.dip2px(getContext(), 104);
            } else {
                params.width = (int) DeviceUtils.dip2px(getContext(), 95);
            }
        }
        container.setLayoutParams(params);

    }

}
