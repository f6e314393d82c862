/*
 * Adds View extensions that set visibility directly: setGone, gone and hideView set GONE,
 * setVisible and visible set VISIBLE, and invisible sets INVISIBLE.
 */
package com.dravator.basic.common.widget.extend

import android.view.View

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.hideView() {
    this.visibility = View.GONE
}
