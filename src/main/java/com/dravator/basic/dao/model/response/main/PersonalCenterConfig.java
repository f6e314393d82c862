package com.dravator.basic.dao.model.response.main;

public class PersonalCenterConfig {

    private int invitationCode;
    private String toExpand;

    public int getInvitationCode() {
        return invitationCode;
    }

    public String getToExpand() {
        return toExpand;
    }
}
