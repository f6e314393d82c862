package net.dravator.stt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final int VERSION_CODE = Integer.parseInt("1");
}
