/*
 * Uses reflection on private fields of pager widgets to change how they lay out and scroll.
 * resetFirstLayout works on ViewPager and VerticalViewPager: it re-applies the current item and
 * then clears their mFirstLayout flag. setScrollDuration replaces the scrolling machinery. For
 * ViewPager2 it swaps the RecyclerView's layout manager for a Carousel2ScrollLayoutManger built
 * from the old one and writes the replacement into the pager's internal holders. For the other two
 * pagers it installs a Carousel2Scroller as mScroller. Reflective failures are caught and printed,
 * so both methods return normally and may leave a view only partly changed.
 */
package com.dravator.carousel;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

class Carousel2Utils {

    /**
     * Any other ViewGroup passes both type checks untouched, so nothing is set. Each field is
     * looked up on the exact class named, so a subclass instance still finds the field declared
     * there.
     */
    public static void resetFirstLayout(ViewGroup viewPager) {
        try {
            Field mFirstLayout = null;
            if (viewPager instanceof ViewPager) {
                mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
                ViewPager vp = (ViewPager) viewPager;
                // The item is set to itself while mFirstLayout still holds its old value; the flag
                // is cleared only after this call.
                vp.setCurrentItem(vp.getCurrentItem());
            } else if (viewPager instanceof VerticalViewPager) {
                mFirstLayout = VerticalViewPager.class.getDeclaredField("mFirstLayout");
                VerticalViewPager vp = (VerticalViewPager) viewPager;
                vp.setCurrentItem(vp.getCurrentItem());
            }
            if (mFirstLayout != null) {
                mFirstLayout.setAccessible(true);
                mFirstLayout.set(viewPager, false);
            }
        } catch (Exception e) {
            // A missing field, an access failure or an exception inside setCurrentItem lands here;
            // the error is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 设置滚动时间
     *
     * @param view          ViewPager、ViewPager2 或 VerticalViewPager
     * @param duration      滚动时间
     * @param interpolator1 动画
     */
    public static void setScrollDuration(View view, int duration, Interpolator interpolator1) {
        // A zero or negative duration returns without touching the view, so the pager keeps its
        // own scrolling.
        if (duration > 0) {
            if (view instanceof ViewPager2) {
                final ViewPager2 viewPager = (ViewPager2) view;
                try {
                    // Relies on the pager's first child being its internal RecyclerView; if it is
                    // not, the cast throws and the catch ends the method before any change.
                    final RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                    if (recyclerView.getLayoutManager() != null) {
                        // The new manager is built from the existing LinearLayoutManager and the
                        // duration; a manager of another type makes this cast fail before the
                        // swap.
                        Carousel2ScrollLayoutManger carousel2ScrollLayoutManger = new Carousel2ScrollLayoutManger(viewPager.getContext(), (LinearLayoutManager) recyclerView.getLayoutManager(), duration);
                        recyclerView.setLayoutManager(carousel2ScrollLayoutManger);
                        // The new manager is written into every holder of the old one: the pager
                        // field, the object in mScrollEventAdapter and the object in mPageTransformerAdapter. Any holder that
                        // is not updated keeps a reference to the replaced manager.
                        Field mLayoutManager = ViewPager2.class.getDeclaredField("mLayoutManager");
                        mLayoutManager.setAccessible(true);
                        mLayoutManager.set(viewPager, carousel2ScrollLayoutManger);
                        Field mScrollEventAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
                        mScrollEventAdapter.setAccessible(true);
                        // A null holder is skipped, and the page transformer holder below is still
                        // updated.
                        Object o = mScrollEventAdapter.get(viewPager);
                        if (o != null) {
                            // getDeclaredField looks only at the runtime class, not its
                            // superclasses; ScrollEventAdapter declares its own mLayoutManager.
                            Field mLayoutManager_mScrollEventAdapter = o.getClass().getDeclaredField("mLayoutManager");
                            mLayoutManager_mScrollEventAdapter.setAccessible(true);
                            mLayoutManager_mScrollEventAdapter.set(o, carousel2ScrollLayoutManger);
                        }

                        Field mPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
                        mPageTransformerAdapter.setAccessible(true);
                        Object o1 = mPageTransformerAdapter.get(viewPager);
                        if (o1 != null) {
                            Field mLayoutManager_mPageTransformerAdapter = o1.getClass().getDeclaredField("mLayoutManager");
                            mLayoutManager_mPageTransformerAdapter.setAccessible(true);
                            mLayoutManager_mPageTransformerAdapter.set(o1, carousel2ScrollLayoutManger);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Field scroller = null;
                    if (view instanceof ViewPager) {
                        scroller = ViewPager.class.getDeclaredField("mScroller");
                    } else if (view instanceof VerticalViewPager) {
                        scroller = VerticalViewPager.class.getDeclaredField("mScroller");
                    }
                    // Stays null for views that are neither pager type, so such views are left
                    // alone.
                    if (scroller != null) {
                        scroller.setAccessible(true);
                        //设置初始时间
                        Carousel2Scroller scroller1 = new Carousel2Scroller(view.getContext(), interpolator1);
                        scroller1.duration = 1000;
                        scroller.set(view, scroller1);
                        //用户设置的时间
                        scroller1.duration = duration;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
