/*
 * Single-method contract for work that produces a result when called.
 */
package com.dravator.basic.common.http.action.concqueue;

public interface IBaseAction<R> {
    R call();
}
