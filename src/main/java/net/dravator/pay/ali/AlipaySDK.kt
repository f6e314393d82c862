/*
 * Marker interface whose empty companion lets extension functions hang off AlipaySDK.
 */
package net.dravator.pay.ali

interface AlipaySDK {
    companion object {}
}
