/*
 * Carousel adapter for style 9 news items. The full bind sets the title, the 16:9 cover, the play
 * icon and the corner radius, while payload binds only toggle the play icon of video items.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * 样式9轮播图
 */
public class StyleNineCarouselAdapter extends Carousel3Adapter<NewsItemBean> {

    protected StyleNineCarouselAdapter() {
        super(0, null);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = item.getCarouselTitle();
        // An empty title always hides the text view, and a non-empty one is still hidden when the
        // item asks not to show carousel titles.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(item.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);
        }

        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        // Loads the item's small cover into the image view with a 16:9 default drawable for both
        // drawable arguments.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(
            1,
            holder.itemView.getContext(),
            imageView,
            item.getMCoverImg_s(),
            R.drawable.vc_default_image_16_9,
            R.drawable.vc_default_image_16_9
        );

        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        ivPlay.setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);

        // Corners follow the app theme: 8 dp when round images are on, otherwise square.
        boolean isRoundImg = AppThemeInstance.getInstance().isRoundImg();
        MaterialCardView container = holder.itemView.findViewById(R.id.container);
        container.setRadius(isRoundImg ? SizeUtils.dp2px(8) : 0);
    }

    @Override
    public void bindItemWithPayloads(@NonNull CarouselViewHolder holder, NewsItemBean item, @NonNull List<Object> payloads) {
        // Non-video items ignore payloads, which leaves the icon hidden as the full bind set it.
        if (item.isVideoNews()) {
            final int size = payloads.size();
            for (int i = 0; i < size; i++) {
                Object payload = payloads.get(i);
                // Payloads are applied in order, so when several integers arrive the last 0 or 1
                // decides; non-integers and other values change nothing. For example, payloads [0,
                // "x", 1] end with the icon hidden.
                if (!(payload instanceof Integer)) continue;
                int integer = (int) payload;
                ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
                if (integer == 0) {
                    ivPlay.setVisibility(View.VISIBLE);
                } else if (integer == 1) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }
}
