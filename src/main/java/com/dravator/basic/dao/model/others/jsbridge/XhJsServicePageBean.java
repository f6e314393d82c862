/*
 * Read-only holder for serviceType, service_name and service_id strings; each getter keeps its
 * field's exact spelling, underscores included, and no code here sets them.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsServicePageBean {
    private String serviceType;
    private String service_name;
    private String service_id;

    public String getServiceType() {
        return serviceType;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_id() {
        return service_id;
    }
}
