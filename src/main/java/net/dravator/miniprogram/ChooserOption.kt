package net.dravator.miniprogram

/** One row of a [ChooserDialog]: the text it shows. */
class ChooserOption(val title: String)
