/*
 * Declares an empty class that has no fields or methods.
 */
package com.dravator.xinhuasdk.utils;

public class VirtualNavUtil {
}
