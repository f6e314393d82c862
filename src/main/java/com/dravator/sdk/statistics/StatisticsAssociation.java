package com.dravator.sdk.statistics;

/**
 * A page or mini app that a visited address was matched to, for page/app events.
 */
public class StatisticsAssociation {
}
