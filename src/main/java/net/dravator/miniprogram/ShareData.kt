package net.dravator.miniprogram

/** A mini program's share request (the page share fields, as the client bridge's ShareData); no platform means the share dialog. */
class ShareData(
    var title: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var imgUrl: String? = null,
    var platform: ShareTypes? = null
)
