/*
 * Posted task that sizes a ViewPager2 to fit one child of a RecyclerView. It measures the child at
 * the stored position at its current width with unbounded height, then copies the measured height
 * into the pager's layout params. Either kind value takes these same steps. The params are written
 * back only when the height differs, so an unchanged height causes no new layout request.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ChildHeightSyncRunnable implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;
    public final int position;
    public final ViewPager2 view;

    // Resizes the pager to the measured height of the child at the given position
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // getChildAt indexes only the currently attached children, so a position with no
                // attached view returns null and the run does nothing.
                View childAt = this.recyclerView.getChildAt(this.position);
                if (childAt != null) {
                    // Width is fixed exactly (1073741824 is MeasureSpec.EXACTLY) and height is
                    // UNSPECIFIED, so the child reports its full content height rather than a
                    // clipped one.
                    childAt.measure(View.MeasureSpec.makeMeasureSpec(childAt.getWidth(), 1073741824),
                            View.MeasureSpec.makeMeasureSpec(0, 0));
                    int measuredHeight = childAt.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                    if (layoutParams.height != measuredHeight) {
                        layoutParams.height = measuredHeight;
                        this.view.setLayoutParams(layoutParams);
                    }
                }
                return;
            }
            default: {
                View childAt = this.recyclerView.getChildAt(this.position);
                if (childAt != null) {
                    childAt.measure(View.MeasureSpec.makeMeasureSpec(childAt.getWidth(), 1073741824),
                            View.MeasureSpec.makeMeasureSpec(0, 0));
                    int measuredHeight = childAt.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                    if (layoutParams.height != measuredHeight) {
                        layoutParams.height = measuredHeight;
                        this.view.setLayoutParams(layoutParams);
                    }
                }
                return;
            }
        }
    }

    public ChildHeightSyncRunnable(RecyclerView recyclerView, int position, ViewPager2 viewPager2, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.position = position;
        this.view = viewPager2;
    }
}
