/*
 * Marker interface with no members; RichTextView implements it.
 */
package com.dravator.basic.core.widget.rich

interface RichBuilder {
}
