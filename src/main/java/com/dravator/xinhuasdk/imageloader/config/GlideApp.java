/*
 * An empty final class that declares no fields or methods at all.
 */
package com.dravator.xinhuasdk.imageloader.config;

public final class GlideApp {
}
