package net.dravator.miniprogram

/** One entry of a mini program page's action menu: its label and what it does. */
class ActionItem(val title: String, val action: () -> Unit)
