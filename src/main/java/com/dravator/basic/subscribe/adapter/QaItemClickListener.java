/*
 * Forwards a click on one row of an InputQaAdapter to that adapter's OnItemClickListener, with the
 * callback chosen by an action code fixed at construction. The adapter's listener field is read
 * only at click time, so a listener set after this object is created still receives the event.
 */
package com.dravator.basic.subscribe.adapter;

import android.view.View;

public final class QaItemClickListener implements View.OnClickListener {

    public final InputQaAdapter inputAdapter;
    public final InputQaAdapter.MainHolder mainHolder;
    public final int itemPosition;
    public final int clickAction;

    public QaItemClickListener(InputQaAdapter adapter, InputQaAdapter.MainHolder holder, int position, int action) {
        this.clickAction = action;
        this.inputAdapter = adapter;
        this.mainHolder = holder;
        this.itemPosition = position;
    }

    @Override
    public final void onClick(View v) {
        InputQaAdapter.OnItemClickListener listener = inputAdapter.onItemClickListener;
        // Action 0 reports the close view through itemClose. Action 1 and any other value report
        // the image view through itemClick. A null listener makes the click do nothing.
        switch (clickAction) {
            case 0:
                if (listener != null) {
                    listener.itemClose(mainHolder.closeView, itemPosition);
                }
                break;
            case 1:
            default:
                if (listener != null) {
                    listener.itemClick(mainHolder.imageView, itemPosition);
                }
                break;
        }
    }
}
