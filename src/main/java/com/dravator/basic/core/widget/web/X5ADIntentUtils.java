/*
 * A final class whose body declares no fields or methods.
 */
package com.dravator.basic.core.widget.web;

public final class X5ADIntentUtils {
}
