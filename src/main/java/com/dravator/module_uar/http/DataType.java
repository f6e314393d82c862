/*
 * Holds an empty marker annotation kept only in source and discarded at compile time.
 */
package com.dravator.module_uar.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据类型
 */

public class DataType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
