/*
 * Item adapter for one carousel style. The base adapter gets the tag and title views through the
 * two getters, then calls the extra-content hook to set the cover image and play icon, and the
 * payload hook for partial updates.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class SongJiangHomeCommonNewCarouselAdapter<T extends CarouselData> extends BaseCommonNewCarouselAdapter<T> {
    public SongJiangHomeCommonNewCarouselAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @NonNull
    @Override
    public final TextView getTagView(@NonNull CarouselViewHolder holder) {
        return holder.itemView.findViewById(R.id.tv_tag);
    }

    @NonNull
    @Override
    public final TextView getTitleView(@NonNull CarouselViewHolder holder) {
        return holder.itemView.findViewById(R.id.tvTitle);
    }

    @Override
    public final void bindExtraContent(@NonNull CarouselViewHolder holder, @NonNull T item) {
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        // The play icon is shown only for video news and hidden otherwise, so a recycled holder
        // never keeps a stale icon.
        ivPlay.setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);
        // Uses the same 2:1 default drawable for both drawable arguments.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(), ivImg, item.getCarouselImg(),
            R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
    }

    @Override
    public final void bindPayload(@NonNull CarouselViewHolder holder, @NonNull T item, List<Object> payloads) {
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        // Only the play icon reacts to payloads; reading them is left to the base class's
        // updatePlayIcon.
        updatePlayIcon(ivPlay, item, payloads);
    }
}
