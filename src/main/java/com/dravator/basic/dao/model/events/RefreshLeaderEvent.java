/*
 * Empty class with no fields; only its type tells it apart.
 */
package com.dravator.basic.dao.model.events;

public class RefreshLeaderEvent {
}
