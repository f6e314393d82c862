/*
 * Touch handler for a selected-label row that acts only while the shared adapter is in editing
 * mode. A press stores its time in the adapter's timestamp field. A move more than 100 ms after
 * that press asks the fragment to drag this row. Lifting or cancelling resets the timestamp to
 * zero.
 */
package com.dravator.basic.news.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class LabelTouchListener implements View.OnTouchListener{

    public final ChannelEditAdapter adapter;
    public final ChannelEditAdapter.LabelSelectedViewHolder holder;

    public LabelTouchListener(ChannelEditAdapter channelEditAdapter, ChannelEditAdapter.LabelSelectedViewHolder holder) {
        this.adapter = channelEditAdapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (adapter.editing) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Example: a press at t=1000 and a move at t=1050 do nothing, while a move at
                    // t=1150 starts the drag. Each later move past that point calls onStarDrag
                    // again.
                    if (System.currentTimeMillis() - adapter.timestamp > 100) {
                        if (adapter.fragment != null) {
                            adapter.fragment.onStarDrag(holder);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    adapter.timestamp = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    adapter.timestamp = 0L;
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }
}
