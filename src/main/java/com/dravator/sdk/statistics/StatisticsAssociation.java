package com.dravator.sdk.statistics;

/**
 * A page or app that a statistics match found for the current screen.
 */
public class StatisticsAssociation {
    public String id;
    public String name;
}
