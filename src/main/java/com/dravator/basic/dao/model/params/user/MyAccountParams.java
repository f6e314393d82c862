package com.dravator.basic.dao.model.params.user;

public class MyAccountParams {

    private int clientType;

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }
}
