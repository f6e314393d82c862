package com.dravator.basic.dao.model.params.user;

public class SendCodeParams {

    private String captchaId;
    private String nonce;
    private String pass;
    private String phone;

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
