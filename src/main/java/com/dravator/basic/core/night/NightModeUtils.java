/*
 * Declares an empty class with no members or behaviour.
 */
package com.dravator.basic.core.night;

public class NightModeUtils {
}
