/*
 * Implements a layout mode for SmoothRefreshLayout that shows no header or footer and instead
 * stretches or squashes the content vertically as the pull offset changes. Header, footer and
 * sticky views are measured and laid out at zero size, and the content is placed inside the
 * padding and its margins. On each offset change, offsetChild turns the indicator's current
 * position into a factor via calculateScale and applies it from the top edge when the header side
 * is moving, or from the bottom edge when the footer side is moving. In both cases it scales the
 * inner first child instead when ScrollCompat.canScaleInternal accepts the view. resetLayout puts
 * the scroll target back to scale 1 with a top pivot.
 */
package me.dkzwm.widget.srl.manager;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.util.ScrollCompat;
import me.dkzwm.widget.srl.util.ViewCatcherUtil;

public class VScaleLayoutManager extends SmoothRefreshLayout.LayoutManager {
  /** Largest scale factor that is still applied to the content. */
  public final float mMaxScaleFactor;

  public VScaleLayoutManager() {
    this.mMaxScaleFactor = 1.2f;
  }

  @Override
  public int getOrientation() {
    return 1;
  }

  @Override
  public final void setLayout(SmoothRefreshLayout layout) {
    // The layout must be stored here before other calls, since layoutContentView, offsetChild,
    // resetLayout, calculateScale and isNeedFilterOverTop all dereference mLayout.
    mLayout = layout;
    setHeaderHeight(100000);
    setFooterHeight(100000);
  }

  // Refresh views are measured to zero size; this mode only scales the content.
  @Override
  public final void measureHeader(
      IRefreshView refreshView, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
    refreshView.getView().measure(measureSpec, measureSpec);
  }

  @Override
  public final void measureFooter(
      IRefreshView refreshView, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
    // Same zero-size exact spec as the header, so both refresh views take no space whatever the
    // parent specs are.
    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
    refreshView.getView().measure(measureSpec, measureSpec);
  }

  /**
   * Lays out the content view inside the layout's padding and its own margins.
   *
   * @param childContentView the content view
   */
  @Override
  public final void layoutContentView(View childContentView) {
    SmoothRefreshLayout.LayoutParams lp =
        (SmoothRefreshLayout.LayoutParams) childContentView.getLayoutParams();
    int left = mLayout.getPaddingLeft();
    int top = mLayout.getPaddingTop();
    // Only the left and top margins and padding are read; the size comes straight from the child's
    // measured width and height.
    final int childLeft = left + lp.leftMargin;
    final int childTop = top + lp.topMargin;
    childContentView.layout(
        childLeft,
        childTop,
        childLeft + childContentView.getMeasuredWidth(),
        childTop + childContentView.getMeasuredHeight());
    Interpolator interpolator = SmoothRefreshLayout.UVUVVUUUV;
  }

  @Override
  public boolean offsetChild(
      IRefreshView headerView,
      IRefreshView footerView,
      View topCustomView,
      View bottomCustomView,
      View contentView) {
    float scale = calculateScale();
    // The offset-derived scale is capped at 1.2, so mMaxScaleFactor only limits it when set lower.
    if (scale <= mMaxScaleFactor && contentView != null) {
      // Only one edge is scaled per call: the header branch scales contentView itself or its first
      // child, while the footer branch scales the layout's scroll target, which may differ from
      // contentView.
      if (mLayout.isMovingHeader()) {
        // Scale from the top edge
        if (ScrollCompat.canScaleInternal(contentView)) {
          // When ScrollCompat.canScaleInternal accepts the content, it is cast to ViewGroup and its first
          // child is scaled instead, so that child must exist.
          View target = ((ViewGroup) contentView).getChildAt(0);
          // A pivot of 0 keeps the top edge fixed, so the content grows or shrinks downward from
          // it.
          target.setPivotY(0);
          target.setScaleY(scale);
        } else {
          contentView.setPivotY(0);
          contentView.setScaleY(scale);
        }
      } else if (mLayout.isMovingFooter()) {
        // Scale from the bottom edge
        View target = mLayout.getScrollTargetView();
        // With no scroll target, nothing is scaled in the footer case.
        if (target != null) {
          if (target != contentView) {
            ViewParent parent = target.getParent();
            if (parent instanceof View) {
              View actualContentView = (View) parent;
              // When the scroll target sits directly inside a ViewPager, the pager is scaled as a
              // whole rather than the single page.
              if (ViewCatcherUtil.isViewPager(actualContentView)) {
                target = actualContentView;
              }
            }
          }
          if (ScrollCompat.canScaleInternal(target)) {
            View target2 = ((ViewGroup) target).getChildAt(0);
            // A pivot at the child's own height keeps its bottom edge fixed.
            target2.setPivotY(target2.getHeight());
            target2.setScaleY(scale);
          } else {
            // Here the pivot is the refresh layout's height, not the target's own height.
            target.setPivotY(mLayout.getHeight());
            target.setScaleY(scale);
          }
        }
      }
    }
    // Returns false whichever branch ran.
    return false;
  }

  @Override
  public void resetLayout(
      IRefreshView headerView,
      IRefreshView footerView,
      View topCustomView,
      View bottomCustomView,
      View contentView) {
    // The target is chosen as in the footer branch of offsetChild: the scroll target, swapped for
    // a parent ViewPager, then its first child when canScaleInternal accepts it; a null scroll
    // target means nothing is reset.
    View target = mLayout.getScrollTargetView();
    if (target != null) {
      if (target != contentView) {
        ViewParent parent = target.getParent();
        if (parent instanceof View) {
          View actualContentView = (View) parent;
          if (ViewCatcherUtil.isViewPager(actualContentView)) {
            target = actualContentView;
          }
        }
      }
      if (ScrollCompat.canScaleInternal(target)) {
        View target2 = ((ViewGroup) target).getChildAt(0);
        target2.setPivotY(0);
        target2.setScaleY(1f);
      } else {
        target.setPivotY(0);
        target.setScaleY(1f);
      }
    }
  }

  /** Maps the current offset to a scale factor between 0.8 and 1.2. */
  public final float calculateScale() {
    int offset = mLayout.getIndicator().getCurrentPos();
    // Positive offsets grow the content: offset 1000 gives 1000^0.72 ≈ 144.5, divided by 1000 is
    // 0.1445, so the scale is about 1.1445; the 0.2 cap is reached from roughly offset 1570,
    // giving 1.2, and offset 0 gives exactly 1.
    if (offset >= 0) {
      double scale = Math.pow(offset, 0.72f);
      scale /= 1000d;
      return 1f + (float) Math.min(0.2f, scale);
    }
    // Negative offsets shrink symmetrically: offset -1000 gives 1 - 0.1445 ≈ 0.8555, with a floor
    // of 0.8.
    double scale = Math.pow(-offset, 0.72f);
    scale /= 1000d;
    return 1f - (float) Math.min(0.2f, scale);
  }

  @Override
  public final boolean isNeedFilterOverTop() {
    // Filtering is off only for the scroll modes 5 and 3; every other mode filters.
    return mLayout.getScrollMode() != 5
        && mLayout.getScrollMode() != 3;
  }

  @Override
  public final void layoutStickyHeaderView(View childView) {
    // Sticky, header and footer views are each placed as a zero-size rectangle at the origin,
    // matching their zero measurement.
    childView.layout(0, 0, 0, 0);
    Interpolator interpolator = SmoothRefreshLayout.UVUVVUUUV;
  }

  @Override
  public final void layoutStickyFooterView(View childView) {
    childView.layout(0, 0, 0, 0);
    Interpolator interpolator = SmoothRefreshLayout.UVUVVUUUV;
  }

  @Override
  public final void layoutHeaderView(IRefreshView refreshView) {
    refreshView.getView().layout(0, 0, 0, 0);
    Interpolator interpolator = SmoothRefreshLayout.UVUVVUUUV;
  }

  @Override
  public final void layoutFooterView(IRefreshView refreshView) {
    refreshView.getView().layout(0, 0, 0, 0);
    Interpolator interpolator = SmoothRefreshLayout.UVUVVUUUV;
  }
}
