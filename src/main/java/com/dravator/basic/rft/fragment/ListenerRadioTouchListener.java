/*
 * Forwards touch events to the static onViewTouch handler of one of two radio fragments, returning
 * its boolean so that handler decides whether the event is consumed. actionId 0 selects
 * RtfListenerRadioFragment and any other value RtfListenerRadioMASFragment.
 */
package com.dravator.basic.rft.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.dravator.basic.core.base.BaseRecyclerViewFragment;

public final class ListenerRadioTouchListener implements View.OnTouchListener {
    public final int actionId;
    /**
     * Typed as the shared base class so one field can hold either fragment; the cast in onTouch
     * relies on actionId matching the fragment's real class, or a ClassCastException is thrown.
     */
    public final BaseRecyclerViewFragment fragment;

    public ListenerRadioTouchListener(BaseRecyclerViewFragment baseRecyclerViewFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = baseRecyclerViewFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionId = this.actionId;
        BaseRecyclerViewFragment baseRecyclerViewFragment = this.fragment;
        switch (actionId) {
            case 0:
                return RtfListenerRadioFragment.onViewTouch((RtfListenerRadioFragment) baseRecyclerViewFragment, view, motionEvent);
            default:
                return RtfListenerRadioMASFragment.onViewTouch((RtfListenerRadioMASFragment) baseRecyclerViewFragment, view, motionEvent);
        }
    }
}
