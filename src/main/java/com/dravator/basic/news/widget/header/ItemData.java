/*
 * Declares an empty public class ItemData with no fields or methods.
 */
package com.dravator.basic.news.widget.header;

public class ItemData {
}
