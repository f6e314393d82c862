/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravator.basic.common.base;

public class FragmentBackHandlerHelper {
}
