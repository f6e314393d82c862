/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.dravator.basic.dao.model.response.config;

public class ConfigBean {
}
