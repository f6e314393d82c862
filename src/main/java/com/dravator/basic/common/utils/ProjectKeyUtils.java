/*
 * Declares an empty class that has no fields or methods at all.
 */
package com.dravator.basic.common.utils;

public class ProjectKeyUtils {
}
