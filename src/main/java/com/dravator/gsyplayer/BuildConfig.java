package com.dravator.gsyplayer;

public final class BuildConfig {
}
