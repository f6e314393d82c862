package com.dravator.basic.core.night;

import android.content.Context;
import android.view.View;

/** The mask laid over an activity's decor view in night mode. */
public class NightModeView extends View {
    public NightModeView(Context context) {
        super(context);
    }
}
