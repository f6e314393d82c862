/*
 * Channel chip row in which each card shows a cover image and a title cut to five characters. The
 * chip at selectedPosition is tinted with the app theme color and the others are grayed. Selection
 * changes arrive as Integer payloads, so a refresh restyles a chip without reloading its image.
 */
package com.dravator.basic.core.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.List;

public class NewsMultiChannelAdapter extends BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted chip; the owner sets it before notifying.
     */
    public int selectedPosition = 0;

    public NewsMultiChannelAdapter() {
        super(R.layout.news_item_multi_channel_channel);
    }

    @Override
    public final void convert(BaseViewHolder helper, PhotoCarouselCardBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                0,
                getContext(),
                imageView,
                item.getCoverImg_s(),
                R.drawable.vc_default_image_1_1,
                R.drawable.vc_default_image_1_1
        );

        TextView tvTitle = helper.getView(R.id.tv_title);
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // A title of five or more characters keeps its first five plus "...", for example
            // "ABCDEFG" becomes "ABCDE..." and "ABCDE" becomes "ABCDE...". A null or empty title
            // leaves the recycled view's previous text in place.
            if (title.length() >= 5) {
                title = title.substring(0, 5) + "...";
            }
            tvTitle.setText(title);
        }
        updateItemState(helper, selectedPosition);
    }

    @Override
    public final void convert(BaseViewHolder helper, PhotoCarouselCardBean item, List payloads) {
        super.convert(helper, item, payloads);
        // Each Integer payload carries the newly selected position, and this row checks whether it
        // matches. Other payload types are ignored.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    updateItemState(helper, (Integer) payload);
                }
            }
        }

    }

    public final void updateItemState(BaseViewHolder helper, int selectedPosition) {
        ConstraintLayout rootView = helper.getView(R.id.cl_root);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivImg = helper.getView(R.id.iv_img);

        // The check compares layout positions, so the selection belongs to a slot and not to a
        // bean.
        if (helper.getLayoutPosition() == selectedPosition) {
            // 选中状态样式
            int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
            Drawable background = getContext().getDrawable(R.drawable.ic_multi_channel_bg);
            // When the drawable is null the tint is skipped and the background is cleared.
            if (background != null) {
                background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            }
            rootView.setBackground(background);
            tvTitle.setTextColor(themeColor);
            // A transparent filter removes the gray tint applied while the chip was unselected.
            ivImg.setColorFilter(getContext().getColor(R.color.transparent));
        } else {
            // 未选中状态样式
            rootView.setBackground(getContext().getDrawable(R.drawable.ic_multi_channel_gray_bg));
            int grayCol = getContext().getColor(R.color.black_p50);
            tvTitle.setTextColor(grayCol);
            ivImg.setColorFilter(grayCol);
        }
    }
}
