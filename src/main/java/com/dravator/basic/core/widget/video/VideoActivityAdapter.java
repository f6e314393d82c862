/*
 * Binds VideoActivityBean items to two layouts registered for item types 1 and 2, filling each
 * row's image and time label. Full binding in convert loads either an icon picked by the tip type
 * or the item's cover. Partial binding with the Integer payload 666 recomputes only the time text.
 * Both paths use the same formula, measured against the item's video time.
 */
package com.dravator.basic.core.widget.video;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.video.VideoActivityBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * 类描述:视频直播活动适配器 <br>
 */

public class VideoActivityAdapter extends BaseMultiItemQuickAdapter<VideoActivityBean, BaseViewHolder> {

    public VideoActivityAdapter() {
        super();
        addItemType(1, R.layout.item_video_activity_tips);
        addItemType(2, R.layout.item_video_activity);
        // Taps on iv_close go to the adapter's child-click listener instead of the item click.
        addChildClickViewIds(R.id.iv_close);
    }

    @Override
    public final void convert(BaseViewHolder holder, VideoActivityBean item) {
        // Tip items with a type outside 1 to 3 keep this link icon; non-tip items ignore it and
        // load their cover.
        int drawable = R.drawable.icon_video_activity_link;
        boolean isTips = item.isTips();
        if (isTips) {
            switch (item.getTipIconType()) {
                case 1:
                    drawable = R.drawable.icon_video_activity_vote;
                    break;
                case 2:
                    drawable = R.drawable.icon_video_activity_lottery;
                    break;
                case 3:
                    drawable = R.drawable.icon_video_activity_sign_up;
                    break;
                default:
                    break;

            }
            SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
            builder.source = drawable;
            // The same fallback image serves as both the placeholder and the error image.
            builder.errorResId = builder.placeholderResId = R.drawable.vc_default_image_3_2;
            builder.into(holder.getView(R.id.iv_image));
        } else {
            SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
            builder.source = item.getCoverImg();
            builder.errorResId = builder.placeholderResId = R.drawable.vc_default_image_3_2;
            builder.into(holder.getView(R.id.iv_image));
            // Only non-tip items set a title.
            holder.setText(R.id.tv_title, item.getTitle());
        }
        // Tips show the time remaining until display start; other items show a countdown to
        // display end. For example, an end of 90000 and a video time of 30000 pass 60000 to
        // formatHms.
        String info = isTips ? DateUtils.formatHms(item.getDisplayStartTime() - item.getVideoTime()) : "倒计时 " + DateUtils.formatHms(item.getDisplayEndTime() - item.getVideoTime());
        holder.setText(R.id.btn_time, info);

    }

    @Override
    public final void convert(BaseViewHolder holder, VideoActivityBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Any payload other than the Integer 666 is ignored. With 666, only btn_time is rewritten,
        // using the same formula as full binding.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == 666) { // 666是自定义的局部刷新标识
                    String info = item.isTips() ? DateUtils.formatHms(item.getDisplayStartTime() - item.getVideoTime()) : "倒计时 " + DateUtils.formatHms(item.getDisplayEndTime() - item.getVideoTime());
                    holder.setText(R.id.btn_time, info); // 仅更新文本
                }
            }
        }
    }
}
