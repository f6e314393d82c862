/*
 * A user location with chained setters; StatisticsSdk copies its latitude and longitude into each
 * event recorded after setLocationData.
 */
package com.dravator.sdk.statistics;

/**
 * Where the user is, attached to later statistics events.
 */
public class StatisticsLocation {

    public String address;
    public double latitude;
    public double longitude;

    /**
     * Each setter returns this, so calls can be chained on one instance.
     */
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
