// Stand-in for XXPermissions: starts an activity from an activity.
package com.hjq.permissions.start;

import android.app.Activity;
import android.content.Intent;

public class StartActivityDelegateByActivity {
    private final Activity activity;

    public StartActivityDelegateByActivity(Activity activity) {
        this.activity = activity;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
