/*
 * Generic interface with two type parameters and no declared methods.
 */
package com.dravator.basic.common.http.action.orderqueue;

public interface IOrderAction<T, R> {
}
