/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravator.basic.core.utils;

public class DeQingLoginAppIdChecker {
}
