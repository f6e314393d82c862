/*
 * Command parameter type whose text form is always the empty string.
 */
package com.dravator.basic.common.http.dac.common;

/**
 * 命令参数
 */
public class DataParameter {

    @Override
    public final String toString() {
        return "";
    }
}
