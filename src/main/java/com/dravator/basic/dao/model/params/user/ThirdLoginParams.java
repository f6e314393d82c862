package com.dravator.basic.dao.model.params.user;

public class ThirdLoginParams {

    private String accessToken;
    private String deviceToken;
    private String headimg;
    private String oauthConsumerKey;
    private String openid;
    private String refreshToken;
    private String sex;
    private String type;
    private String username;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
