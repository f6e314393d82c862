/*
 * Contract for receiving either the result of an action or its failure.
 */
package com.dravator.basic.common.http.action;

public interface IActionCallBack <T>{
    void onSuccess(T obj);
    void onError(Throwable t);
}
