/*
 * Holds two static process-wide flags, both starting false.
 */
package com.dravator.gsyplayer;

public class GSYWifiTipsManager {
    public static boolean wifiTipShown;
    public static boolean mobileDataAllowed;
}
