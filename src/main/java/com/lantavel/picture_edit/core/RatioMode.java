/*
 * Declares no fields, methods or constructors of its own.
 */
package com.lantavel.picture_edit.core;

public class RatioMode {
}
