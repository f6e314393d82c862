/*
 * Answers one bridge call; error is optional and defaults to code -1.
 */
package net.dravator.miniprogram.bridge

import androidx.annotation.Keep

@Keep
public interface BridgeCallback {
    public fun success(data: Any? = null)

    public fun error(errorMessage: String, code: Int = -1) {}
}
