/*
 * Empty class with no fields or methods, and not a BaseResponse subtype.
 */
package com.dravator.basic.dao.model.response.allive;

public class GiftRecordResponse {
}
