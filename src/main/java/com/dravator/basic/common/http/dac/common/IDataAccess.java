package com.dravator.basic.common.http.dac.common;

/**
 * 数据表述接口
 */
public interface IDataAccess {
}
