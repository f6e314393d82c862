/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dravator.basic.dao.model.response.cloud;

public class SignLogResponse {
}
