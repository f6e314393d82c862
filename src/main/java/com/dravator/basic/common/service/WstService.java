/*
 * Declares an ARouter IProvider contract for reporting named events, page views, page durations
 * and the current user id.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WstService extends IProvider {
    void reportEvent(String event, String eventInfo);

    void reportPage(String pageName, String page);

    void setUserId(String uid);

    void recordDuration(String pageName, long duration);
}
