package net.dravator.miniprogram;

/** Held by OrientationController; no member of it is used. */
public final class RotationHelper {
}
