package com.dravator.basic.common.utils;

/**
 * 加解密相关工具类
 */
public class MallEncryptionUtils {
}
