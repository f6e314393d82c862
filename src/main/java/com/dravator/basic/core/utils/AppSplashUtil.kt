/*
 * Declares a singleton object that has no members or behavior.
 */
package com.dravator.basic.core.utils

object AppSplashUtil
