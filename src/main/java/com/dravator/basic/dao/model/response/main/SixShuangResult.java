/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.dravator.basic.dao.model.response.main;

public class SixShuangResult {
}
