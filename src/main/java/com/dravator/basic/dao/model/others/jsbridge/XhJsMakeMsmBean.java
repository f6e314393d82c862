/*
 * Holds sms and messageBody strings behind getters only; no constructor or setter here fills them.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsMakeMsmBean {
    private String sms;
    private String messageBody;

    public String getSms() {
        return sms;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
