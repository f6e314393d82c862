/*
 * Receives a page's action together with its JSON argument string.
 */
package net.dravator.jssdk;

public interface JsCallback {
    void call(JsAction action, String json);
}
