/*
 * Holds one located place as a mutable bean: latitude and longitude as doubles, the administrative
 * parts from country down to street number, the joined address, an address code, a
 * point-of-interest name, the coordinate type and a map of numbered address lines. Callers fill it
 * through the setters and read it back through the getters.
 */
package com.dravator.basic.common.http.bean;

import java.util.HashMap;

/**
 * A located place: coordinates, administrative parts, the joined address and its lines.
 */
public class AddressInfo {

    /**
     * Both coordinates default to 0.0 until they are set, so an unset place reads as 0,0 rather
     * than as missing.
     */
    private double latitude;
    private double longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String address;
    private String addressCode;
    private String poiName;
    private String coordinateType;
    /**
     * Address lines keyed by an Integer index; it starts as an empty map, so the getter returns a
     * non-null map unless setmAddressLines was given null.
     */
    private HashMap<Integer, String> mAddressLines = new HashMap<>();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    /**
     * Returns the map held by this object, so a caller that adds lines changes this object.
     */
    public HashMap<Integer, String> getmAddressLines() {
        return mAddressLines;
    }

    /**
     * Replaces the whole map, and this object keeps the caller's map, so the caller's later
     * changes show here.
     */
    public void setmAddressLines(HashMap<Integer, String> mAddressLines) {
        this.mAddressLines = mAddressLines;
    }
}
