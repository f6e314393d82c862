package com.dravator.sdk.statistics;

/**
 * Location attached to every statistics event once set.
 */
public class StatisticsLocation {
    public String address;
    public double latitude;
    public double longitude;

    public StatisticsLocation setAddress(String address) {
        this.address = address;
        return this;
    }

    public StatisticsLocation setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public StatisticsLocation setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
}
