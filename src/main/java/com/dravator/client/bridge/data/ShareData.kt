package com.dravator.client.bridge.data

/**
 * What a client page asks to share.
 */
class ShareData(
    var title: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var imgUrl: String? = null
)
