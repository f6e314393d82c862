package net.dravator.miniprogram.beans

/** Answer of the preview-version request: the mini program's app bean. */
data class MPResponse(val code: Int?, val msg: String?, val data: MPAppBean?)
