/*
 * MagicIndicator tab title that changes its background and typeface when selected or deselected.
 * Festival channel ids get two drawable resources and no bold on selection. Other channels get
 * rounded GradientDrawables with 4dp corners: a 1dp theme-coloured stroke when selected and a
 * 0.5dp black_p10 stroke otherwise. The typeface from construction is restored on every deselect.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TopicPagerTitleView extends SimplePagerTitleView {

    public final Drawable selectedBackground;
    public Drawable normalBackground;
    public boolean useBoldOnSelect = true;

    public final Typeface normalTypeface;

    public TopicPagerTitleView(Context context, String childId) {
        super(context);
        // The typeface is captured before any selection, so onDeselected undoes the bold applied
        // in onSelected.
        normalTypeface = getTypeface();

        // This default is replaced by a drawable resource in the festival branch and given a
        // stroke in the other branch.
        normalBackground = new GradientDrawable();
        int color = AppThemeInstance.getInstance().getAppThemeColor();
        if (ConfigUtils.getFestivalSpecialId().contains(childId)) {
            useBoldOnSelect = false;
            selectedBackground = context.getDrawable(R.drawable.shape_topic_channel_bg_select);
            normalBackground = context.getDrawable(R.drawable.ic_topic_channel_bg);
        } else {
            // The int casts truncate: at density 3, 0.5dp is 1.5 px and becomes 1, while 1dp and
            // 4dp become 3 and 12.
            selectedBackground = new GradientDrawable();
            ((GradientDrawable) selectedBackground).setStroke((int) DeviceUtils.dp2px(1), color);
            ((GradientDrawable) selectedBackground).setCornerRadius((int) DeviceUtils.dp2px(4));
            ((GradientDrawable) normalBackground).setStroke((int) DeviceUtils.dp2px(0.5f), context.getColor(R.color.black_p10));
            ((GradientDrawable) normalBackground).setCornerRadius((int) DeviceUtils.dp2px(4));
        }
    }

    @Override
    public final void onDeselected(final int index, final int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalBackground);
        setTypeface(normalTypeface);
    }

    @Override
    public final void onSelected(final int index, final int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(selectedBackground);
        if (useBoldOnSelect) {
            // Bold is derived from the current typeface. Every deselect first restores
            // normalTypeface, so repeated selections start from the same base.
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }
}
