package com.dravator.modle_media_certification;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
