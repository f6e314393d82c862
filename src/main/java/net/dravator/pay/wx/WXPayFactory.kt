/*
 * Builds an IWXPay by reflection, so the real implementation is used only when its class is
 * present. When the class is absent or construction throws, the no-op implementation is returned.
 */
package net.dravator.pay.wx

import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo(
  RestrictTo.Scope.LIBRARY_GROUP
)
object WXPayFactory {
    /**
     * Looked up once, and null when the class or constructor is missing, which pay checks before
     * doing anything else.
     */
    val constructor by lazy {
    try {
      Class.forName("net.dravator.pay.wx.IWXPayImpl")
        .getDeclaredConstructor(
          Context::class.java, // context
          String::class.java, // appId
          Boolean::class.java // checkSignature
        )
    } catch (t: Throwable) {
      null
    }
  }

  fun create(context: Context, appId: String, checkSignature: Boolean): IWXPay {
    return (constructor?.run {
      try {
        newInstance(context, appId, checkSignature)
      } catch (t: Throwable) {
        null
      }
    } as IWXPay?) ?: IWXPayEmptyImpl
  }
}
