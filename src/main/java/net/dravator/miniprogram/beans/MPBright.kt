/*
 * Holds a mutable brightness level as a float, zero by default.
 */
package net.dravator.miniprogram.beans

data class MPBright(var brightness: Float = 0f)
