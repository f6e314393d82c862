/*
 * Builds the DaggerAppComponent in onCreate and exposes it through the App interface, so fragments
 * and activities can get it from their Application.
 */
package com.dravator.xinhuasdk.base;

import android.app.Application;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.component.DaggerAppComponent;

/**
 * Application base of the SDK: builds the AppComponent on create.
 */
public class HBaseApplication extends Application implements App {

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only in onCreate; getAppComponent returns null before this line has run.
        appComponent = new DaggerAppComponent();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
