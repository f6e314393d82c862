/*
 * Declares a single callback that receives a stroke color as an int.
 */
package com.dravator.basic.common.helper;

public interface RCAttrs {
    void setStrokeColor(int color);
}
