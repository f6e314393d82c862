package com.dravator.xinhuasdk.base;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * An application that hands out the Dagger AppComponent.
 */
public interface App {
    AppComponent getAppComponent();
}
