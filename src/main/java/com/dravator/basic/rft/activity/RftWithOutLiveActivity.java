package com.dravator.basic.rft.activity;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Live room without a live stream (chat only); only the popup hub names it: closing its popup brings the dimmed window back.
 */
public class RftWithOutLiveActivity extends AppCompatActivity {

    public static void onPopupDismissed(RftWithOutLiveActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
