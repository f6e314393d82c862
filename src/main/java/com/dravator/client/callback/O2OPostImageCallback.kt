package com.dravator.client.callback

/**
 * Asks the page for its share poster; the page answers through the fragment's sharePostImage.
 */
fun interface O2OPostImageCallback {
    fun getPostImage()
}
