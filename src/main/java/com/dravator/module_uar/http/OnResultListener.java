/*
 * Generic class whose only member is a no-argument constructor.
 */
package com.dravator.module_uar.http;

public class OnResultListener<T> {

    public OnResultListener() {
    }
}
