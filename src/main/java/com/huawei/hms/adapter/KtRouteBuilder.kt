package com.huawei.hms.adapter

import android.widget.TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance

/** Tints a selected tab title with the app's theme colour. */
fun applyNormalTextColor(textView: TextView) {
    textView.setTextColor(AppThemeInstance.getInstance().appThemeColor)
}
