/*
 * Declares an empty type that does not extend the shared response type.
 */
package com.dravator.basic.dao.model.response.uar;

public class GetHotSearchListResponse {
}
