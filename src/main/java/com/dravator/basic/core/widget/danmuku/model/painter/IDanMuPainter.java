/*
 * Empty package-private base type that DanMuPainter extends; it declares no members.
 */
package com.dravator.basic.core.widget.danmuku.model.painter;

abstract class IDanMuPainter {
}
