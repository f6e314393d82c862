package com.dravator.xinhuasdk.mvvm.theme

import android.view.View

/**
 * Keeps a dark-mode overlay's drawable the size of its decor view.
 */
class ElderEditionEnterClickListener(val overlay: DarkModeActivityLifecycleCallbacks.DarkModeOverlay) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        overlay.background.setBounds(0, 0, right - left, bottom - top)
    }
}
