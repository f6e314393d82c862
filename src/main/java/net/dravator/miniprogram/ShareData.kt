package net.dravator.miniprogram

/** A mini program's share request (JSON of the bridge's shareInfo call); no platform means the share dialog. */
data class ShareData(
    val title: String? = null,
    val summary: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val platform: ShareTypes? = null
)
