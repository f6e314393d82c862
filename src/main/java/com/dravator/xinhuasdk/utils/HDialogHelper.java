/*
 * Declares an empty final class that has no fields or methods.
 */
package com.dravator.xinhuasdk.utils;

public final class HDialogHelper {
}
