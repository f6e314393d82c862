/*
 * Callback state that carries a mini-program bean once it has loaded.
 */
package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPAppBean

data class BeanLoadedState(val appBean: MPAppBean) : MiniProgramCallback() {
    override fun toString(): String = "BeanLoaded(appBean=$appBean)"
}
