package com.dravator.basic.dao.model.params.user;

public class SendCodeParams {

    private String captchaId;
    private String phone;

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
