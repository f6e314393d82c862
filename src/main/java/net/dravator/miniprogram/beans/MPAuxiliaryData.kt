package net.dravator.miniprogram.beans

/** The server's device user number. */
data class MPAuxiliaryData(val id: Long?)
