package com.dravator.carousel;

public final class BuildConfig {
}
