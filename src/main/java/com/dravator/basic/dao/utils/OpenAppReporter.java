/*
 * Declares the final class OpenAppReporter, which has no fields or methods.
 */
package com.dravator.basic.dao.utils;

public final class OpenAppReporter {

}
