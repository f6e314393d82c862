package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** A row of colour buttons; each button's tag holds its colour ("#RRGGBB"). */
public class XyColorRadioGroup extends RadioGroup {
    public XyColorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked == null || checked.getTag() == null ? Color.RED : Color.parseColor(checked.getTag().toString());
    }
}
