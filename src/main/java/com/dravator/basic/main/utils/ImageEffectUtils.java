/*
 * Declares ImageEffectUtils, a class with no fields or methods.
 */
package com.dravator.basic.main.utils;

public class ImageEffectUtils {

}
