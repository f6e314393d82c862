package com.dravator.module_uar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
