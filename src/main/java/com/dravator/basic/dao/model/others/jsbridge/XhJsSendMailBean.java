/*
 * Read-only holder for a mail's mailto, subject and messageBody strings; with no setters, each
 * stays null until something outside these getters assigns it.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsSendMailBean {
    private String mailto;
    private String subject;
    private String messageBody;

    public String getMailto() {
        return mailto;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
