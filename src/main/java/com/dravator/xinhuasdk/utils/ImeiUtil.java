/*
 * Declares a class marked with Kotlin's Deprecated annotation; it has no members.
 */
package com.dravator.xinhuasdk.utils;

@kotlin.Deprecated(message = "")
public class ImeiUtil {
}
