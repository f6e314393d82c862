package com.dravator.basic.rft.activity;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * On-demand program detail; only the popup hub names it: closing its popup brings the dimmed window back.
 */
public class RftVodDetailActivity extends AppCompatActivity {

    public static void onPopupDismissed(RftVodDetailActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
