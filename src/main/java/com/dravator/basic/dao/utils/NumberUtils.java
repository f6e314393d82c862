/*
 * Declares the public class NumberUtils, which has no fields or methods.
 */
package com.dravator.basic.dao.utils;

public class NumberUtils {

}
