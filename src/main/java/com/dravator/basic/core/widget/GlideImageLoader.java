/*
 * Declares a class that implements NineGridView.ImageLoader and adds no members of its own.
 */
package com.dravator.basic.core.widget;

public class GlideImageLoader implements NineGridView.ImageLoader {
}
