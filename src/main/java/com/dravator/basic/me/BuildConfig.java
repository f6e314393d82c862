package com.dravator.basic.me;

public final class BuildConfig {
}
