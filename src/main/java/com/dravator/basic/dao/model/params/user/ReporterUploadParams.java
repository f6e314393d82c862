package com.dravator.basic.dao.model.params.user;

public class ReporterUploadParams {

    private String map;
    private String address;
    private String deviceToken;
    private String latitude;
    private String lesseeId;
    private String longitude;
    private String token;

    public String getMap() {
        return map;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
