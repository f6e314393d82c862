/*
 * Binds live broadcast entries to rows with an HTML-formatted title, a relative start time, the
 * cover image shown twice and a state badge. The cover is loaded sharp into the front image and
 * blurred into the background. The state number picks the badge icon.
 */
package com.dravator.basic.main.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.DateUtil;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class ViedeoLiveListAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public ViedeoLiveListAdapter() {
        super(R.layout.item_video_live_list);
    }

    @Override
    public final void convert(BaseViewHolder helper, LiveNewBean item) {
        // A null item leaves the row unbound.
        if (item != null) {
            // The title is parsed as HTML, so any markup in it is rendered rather than shown as
            // raw text.
            helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            helper.setText(R.id.tv_time, DateUtil.formatRelativeDateTime(item.getStartTime()));
            RCImageView ivBg = helper.getView(R.id.iv_background);
            RCImageView iv = helper.getView(R.id.iv_image);
            // the same builder loads the cover into the image and then, without placeholders, into the background
            SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
            builder.url = item.getCoverImg();
            // The chained assignment gives the placeholder and the error image the same 16:9
            // default.
            builder.errorResId = builder.placeholderResId = R.drawable.vc_default_image_16_9;
            builder.into(iv);
            // Both are zeroed only after into(iv) has been called for the front image. The blurred
            // background request therefore carries no default image.
            builder.placeholderResId = 0;
            builder.errorResId = 0;
            // blur() is set only for the background request, after the front image has already
            // been requested.
            builder.blur();
            builder.into(ivBg);
            ImageView ivState = helper.getView(R.id.iv_state);
            // States 1, 2 and 3 map to the notice, live and review icons. Any other value clears
            // the icon here.
            switch (item.getLiveState()) {
                case 1:
                    ivState.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    ivState.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    ivState.setImageResource(R.drawable.ic_live_review);
                    break;
                default:
                    // Clearing the drawable stops a recycled row from keeping an earlier item's
                    // badge.
                    ivState.setImageDrawable(null);
                    break;
            }
        }
    }

}
