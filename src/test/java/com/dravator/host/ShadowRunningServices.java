// Robolectric host: a device's ActivityManager hands back the running services as an ArrayList (the app's presenters
// cast it so); Robolectric's own list is a CopyOnWriteArrayList. This shadow answers with an ArrayList of the same.
package com.dravator.host;

import android.app.ActivityManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class ShadowRunningServices extends ShadowActivityManager {
    @Implementation
    @Override
    protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
        return new ArrayList<>(super.getRunningServices(maxNum));
    }
}
