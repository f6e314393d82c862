/*
 * Wraps one XhJsUserInfoBean as userInfo; the setter keeps the passed reference, so later edits to
 * that bean show through getUserInfo.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserParam {

    private XhJsUserInfoBean userInfo;

    public XhJsUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(XhJsUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
