/*
 * Colours a TextView by read state: ids found in HistoryCache's historyIds get color_99, and all
 * others get theme_black.
 */
package com.dravator.basic.dao.utils;

import android.widget.TextView;

import com.dravator.basic.dao.R;

public class ReadUtils {

    public static void applyReadColor(TextView textView, String id) {
        if (HistoryCache.getInstance().historyIds.contains(id)) {
            textView.setTextColor(textView.getContext().getColor(R.color.color_99));
        } else {
            textView.setTextColor(textView.getContext().getColor(R.color.theme_black));
        }
    }

}
