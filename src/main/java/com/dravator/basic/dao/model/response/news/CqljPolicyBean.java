/*
 * Holds a name and a creation time as strings, with getters only.
 */
package com.dravator.basic.dao.model.response.news;

public class CqljPolicyBean {

    private String createTime;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }
}
