package com.dravator.basic.dao.model.response.user;

public class TranslatorStatusBean {

    private String accountId;
    private String cardAccountBalance;

    public String getAccountId() {
        return accountId;
    }

    public String getCardAccountBalance() {
        return cardAccountBalance;
    }
}
