/*
 * Empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.dravator.basic.dao.model;

public class RefreshMainFootEvent {
}
