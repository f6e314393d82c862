/*
 * Contract for a parent that can be reset and that reports whether it accepts touches.
 */
package com.dravator.basic.core.widget.danmuku.view;

public interface IDanMuParent {

    void reset();
    boolean isTouchable();
}
