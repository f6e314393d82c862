/*
 * Maps a prepayId to the callback waiting for its payment response.
 */
package net.dravator.pay.wx

object WXPayEventCallbacks {
  val callbacks = LinkedHashMap<String, IWXPay.ReqCallback>(1)
}
