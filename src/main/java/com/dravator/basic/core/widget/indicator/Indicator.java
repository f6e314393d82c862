/*
 * Marker interface with no members, implemented by BaseIndicator to tag indicator views.
 */
package com.dravator.basic.core.widget.indicator;

public interface Indicator {
}
