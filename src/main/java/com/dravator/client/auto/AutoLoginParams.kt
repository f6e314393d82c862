package com.dravator.client.auto

/**
 * What the page sends when it needs the user signed in: the page to return to afterwards.
 */
class AutoLoginParams(
    var ryredirect: String? = null
)
