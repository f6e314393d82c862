package com.dravator.basic.dao.model.response.user;

public class CheckLoginAppIdResponse {

    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
