package com.dravator.update_app;

public final class BuildConfig {
}
