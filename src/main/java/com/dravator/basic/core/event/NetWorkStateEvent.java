/*
 * Empty marker type; an instance carries no data beyond its type.
 */
package com.dravator.basic.core.event;

public class NetWorkStateEvent {
}
