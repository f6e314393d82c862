package me.dkzwm.widget.srl.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import me.dkzwm.widget.srl.extra.IRefreshView;

public class ViewCatcherUtil {
  public static Class UVUUUVU;
  public static boolean VVUUVVVVU;

  public static Class VVUUVUVU;
  public static boolean UVVUVVVVVVUUUV;

  public static Class UVVVUUV;
  public static boolean UVVVUUUUU;

  public static Class VVUUUUVVV;
  public static boolean VUUVV;

  /** Returns whether the view is a RecyclerView; the lookup is attempted only once. */
  public static boolean VVUUUUVVV(View view) {
    // The flag is set before the lookup, so a failed lookup is never retried and later calls
    // return false.
    if (VVUUVVVVU && UVUUUVU == null) {
      return false;
    }
    VVUUVVVVU = true;
    if (UVUUUVU == null) {
      try {
        // Referencing a constant makes the class load here, inside the try.
        int i = RecyclerView.HORIZONTAL;
        UVUUUVU = RecyclerView.class;
      } catch (Exception | NoClassDefFoundError e) {
        return false;
      }
    }
    return UVUUUVU.isAssignableFrom(view.getClass());
  }

  /** Returns whether the view is a ViewPager; the lookup is attempted only once. */
  public static boolean VVUUVUVU(View view) {
    if (UVVUVVVVVVUUUV && VVUUVUVU == null) {
      return false;
    }
    UVVUVVVVVVUUUV = true;
    if (VVUUVUVU == null) {
      try {
        int i = ViewPager.SCROLL_STATE_IDLE;
        VVUUVUVU = ViewPager.class;
      } catch (Exception | NoClassDefFoundError e) {
        return false;
      }
    }
    return VVUUVUVU.isAssignableFrom(view.getClass());
  }

  /** Depth-first search for the first group matching {@link #UVVVUUV} class. */
  public static ViewGroup UVVVUUV(ViewGroup parent) {
    // UVVVUUV must be set before calling, or this throws.
    if (UVVVUUV.isAssignableFrom(parent.getClass())) {
      return parent;
    }
    final int count = parent.getChildCount();
    View child;
    for (int i = 0; i < count; i++) {
      child = parent.getChildAt(i);
      // Children accepted by ScrollCompat.VVUUUUVVV and refresh views are not searched into. The
      // first match in child order wins, and null means none.
      if (child instanceof ViewGroup
          && !ScrollCompat.isScrollingView(child)
          && !(child instanceof IRefreshView)) {
        ViewGroup result = UVVVUUV((ViewGroup) child);
        if (result != null) {
          return result;
        }
      }
    }
    return null;
  }
}
