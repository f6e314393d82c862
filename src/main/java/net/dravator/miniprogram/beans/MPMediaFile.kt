package net.dravator.miniprogram.beans

/** A picked or captured file as the mini program receives it. */
data class MPMediaFile(
    var time: Long?,
    var path: String,
    var thumbUrl: String,
    var name: String,
    var contentType: String?,
    var size: Long
)
