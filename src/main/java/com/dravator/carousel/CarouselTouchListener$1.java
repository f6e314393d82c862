package com.dravator.carousel;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CarouselTouchListener$1 extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        e.getX();
        e.getY();
        // 始终抛出 NullPointerException
        throw null;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Only the up event of a double tap enters this branch; other double-tap events go to the
        // base handler.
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
