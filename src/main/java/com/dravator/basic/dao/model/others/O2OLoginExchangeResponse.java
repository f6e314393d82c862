/*
 * Empty class with no fields, so every instance is interchangeable.
 */
package com.dravator.basic.dao.model.others;

public class O2OLoginExchangeResponse {
}
