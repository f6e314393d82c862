/*
 * Keeps two process-wide static values: a leader flag that defaults to false, and a level.
 */
package com.dravator.basic.common.utils;

public class LeaderUtils {
    public static boolean isLeader = false;

    /**
     * 领导级别
     */
    public static int leaderLevel;

}
