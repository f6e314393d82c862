/*
 * A RecyclerView decoration that reserves space below every item and draws a horizontal divider
 * there. The divider runs between the parent's padding plus a 15 px inset on each side. Each
 * constructor loads a shape resource, mutates it so that recolouring does not alter other users of
 * the same resource, and casts it to GradientDrawable to set its colour. Each item's divider is
 * drawn over it, just below its bottom margin.
 */
package com.dravator.basic.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * 功能描述：recyclerView的divider
 */
public class RecyclerViewItemDivider extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    /**
     * 左右外边距
     */
    public final int horizontalInset = 15;
    /**
     * 第一个item下方是否绘制divider
     */
    public boolean drawFirstItem = true;

    /**
     * The resource must inflate to a GradientDrawable, or the cast throws ClassCastException.
     */
    public RecyclerViewItemDivider(Activity activity, int res) {
        divider = activity.getResources().getDrawable(res).mutate();
        GradientDrawable gradientDrawable = (GradientDrawable) divider;
        gradientDrawable.setColor(activity.getColor(R.color.common_line));
    }

    public RecyclerViewItemDivider(Context activity) {
        divider = activity.getResources().getDrawable(R.drawable.shape_divider).mutate();
        GradientDrawable gradientDrawable = (GradientDrawable) divider;
        gradientDrawable.setColor(activity.getColor(R.color.common_line));
    }

    public RecyclerViewItemDivider(Context activity, int shape, int color) {
        divider = activity.getResources().getDrawable(shape).mutate();
        GradientDrawable gradientDrawable = (GradientDrawable) divider;
        gradientDrawable.setColor(color);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the divider's intrinsic height under every item, including the first even when
        // drawFirstItem is false.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + horizontalInset;
        final int right = parent.getWidth() - parent.getPaddingRight() - horizontalInset;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // i is the position among currently attached children, not the adapter position, so
            // the skipped divider belongs to whichever item is first on screen.
            if (i == 0 && !drawFirstItem) {
                continue;
            }

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

}
