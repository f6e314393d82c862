/*
 * Binds SubscribeBean items into single-layout rows that show a square logo and a name. The logo
 * size is recomputed on every bind from the aging-version preference: 48dp when it is on and 44dp
 * otherwise. An empty logo shows the circle placeholder instead of loading an image.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class MediaRecommendAdapter extends BaseRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {
    public MediaRecommendAdapter(Context context, List<SubscribeBean> list) {
        super(context, list);
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, SubscribeBean subscribeBean, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_img);
        // The preference is read on every bind, so a change shows up as rows rebind.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Larger logo in the aging-friendly version
        layoutParams.width = SizeUtils.dp2px(SPUtils.getBooleanWithDefault(this.context, "KEY_AGING_VERSION", false) ? 48.0f : 44.0f);
        // Height copies the width to keep the logo square; for example, 44dp at density 3 gives
        // 132px on both sides.
        layoutParams.height = layoutParams.width;
        imageView.setLayoutParams(layoutParams);
        if (TextUtils.isEmpty(subscribeBean.getLogo())) {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoaderUtils.loadImageWithRadius(3, holder.getContext(), imageView, subscribeBean.getLogo(), R.drawable.ic_circle_replace);
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(subscribeBean.getName());
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.recycler_item_media_recommend;
    }

    @Override
    public final int resolveItemViewType(int position) {
        // A constant 0 gives every row the same layout.
        return 0;
    }
}
