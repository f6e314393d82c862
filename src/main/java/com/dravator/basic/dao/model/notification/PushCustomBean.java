/*
 * Holds an int content type, connection id, id and phone strings, and two boolean flags, each
 * exposed by a getter. Unset fields keep Java defaults of 0, null or false. The getter
 * isXWMRTCPush reads the field named xWMRTCPush.
 */
package com.dravator.basic.dao.model.notification;

public class PushCustomBean {

    private int contentType;
    private String connectionId;
    private String id;
    private String phone;
    private boolean reporterConnection;
    private boolean xWMRTCPush;

    public int getContentType() {
        return contentType;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getPhone() {
        return phone;
    }

    public String getId() {
        return id;
    }

    public boolean isReporterConnection() {
        return reporterConnection;
    }

    public boolean isXWMRTCPush() {
        return xWMRTCPush;
    }
}
