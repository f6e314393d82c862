/*
 * Callbacks for the start and the end of a touch on a parent view.
 */
package com.dravator.basic.core.widget.danmuku.view;

public interface OnDanMuParentViewTouchCallBackListener {

    void onTouchDown();

    void onTouchUp();

}
