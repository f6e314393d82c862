package com.dravator.basic.news;

public final class BuildConfig {
}
