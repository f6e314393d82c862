/*
 * Contract for search items that expose a name and an icon string.
 */
package com.dravator.basic.common.base;

public interface BaseSearchBean {
    String getName();
    String getIcon();
}
