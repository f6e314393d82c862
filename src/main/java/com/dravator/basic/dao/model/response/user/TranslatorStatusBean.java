/*
 * Holds an account id, a card balance string and an int type, all read through getters with no
 * setters declared.
 */
package com.dravator.basic.dao.model.response.user;

public class TranslatorStatusBean {

    private String accountId;
    private String cardAccountBalance;
    private int type;

    public int getType() {
        return type;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCardAccountBalance() {
        return cardAccountBalance;
    }
}
