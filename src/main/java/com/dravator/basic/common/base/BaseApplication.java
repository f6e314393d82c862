/*
 * Application base that installs MultiDex as soon as the base context is attached. In onCreate it
 * resolves its own package name and compares it with the current process name from
 * ProcessSafeUtils.
 */
package com.dravator.basic.common.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.dravator.basic.common.utils.ProcessSafeUtils;

public class BaseApplication extends Application {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
        // files can load on runtimes without native multidex.
        MultiDex.install(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context appContext = getApplicationContext();
        PackageManager mPackageManager = appContext.getPackageManager();
        String mainProcessName = "";
        try {
            PackageInfo packageInfo = mPackageManager.getPackageInfo(appContext.getPackageName(), 0);
            mainProcessName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed package lookup leaves the name empty, which ends onCreate before the process
        // name is read.
        if (mainProcessName == null || mainProcessName.length() == 0) {
            return;
        }
        String processName = ProcessSafeUtils.INSTANCE.getProcessName(this);
        if (TextUtils.equals(mainProcessName, processName)) {

        }
    }
}
