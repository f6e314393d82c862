/*
 * Carries a single tel string, exposed by getTel; no code here sets it.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsMakeCallBean {
    private String tel;

    public String getTel() {
        return tel;
    }
}
