/*
 * Gives a three-column vertical grid a size measured from its content, so the RecyclerView can
 * wrap its items. onMeasure measures a child into the shared measuredDimension array, then adds
 * one child extent per row (or per column when horizontal) and takes the cross-axis size from the
 * first item. An EXACTLY spec on an axis replaces the computed size for that axis.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseActivity;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Holds the last measured child width and height, margins included; the values carry over
     * between loop passes and between measure calls.
     */
    public final int[] measuredDimension = new int[2];
    public final RecyclerView.State fakeState = new RecyclerView.State();

    public FullyGridLayoutManager(BaseActivity context) {
        super(context, 3, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Example: vertical, span 3, seven items. i = 0, 3 and 6 each add one child height, giving
        // three rows, and the width is the child width recorded at i = 0.
        for (int i = 0; i < count; i++) {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int adapterPosition = state.getItemCount();
            // Only positions below the state's item count are measured; for the rest the previous
            // values in measuredDimension are reused.
            if (i < adapterPosition) {
                try {
                    // The view is taken from position 0 of the recycler, measured against the
                    // padding-adjusted specs and handed back with recycleView once its size is
                    // stored.
                    View child = recycler.getViewForPosition(0);
                    if (child != null) {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                        child.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                                ViewGroup.getChildMeasureSpec(childHeightSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                        measuredDimension[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        measuredDimension[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                        recycler.recycleView(child);
                    }
                } catch (Exception e) {
                    // A failure to get or measure the view is only logged, and the sums then use
                    // whatever measuredDimension still holds.
                    e.printStackTrace();
                }

            }
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % span == 0) {
                    width = width + measuredDimension[0];
                }
                if (i == 0) {
                    height = measuredDimension[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + measuredDimension[1];
                }
                if (i == 0) {
                    width = measuredDimension[0];
                }
            }
        }
        // EXACTLY replaces the summed width with the spec size; AT_MOST and UNSPECIFIED keep the
        // summed value, because the fall-through only reaches empty cases.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // Height follows the same rule as width.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

}
