package net.dravator.jssdk;

/** Actions a page may call through JsBridge; no action is known to this build, so every name is refused. */
public enum JsAction {
}
