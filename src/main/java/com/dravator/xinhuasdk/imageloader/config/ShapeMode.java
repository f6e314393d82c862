/*
 * An empty interface that declares no constants or methods.
 */
package com.dravator.xinhuasdk.imageloader.config;

public interface ShapeMode {
}
