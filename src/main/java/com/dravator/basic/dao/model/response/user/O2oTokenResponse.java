/*
 * Response fields kept as seven strings plus one int. Only lesseeCode, utoken, dbredirect and
 * ryredirect have setters. dbredirect and ryredirect have no getters, so values set there cannot
 * be read back through this class's methods.
 */
package com.dravator.basic.dao.model.response.user;

public class O2oTokenResponse {

    private String lesseeCode;
    private String map;
    private String mapNotNull;
    private int num;
    private String token;
    private String utoken;
    private String dbredirect;
    private String ryredirect;

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getNum() {
        return num;
    }

    public String getToken() {
        return token;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }
}
