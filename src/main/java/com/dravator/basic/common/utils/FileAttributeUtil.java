/*
 * Declares two empty nested static classes, PhotoAttribute and VideoAttribute.
 */
package com.dravator.basic.common.utils;

/**
 * @说明: 文件的一些属性工具类
 */

public class FileAttributeUtil {

    public static class PhotoAttribute {

    }

    public static class VideoAttribute {

    }
}
