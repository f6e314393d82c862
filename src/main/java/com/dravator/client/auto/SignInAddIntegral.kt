package com.dravator.client.auto

/**
 * The task activity the user started from a client page; cleared when the page shows again.
 */
object SignInAddIntegral {
    @JvmField
    var activityId: String? = null
}
