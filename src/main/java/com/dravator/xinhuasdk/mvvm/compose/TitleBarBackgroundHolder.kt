/*
 * A plain mutable holder for a title bar background colour, which is Unspecified by default.
 */
package com.dravator.xinhuasdk.mvvm.compose

import androidx.compose.ui.graphics.Color

internal class TitleBarBackgroundHolder {
  var backgroundColor: Color = Color.Unspecified
}
