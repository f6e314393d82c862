package com.dravator.basic.common.http.dac;

/**
 * Declares no methods.
 */
public interface IDacConfig {
}
