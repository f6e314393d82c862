package com.dravator.basic.main.launch;

import android.view.View;

/** Listener of the guide's enter action; when set, it replaces the default way into the app. */
public interface LaunchClickListener {
    void onClick(View view);
}
