package com.dravator.basic.dao.model.params.user;

public class RetrievePwdParams {

    private String nonce;
    private String pass;
    private String phone;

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
