package me.dkzwm.widget.srl.util;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class AppBarLayoutUtil
        implements SmoothRefreshLayout.OnHeaderEdgeDetectCallBack,
                SmoothRefreshLayout.OnFooterEdgeDetectCallBack {
    // Tracks whether the AppBarLayout is fully expanded or fully collapsed.
    public final AppBarLayout.OnOffsetChangedListener mListener =
            (appBarLayout, verticalOffset) -> {
                // AppBarLayout reports 0 when fully expanded and more negative offsets as it
                // collapses.
                mFullyExpanded = verticalOffset >= 0;
                // Collapsed once the offset reaches minus the total range, e.g. range 300 and
                // offset -300 gives 0.
                mFullyCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
            };
    public AppBarLayout mAppBarLayout;
    public boolean mFullyExpanded;
    public boolean mFullyCollapsed;

    /**
     * For any other top view no listener is added, and both flags stay false.
     */
    public AppBarLayoutUtil(View topView) {
        if (topView instanceof AppBarLayout) {
            mAppBarLayout = (AppBarLayout) topView;
            mAppBarLayout.addOnOffsetChangedListener(mListener);
        }
    }

    /**
     * Checks the end edge: forward scrolling of the child, or the collapsed state of the
     * AppBarLayout when there is no child.
     */
    @Override
    public final boolean isNotYetInEdgeCannotMoveFooter(SmoothRefreshLayout parent, View child) {
        if (child == null) {
            if (parent.isVerticalOrientation()) {
                return !mFullyCollapsed;
            }
        } else {
            if (parent.isVerticalOrientation()) {
                // Vertical: false only when the bar is collapsed and the child can't scroll
                // further down.
                if (mFullyCollapsed && !child.canScrollVertically(1)) {
                    return false;
                }
            } else {
                // Horizontal layouts ignore the bar and ask the child alone.
                return child.canScrollHorizontally(1);
            }
        }
        return true;
    }

    /**
     * Checks the start edge: backward scrolling of the child, or the expanded state of the
     * AppBarLayout when there is no child.
     */
    @Override
    public final boolean isNotYetInEdgeCannotMoveHeader(SmoothRefreshLayout parent, View child) {
        if (child == null) {
            if (parent.isVerticalOrientation()) {
                return !mFullyExpanded;
            }
        } else {
            if (parent.isVerticalOrientation()) {
                if (mFullyExpanded && !child.canScrollVertically(-1)) {
                    return false;
                }
            } else {
                return child.canScrollHorizontally(-1);
            }
        }
        return true;
    }
}
