package net.dravator.miniprogram

/**
 * A step of opening a mini program, reported to the screen that opens it.
 */
abstract class MiniProgramCallback
