package com.dravator.carousel;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * onTouchEvent and onRequestDisallowInterceptTouchEvent leave events as they are.
 */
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

}
