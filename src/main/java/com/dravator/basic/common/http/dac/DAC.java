package com.dravator.basic.common.http.dac;

/**
 * 数据访问对象
 */
public class DAC {
}
