package net.dravator.tts;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
