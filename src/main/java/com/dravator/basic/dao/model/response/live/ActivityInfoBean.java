/*
 * Declares an empty bean type that has no fields or methods.
 */
package com.dravator.basic.dao.model.response.live;

public class ActivityInfoBean {
}
