/*
 * A plain holder filled through setters; readers get coordinates, province, city, district and
 * address back. Country, street, street number, POI name and the address-lines map have setters
 * only, so nothing in this class returns them.
 */
package net.dravator.miniprogram.beans;

import java.util.HashMap;

/** A reverse-geocoded address: coordinates, administrative parts and the composed address text. */
public class MPAddressInfo {
    private double latitude;
    private double longitude;
    /**
     * Text fields stay null until set.
     */
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String address;
    private String poiName;
    /**
     * A raw HashMap, so its key and value types are not checked.
     */
    private HashMap mAddressLines;

    /**
     * Coordinates are primitive doubles, so an unset latitude or longitude reads as 0.0 rather
     * than null.
     */
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public void setStreet(String street) { this.street = street; }
    public void setStreetNum(String streetNum) { this.streetNum = streetNum; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public void setmAddressLines(HashMap mAddressLines) { this.mAddressLines = mAddressLines; }
}
