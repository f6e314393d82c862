/*
 * Shows child channels as a row of name tabs, with at most one position highlighted.
 * setSelectedPosition stores the new index and asks the RecyclerView to rebind only the old and
 * new rows. Both full and payload binds end in updateItemStyle, which compares the row's position
 * with selectedPosition. The style field picks the palette: 1 uses the app theme colour and black
 * unselected text, while any other value uses translucent white and white text.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class SideChildChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {
    /**
     * The value -1 matches no row position, so no tab is highlighted until a selection is set.
     */
    public int selectedPosition = -1;
    public final int style;


    public SideChildChannelAdapter(List<ChannelBean> data) {
        // Defaults to style 0, so the non-themed colours are used.
        this(data, 0);
    }

    public SideChildChannelAdapter(List<ChannelBean> data, int style) {
        super(R.layout.item_short_video_child_channel, data);
        this.style = style;
    }

    @Override
    public final void convert(BaseViewHolderKt baseViewHolderKt, ChannelBean data) {
        baseViewHolderKt.setText(R.id.tvName, data.getName());
        updateItemStyle(baseViewHolderKt);
    }

    @Override
    public final void convert(BaseViewHolderKt baseViewHolderKt, ChannelBean data, List<? extends Object> payloads) {
        // This override only adds the style update after the base class's payload handling.
        super.convert(baseViewHolderKt, data, payloads);
        updateItemStyle(baseViewHolderKt);
    }

    public final void updateItemStyle(BaseViewHolderKt holder) {
        TextView tvName = holder.getView(R.id.tvName);
        // A row's style depends only on whether its adapter position equals selectedPosition.
        if (holder.getItemPosition() == selectedPosition) {
            Drawable background = getContext().getDrawable(R.drawable.shape_white20_8);
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(style == 1 ? AppThemeInstance.getInstance().getAppThemeColor() : getContext().getColor(R.color.white_p20));
            }
            tvName.setBackgroundResource(R.drawable.shape_white20_8);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setTextColor(getContext().getColor(R.color.white));
        } else {
            // Resource 0 removes the background, so a recycled row that was selected before loses
            // its highlight.
            tvName.setBackgroundResource(0);
            tvName.setTypeface(Typeface.DEFAULT);
            tvName.setTextColor(getContext().getColor(style == 1 ? R.color.black : R.color.white));
        }
    }

    public final void setSelectedPosition(int position) {
        // The old index is kept so that row can be rebound without the highlight. For example,
        // moving from 2 to 5 rebinds rows 2 and 5, each with its own index as the payload.
        int preSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(preSelectedPosition, preSelectedPosition);
        notifyItemChanged(selectedPosition, selectedPosition);
    }
}
