/*
 * Declares an empty class with no fields or methods.
 */
package com.dravator.xinhuasdk.base;

public class HConstant {
}
