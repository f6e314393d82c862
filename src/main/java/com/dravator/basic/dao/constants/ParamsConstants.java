package com.dravator.basic.dao.constants;

/**
 * <p>描述：参数常量类</p>
 */
public class ParamsConstants {
}
