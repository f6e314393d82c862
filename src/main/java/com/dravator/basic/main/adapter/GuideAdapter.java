/*
 * ViewPager adapter that shows one full-screen image for each resource id in the images array. The
 * last page always accepts a tap, and other pages accept one only when the
 * each_guide_page_can_skip boolean resource is true. Taps go through a ViewClickDispatcher bound
 * to this adapter. On the last page, a leftward swipe longer than the system touch slop also calls
 * skipListener. The page view itself is used as the key object returned to the ViewPager.
 */
package com.dravator.basic.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dravator.basic.main.R;
import com.dravator.basic.main.launch.GuideClickListener;
import com.dravator.basic.main.launch.LaunchClickListener;

import app.ui.listeners.ViewClickDispatcher;

public class GuideAdapter extends PagerAdapter {

    public final Activity activity;
    public final Integer[] images;
    /**
     * The scaled touch slop is read once in the constructor. It is the minimum leftward distance,
     * in pixels, that counts as a skip swipe.
     */
    public final int touchSlop;
    public GuideClickListener skipListener;
    public LaunchClickListener enterClickListener;
    public GuideAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        this.images = images;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the key, so a simple identity check
        // matches pages.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(activity, R.layout.item_guide_adapter, null);
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(images[position]);
        if (position == (images.length - 1) || activity.getResources()
            .getBoolean(R.bool.each_guide_page_can_skip)) {
            image.setOnClickListener(new ViewClickDispatcher(23, this));
            if (position == (images.length - 1)) {
                // On the last page, a leftward swipe beyond the touch slop also skips
                image.setOnTouchListener(new View.OnTouchListener() {
                    // X coordinate of the last ACTION_DOWN, compared against the X at the end of
                    // the gesture.
                    private float downX;

                    private final GuideAdapter adapter = GuideAdapter.this;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Returning false for ACTION_DOWN leaves the event to the ImageView's own
                        // handling, so the tap listener set above still fires for short touches.
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = event.getX();
                                break;
                            case MotionEvent.ACTION_UP:
                            // A gesture that ends in cancel is judged the same way as one that
                            // ends in a lift.
                            case MotionEvent.ACTION_CANCEL:
                                // For example, down at x=500 and up at x=400 with a slop of 24
                                // gives 100 > 24, so the gesture is a skip. Returning true
                                // consumes the up event, so the ImageView does not also run its
                                // click.
                                if (downX - event.getX() > adapter.touchSlop) {
                                    GuideClickListener clickListener = adapter.skipListener;
                                    if (clickListener != null) {
                                        clickListener.onClick(v);
                                    }
                                    return true;
                                }
                                break;
                        }
                        return false;
                    }

                });
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
        Object object) {
        // The page is removed from the container, mirroring the addView in instantiateItem.
        container.removeView((View) object);
    }
}
