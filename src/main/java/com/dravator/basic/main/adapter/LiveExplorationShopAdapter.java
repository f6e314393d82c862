/*
 * Binds each LiveNewBean as a round avatar cell with a short name. The live icon is loaded with a
 * placeholder, a live state of 2 adds a highlight background and shows the animated state badge,
 * and the name is cut to three characters.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

/**
 * Description：探店直播
 */

public class LiveExplorationShopAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public LiveExplorationShopAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_exploration_shop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveNewBean item) {
        RCImageView imageView = helper.getView(R.id.iv_pic);

        String path;
        if (item.getLiveIcon() == null) {
            path = "";
        } else {
            path = item.getLiveIcon();
        }

        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1,
                getContext(),
                imageView, path, R.drawable.ic_anchor_avatar,
                R.drawable.ic_anchor_avatar);
        // The background is set to null for other states, so a recycled cell does not keep the
        // highlight from an earlier live item.
        imageView.setBackground(item.getLiveState() == 2 ? getContext().getDrawable(R.drawable.shape_live_head_bg) : null);

        ImageDisplayUtil.setApngImage(getContext(), (ImageView) helper.getView(R.id.iv_state), R.drawable.ic_live_exploration);
        helper.setVisible(R.id.iv_state, item.getLiveState() == 2);

        TextView titleView = helper.getView(R.id.tv_title);

        // The live user name is preferred over the title; for example, a name of "ABCDE" is shown
        // as "ABC…", while a name of three or fewer characters is shown whole.
        String title = item.getLiveUserName() == null ? item.getTitle() : item.getLiveUserName();
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 3) {
                title = title.substring(0, 3) + "…";
            }
        }
        titleView.setText(title);
    }
}
