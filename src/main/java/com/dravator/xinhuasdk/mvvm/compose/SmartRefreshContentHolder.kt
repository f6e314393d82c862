/*
 * A plain mutable holder for the refresh layout's content view, which is null until set.
 */
package com.dravator.xinhuasdk.mvvm.compose

import android.view.View

internal class SmartRefreshContentHolder {
  var contentView: View? = null
}
