/*
 * Binds each LiveNewBean as a policy-live card: the title, a state badge whose text and background
 * follow the live state, and a cover image with a default picture on load error.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

/**
 * Description：政策直播
 */

public class PolicyLiveAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public PolicyLiveAdapter() {
        super(R.layout.item_live_bh_policy);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveNewBean item) {
        TextView titleView = helper.getView(R.id.tv_title);
        titleView.setText(item.getTitle());

        TextView stateView = helper.getView(R.id.tv_state);
        // States 1, 2 and 3 map to the trailer-notice, living and review badges. Any other value
        // leaves the badge text and background from the row's previous binding, since there is no
        // default branch.
        switch (item.getLiveState()) {
            case 1:
                stateView.setText(getContext().getString(R.string.string_trail_notice));
                stateView.setBackground(getContext().getDrawable(R.drawable.bg_trail_notice));
                break;
            case 2:
                stateView.setText(getContext().getString(R.string.string_living));
                stateView.setBackground(getContext().getDrawable(R.drawable.bg_living));
                break;
            case 3:
                stateView.setText(getContext().getString(R.string.string_review));
                stateView.setBackground(getContext().getDrawable(R.drawable.bg_review));
                break;
        }


        ImageView imageView = helper.getView(R.id.iv_image);
        // The builder is filled field by field and into starts the load, so errPic and imgUrl must
        // be set before into is called.
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.errPic = R.drawable.vc_default_image_16_9;
        builder.imgUrl = item.getCoverImg();
        builder.into(imageView);
    }
}
