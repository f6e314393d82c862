/*
 * Base adapter for carousel styles whose final bindItem runs a fixed order: clear the content
 * description, let the subclass bind extra content, fill the optional title and tag views it
 * returns, then set the description from the title. Subclasses supply views and extra binding
 * through the abstract hooks and handle partial updates in bindPayload, which bindItemWithPayloads
 * forwards to. updatePlayIcon is a shared helper for payload-driven play icon changes.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public abstract class BaseCommonNewCarouselAdapter<T extends CarouselData> extends Carousel3Adapter<T> {

    public abstract TextView getTitleView(CarouselViewHolder holder);

    public abstract TextView getTagView(CarouselViewHolder holder);

    public abstract void bindExtraContent(CarouselViewHolder holder, T item);

    /**
     * The default ignores payloads, so partial rebinds change nothing unless a subclass overrides
     * this.
     */
    public void bindPayload(CarouselViewHolder holder, T t, List<Object> o) {

    }

    public BaseCommonNewCarouselAdapter(int layoutType, List<T> dateList) {
        super(layoutType, dateList);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T t) {
        // Cleared first so a recycled view drops the previous item's description; bindExtraContent
        // may set a new one afterwards.
        holder.itemView.setContentDescription(null);
        bindExtraContent(holder, t);

        TextView titleView = getTitleView(holder);

        // The title shows only when isNotShowCarouseTitle is false and the title is non-empty.
        boolean hasTitle = !t.isNotShowCarouseTitle() && !TextUtils.isEmpty(t.getCarouselTitle());
        // Either view may be null when the subclass layout has none.
        if (titleView != null) {
            // The typeface is set only for shown titles on that site and is not reset here, so a
            // reused view keeps it.
            if (hasTitle && ConfigUtils.isXcSite()) {
                titleView.setTypeface(FontManager.getInstance().createMonospaceTypeface());
            }
            titleView.setText(hasTitle ? t.getCarouselTitle() : "");
            titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        }

        TextView tagView = getTagView(holder);
        if (tagView != null) {
            String carouselTag = t.getCarouselTag();
            // A configured value for either key decides whether the tag is hidden.
            boolean hideTag = AppConfigHas.has("showCarouselTitleTag") ? !AppConfigBoolean.getValue("showCarouselTitleTag")
                    : AppConfigHas.has("showSongJiangHomeCarouselTitleTag") ? !AppConfigBoolean.getValue("showSongJiangHomeCarouselTitleTag")
                    : false;
            // e.g. with showCarouselTitleTag absent and the other key set to false, hideTag is
            // true and even a present tag is hidden; with neither key set, any non-empty tag
            // shows.
            boolean showTag = !hideTag && !TextUtils.isEmpty(carouselTag);
            tagView.setVisibility(showTag ? View.VISIBLE : View.GONE);
            tagView.setText(showTag ? carouselTag : "");
        }

        // Set even when the title is hidden. With an empty title the view keeps only a description
        // set by bindExtraContent for this item.
        if (!TextUtils.isEmpty(t.getCarouselTitle())) {
            holder.itemView.setContentDescription(t.getCarouselTitle());
        }
    }

    @Override
    public final void bindItemWithPayloads(CarouselViewHolder holder, T t, List<Object> payloads) {
        bindPayload(holder, t, payloads);
    }

    /**
     * For video items, Integer payload 0 shows the icon and 1 hides it; a null view or a non-video
     * item returns unchanged, and among several payloads the last 0 or 1 applies.
     */
    public static void updatePlayIcon(ImageView ivPlay, CarouselData t, List<Object> payloads) {
        if (ivPlay != null && t.isVideoNews()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {

                    int value = (int) payload;
                    if (value == 0) {
                        ivPlay.setVisibility(View.VISIBLE);
                    } else if (value == 1) {
                        ivPlay.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
