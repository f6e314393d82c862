/*
 * Builds RecyclerView item decorations whose look depends on theme settings. List style 2 selects
 * card-style spacing; otherwise the split-line setting chooses between a solid coloured divider
 * and a drawable-based one. createListDivider and createHorizontalDivider return decorations whose
 * visibility provider hides dividers on NewsListAdapter header rows, while createDividerDecoration
 * builds the matching DividerDecoration from the jdsjlzx library. Theme values are read on each
 * call, so a decoration reflects the settings at the moment it is created.
 */
package com.dravator.basic.core.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

public class DividerUtils {
    public static RecyclerView.ItemDecoration createListDivider(Context context) {
        // Card style takes precedence over the split-line setting, and in that case no colour or
        // drawable is read.
        if (AppThemeUtils.getListStyle2() == 2) {
            return createCardDivider(context);
        }

        // Holds the resolved colour value returned by getColor, not a resource id.
        int colorId = context.getResources().getColor(R.color.color_divider_bg);
        if (AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) {
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
            builder.mShowLastDivider = true;
            builder.sizeResId(R.dimen.dimen4);
            builder.color(colorId);
            builder.mVisibilityProvider = new FlexibleDividerDecoration.VisibilityProvider() {
                // 列表头部的位置返回 true
                @Override
                public boolean shouldHideDivider(int position, RecyclerView parent) {
                    // Hides positions before the first content row: with 1 header, position 0
                    // gives -1 and is hidden, while position 1 gives 0 and is shown. Adapters
                    // other than NewsListAdapter never hide a divider.
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter instanceof NewsListAdapter) {
                        int i = ((NewsListAdapter) adapter).getHeaderLayoutCount();
                        return position - i < 0;
                    }
                    return false;
                }
            };
            return builder.build();
        } else {
            // Uses the same header-hiding rule as the branch above, but size and colour come from
            // the drawable, so neither is set here.
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
            builder.mShowLastDivider = true;
            builder.drawable(R.drawable.divider_news_list);
            builder.mVisibilityProvider = new FlexibleDividerDecoration.VisibilityProvider() {
                // 列表头部的位置返回 true
                @Override
                public boolean shouldHideDivider(int position, RecyclerView parent) {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter instanceof NewsListAdapter) {
                        int i = ((NewsListAdapter) adapter).getHeaderLayoutCount();
                        return position - i < 0;
                    }
                    return false;
                }
            };
            return builder.build();
        }
    }

    /**
     * Returns a new CardDividerDecoration on each call; that class holds the header-aware card
     * spacing logic.
     */
    public static RecyclerView.ItemDecoration createCardDivider(Context context) {
        return new CardDividerDecoration(context);
    }

    public static DividerDecoration createDividerDecoration(Context context) {

        // Card style uses the list_item_card_divider height with colour 0, which as an ARGB int is
        // fully transparent, so rows are only spaced apart.
        if (AppThemeUtils.getListStyle2() == 2) {
            // Every builder in this method takes the application context from Utils.getApp(); the
            // passed context is used only to resolve the colour.
            DividerDecoration.Builder builder = new DividerDecoration.Builder(Utils.getApp());
            builder.setHeight(R.dimen.list_item_card_divider);
            builder.setColor(0);
            builder.setIncludeLastItem(true);
            return builder.build();
        }

        int colorId = context.getResources().getColor(R.color.color_divider_bg);
        if (AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) {
            DividerDecoration.Builder builder = new DividerDecoration.Builder(Utils.getApp());
            builder.setHeight(R.dimen.lrecyclerview_divider_height_crude);
            builder.setColor(colorId);
            return builder.build();
        } else {
            DividerDecoration.Builder builder = new DividerDecoration.Builder(Utils.getApp());
            builder.setHeight(R.dimen.lrecyclerview_divider_height);
            builder.setPadding(R.dimen.lrecyclerview_divider_padding);
            builder.setColor(colorId);
            return builder.build();
        }
    }

    /**
     * Builds the solid dimen4 divider whatever the theme settings, with the same NewsListAdapter
     * header-hiding rule as createListDivider.
     */
    public static HorizontalDividerItemDecoration createHorizontalDivider(Context context) {
        int colorId = context.getResources().getColor(R.color.color_divider_bg);

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.mShowLastDivider = true;
        builder.sizeResId(R.dimen.dimen4);
        builder.color(colorId);
        builder.mVisibilityProvider = new FlexibleDividerDecoration.VisibilityProvider() {
            // 列表头部的位置返回 true
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof NewsListAdapter) {
                    int i = ((NewsListAdapter) adapter).getHeaderLayoutCount();
                    return position - i < 0;
                }
                return false;
            }
        };
        return builder.build();
    }
}
