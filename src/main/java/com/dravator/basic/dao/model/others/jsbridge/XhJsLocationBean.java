/*
 * Mutable holder for one location: address, area, city and provinces text, latitude and longitude,
 * and a parameter string. Each setter stores its argument as given, with no parsing or checks, and
 * each getter returns it unchanged, so null or empty strings pass straight through.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.util.List;

public class XhJsLocationBean {

    private String address;
    private String area;
    private String city;
    /**
     * Latitude and longitude stay strings, so a caller must parse them before using them as
     * numbers.
     */
    private String latitude;
    private String longitude;
    private String parameter;
    private String provinces;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }
}
