package net.dravator.jssdk;

import androidx.annotation.Nullable;

public interface JsCallback2 {
    /**
     * Returns the javascript: URL that hands parameters back to the page, or null if they can't
     * be serialized.
     */
    @Nullable
    String getCallbackJsAction(Object parameters);
}
