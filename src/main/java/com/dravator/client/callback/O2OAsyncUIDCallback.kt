package com.dravator.client.callback

/**
 * Hands the signed-in user's id back to the page; null when nobody is signed in.
 */
fun interface O2OAsyncUIDCallback {
    fun setUserId(id: String?)
}
