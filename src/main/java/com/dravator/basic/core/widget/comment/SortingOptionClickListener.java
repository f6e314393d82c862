/*
 * Handles a tap on one of the sorting options of CommentSortingPopupWindow: code 0 passes true,
 * and any other code passes false. With that boolean it restyles the popup, tells the registered
 * OnSortingSelectedListener if one is set, and dismisses the popup, in that order.
 */
package com.dravator.basic.core.widget.comment;

import android.view.View;

public final class SortingOptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the true option; every other value selects the false one.
     */
    public final int selected;
    public final CommentSortingPopupWindow popupWindow;

    public SortingOptionClickListener(CommentSortingPopupWindow popupWindow, int selected) {
        super();
        this.selected = selected;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        switch (selected) {
            case 0:
                CommentSortingPopupWindow commentSorting = this.popupWindow;
                // The style is updated before the listener fires and before dismiss, so the popup
                // reflects the choice even when no listener is set.
                commentSorting.updateSortingStyle(true);
                CommentSortingPopupWindow.OnSortingSelectedListener onSortingSelectedListener = commentSorting.sortingSelectedListener;
                if (onSortingSelectedListener != null) {
                    onSortingSelectedListener.onSortingSelected(true);
                }
                commentSorting.dismiss();
                break;
            default:
                CommentSortingPopupWindow sortingPopupWindow = this.popupWindow;
                sortingPopupWindow.updateSortingStyle(false);
                CommentSortingPopupWindow.OnSortingSelectedListener sortingSelectedListener = sortingPopupWindow.sortingSelectedListener;
                if (sortingSelectedListener != null) {
                    sortingSelectedListener.onSortingSelected(false);
                }
                sortingPopupWindow.dismiss();
                break;
        }
    }
}
