package net.dravator.location.sys;

public final class BuildConfig {
}
