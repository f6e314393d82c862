package com.dravator.basic.main;

public final class BuildConfig {
}
