package me.dkzwm.widget.srl.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import me.dkzwm.widget.srl.extra.IRefreshView;

public class ViewCatcherUtil {
  public static Class sClassOfRecyclerView;
  public static boolean sIsCaughtRecyclerView;

  public static Class sClassOfViewPager;
  public static boolean sIsCaughtViewPager;

  public static Class sClassOfCoordinatorLayout;
  public static boolean sIsCaughtCoordinatorLayout;

  public static Class sClassOfAppBarLayout;
  public static boolean sIsCaughtAppBarLayout;

  /** Returns whether the view is a RecyclerView; the lookup is attempted only once. */
  public static boolean isRecyclerView(View view) {
    // The flag is set before the lookup, so a failed lookup is never retried and later calls
    // return false.
    if (sIsCaughtRecyclerView && sClassOfRecyclerView == null) {
      return false;
    }
    sIsCaughtRecyclerView = true;
    if (sClassOfRecyclerView == null) {
      try {
        // Referencing a constant makes the class load here, inside the try.
        int i = RecyclerView.HORIZONTAL;
        sClassOfRecyclerView = RecyclerView.class;
      } catch (Exception | NoClassDefFoundError e) {
        return false;
      }
    }
    return sClassOfRecyclerView.isAssignableFrom(view.getClass());
  }

  /** Returns whether the view is a ViewPager; the lookup is attempted only once. */
  public static boolean isViewPager(View view) {
    if (sIsCaughtViewPager && sClassOfViewPager == null) {
      return false;
    }
    sIsCaughtViewPager = true;
    if (sClassOfViewPager == null) {
      try {
        int i = ViewPager.SCROLL_STATE_IDLE;
        sClassOfViewPager = ViewPager.class;
      } catch (Exception | NoClassDefFoundError e) {
        return false;
      }
    }
    return sClassOfViewPager.isAssignableFrom(view.getClass());
  }

  /** Depth-first search for the first group matching {@link #sClassOfCoordinatorLayout} class. */
  public static ViewGroup findChildCoordinatorLayout(ViewGroup parent) {
    // sClassOfCoordinatorLayout must be set before calling, or this throws.
    if (sClassOfCoordinatorLayout.isAssignableFrom(parent.getClass())) {
      return parent;
    }
    final int count = parent.getChildCount();
    View child;
    for (int i = 0; i < count; i++) {
      child = parent.getChildAt(i);
      // Children accepted by ScrollCompat.isScrollingView and refresh views are not searched into. The
      // first match in child order wins, and null means none.
      if (child instanceof ViewGroup
          && !ScrollCompat.isScrollingView(child)
          && !(child instanceof IRefreshView)) {
        ViewGroup result = findChildCoordinatorLayout((ViewGroup) child);
        if (result != null) {
          return result;
        }
      }
    }
    return null;
  }
}
