/*
 * Inflates its layout into itself and shows a record's length with a trailing double quote, as the
 * seconds mark.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

/** A recorded voice answer in a list: a play mark and the record's length in seconds. */
public class XYRecordPlayer extends LinearLayout {
    private final TextView durationView;

    public XYRecordPlayer(Context context) {
        this(context, null);
    }

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The true flag attaches the inflated views to this layout, so findViewById on the next
        // line can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_xy_record_player, this, true);
        durationView = findViewById(R.id.tv_record_duration);
    }

    public void setData(String duration) {
        // A null or empty duration clears the text; "12" shows as 12".
        durationView.setText(TextUtils.isEmpty(duration) ? "" : duration + "\"");
    }
}
