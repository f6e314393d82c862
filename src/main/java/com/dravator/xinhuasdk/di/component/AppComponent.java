/*
 * Declares the application-wide Dagger component, scoped as a singleton, with no exposed members.
 */
package com.dravator.xinhuasdk.di.component;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent {
}
