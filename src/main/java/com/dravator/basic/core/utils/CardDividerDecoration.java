/*
 * Computes the top and bottom divider sizes for each RecyclerView row. When the adapter is one of
 * three known list adapters, the position is first shifted past its header rows. Headers get no
 * divider, the first content row gets a divider above and below, and each later row gets one only
 * below.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.divider.UniversalItemDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.TwentyFourHoursAdapter;

class CardDividerDecoration extends UniversalItemDecoration {
    /**
     * Divider size in pixels, read once from the list_item_card_divider dimension when the
     * decoration is constructed.
     */
    public final int cardDividerHeight;

    public CardDividerDecoration(Context context) {
        Resources resource = context.getResources();
        cardDividerHeight = resource.getDimensionPixelSize(R.dimen.list_item_card_divider);
    }

    @Override
    public ColorDecoration getDecoration(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Converts the layout position to a content index by subtracting the adapter's header
        // count; any other adapter type keeps the raw position. Example: with 2 headers, position
        // 2 becomes index 0.
        if (adapter instanceof NewsListAdapter) {
            int i = ((NewsListAdapter) adapter).getHeaderLayoutCount();
            position = position - i;
        } else if (adapter instanceof HuTuNewsAdapter) {
            int i = ((HuTuNewsAdapter) adapter).getHeaderLayoutCount();
            position = position - i;
        } else if (adapter instanceof TwentyFourHoursAdapter) {
            int i = ((TwentyFourHoursAdapter) adapter).getHeaderLayoutCount();
            position = position - i;
        }

        ColorDecoration decoration = new ColorDecoration();
        // A negative index is a header row, for example position 1 with 2 headers gives -1, so
        // both values are set to 0.
        if (position < 0) {
            decoration.top = 0;
            decoration.bottom = 0;
            return decoration;
        }
        // Only the first content row also gets space on top; later rows get only a bottom value,
        // so two neighbouring rows are separated by one divider height.
        if (position == 0) {
            decoration.top = cardDividerHeight;
            decoration.bottom = cardDividerHeight;
            return decoration;
        } else {
            decoration.top = 0;
            decoration.bottom = cardDividerHeight;
            return decoration;
        }
    }
}
