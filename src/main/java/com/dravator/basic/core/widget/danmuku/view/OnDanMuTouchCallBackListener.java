/*
 * Declares no methods, so implementing it adds no behaviour by itself.
 */
package com.dravator.basic.core.widget.danmuku.view;

public interface OnDanMuTouchCallBackListener {
}
