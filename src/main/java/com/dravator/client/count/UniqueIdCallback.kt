/*
 * Single-method callback handing over a unique id, possibly null.
 */
package com.dravator.client.count

fun interface UniqueIdCallback {
    fun onUniqueId(uniqueId: String?)
}
