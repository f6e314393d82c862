/*
 * Declares a callback type with no methods, so implementing it requires no code.
 */
package com.dravator.xinhuasdk.widget.webview;

public interface XyJavaScriptInterfaceCallBack {
}
