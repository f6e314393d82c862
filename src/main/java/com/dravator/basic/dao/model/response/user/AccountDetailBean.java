/*
 * Holds one account record's amount, creation time, flow value and info text behind getters. Being
 * Serializable lets a Parcel store it inside a generic list.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class AccountDetailBean implements Serializable {

    private String amount;
    private String createTime;
    private int flow;
    private String info;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlow() {
        return flow;
    }

    public String getInfo() {
        return info;
    }
}
