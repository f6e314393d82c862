package net.dravator.miniprogram

/** A page whose web content calls native bridge actions; actions ask their permissions through it. */
abstract class BaseBridgeFragment : ChooserFragment()
