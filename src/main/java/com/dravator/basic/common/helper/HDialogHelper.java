/*
 * Declares an empty final helper class with no fields or methods.
 */
package com.dravator.basic.common.helper;

public final class HDialogHelper {

}
