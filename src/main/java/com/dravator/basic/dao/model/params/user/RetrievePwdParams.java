package com.dravator.basic.dao.model.params.user;

public class RetrievePwdParams {

    private String nonce;
    private String phone;

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
