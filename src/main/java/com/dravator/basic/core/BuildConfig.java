package com.dravator.basic.core;

public final class BuildConfig {
}
