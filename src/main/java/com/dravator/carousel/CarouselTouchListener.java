/*
 * Implements RecyclerView.OnItemTouchListener with a nested GestureDetector listener. The
 * intercept hook and the single-tap, double-tap-up and long-press callbacks read no shared state
 * and end in throw null. onTouchEvent and onRequestDisallowInterceptTouchEvent do nothing.
 */
package com.dravator.carousel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class CarouselTouchListener<E> implements RecyclerView.OnItemTouchListener {

    @Override
    public final boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // 始终抛出 NullPointerException
        throw null;
    }

    @Override
    public final void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {

    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    static class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            e.getX();
            e.getY();
            // 始终抛出 NullPointerException
            throw null;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {
            // Only the ACTION_UP of the second tap reaches the throw; other actions of that tap go
            // to SimpleOnGestureListener, which returns false.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                e.getX();
                e.getY();
                throw null;
            }
            return super.onDoubleTapEvent(e);
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            e.getX();
            e.getY();
            throw null;
        }
    }
}
