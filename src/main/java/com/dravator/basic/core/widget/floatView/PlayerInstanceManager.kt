/*
 * Contract for singletons that expose their player's float view.
 */
package com.dravator.basic.core.widget.floatView

interface PlayerInstanceManager<T : IPlayerFloatView?> {
    val floatView: IPlayerFloatView?
}
