/*
 * Declares a public interface that has no methods or constants.
 */
package com.dravator.basic.me.widget;

public interface ClickCall {}
