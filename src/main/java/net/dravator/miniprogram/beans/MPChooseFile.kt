/*
 * Wraps a replaceable list of untyped items as one data value.
 */
package net.dravator.miniprogram.beans

data class MPChooseFile(var data: List<Any>)
