/*
 * Binds a list of ChannelBean items into cells whose width is a fixed fraction of the screen, each
 * showing a logo and a channel name. The width is computed once in the constructor and applied to
 * the root layout of every bound row. The base adapter calls convertItem for each position, using
 * the single layout returned by getLayoutResId. Logos come from a bundled drawable when the thumb
 * names one, and otherwise from a remote load.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class DgActivityChildChannelAdapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    /**
     * Pixel width of each cell. On a 1080 px wide screen this is 1080 / 5.4 = 200, and the int
     * cast drops any fraction.
     */
    public final int itemWidth;

    public DgActivityChildChannelAdapter(Context ctx, List<ChannelBean> list) {
        super(ctx, list);
        // About 5.4 items fit across the screen width
        itemWidth = (int) (DeviceUtils.getScreenWidth(ctx) / 5.4);
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, ChannelBean item, int position) {
        ChannelBean channelBean = item;
        // Null entries leave the recycled view exactly as it was bound before.
        if (null != channelBean) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            LinearLayout rootLayout = holder.getView(R.id.ll_root);
            ((ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams()).width = itemWidth;

            // The thumb string is first tried as a local resource name. A null result means it is
            // not one, so it goes to ImageLoaderUtils as an image address, with the default square
            // image in both fallback slots.
            Drawable drawable = ResourceUtil.getDrawableByName(getContext(), item.getThumb());
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                ImageLoaderUtils.loadImage(1, holder.getContext(), imageView, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            holder.<TextView>getView(R.id.tv_channel_name).setText(channelBean.getName());
        }
    }

    @Override
    public final int resolveItemViewType(int i) {
        // Every position shares one view type, which matches the single layout below.
        return 0;
    }

    @Override
    public final int getLayoutResId(int i) {
        return R.layout.item_dg_activity_mid_channel;
    }
}
