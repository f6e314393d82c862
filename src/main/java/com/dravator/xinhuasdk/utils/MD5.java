package com.dravator.xinhuasdk.utils;

import com.dravator.basic.common.utils.MD5Utils;

/**
 * MD5 of a text as 32 lower-case hex digits.
 */
public class MD5 {

    public static String encrypt(String text) {
        return MD5Utils.md5(text);
    }
}
