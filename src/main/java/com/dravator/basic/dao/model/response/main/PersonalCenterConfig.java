/*
 * Holds two int values, invitationCode and toExpand, each read through a getter and 0 when unset.
 */
package com.dravator.basic.dao.model.response.main;

public class PersonalCenterConfig {

    private int invitationCode;
    private int toExpand;

    public int getInvitationCode() {
        return invitationCode;
    }

    public int getToExpand() {
        return toExpand;
    }
}
