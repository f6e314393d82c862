/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravator.basic.common.http;

public class HttpConstants {

}
