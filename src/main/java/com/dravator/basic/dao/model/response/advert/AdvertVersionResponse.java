package com.dravator.basic.dao.model.response.advert;

/**
 * Holds a single version string, readable only through its getter.
 */
public class AdvertVersionResponse {

    private String version;

    public String getVersion() {
        return version;
    }
}
