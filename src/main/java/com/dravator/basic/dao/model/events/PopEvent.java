/*
 * Wraps a single PopDataBean given at construction and returns that same reference from getBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

public class PopEvent {

    private PopDataBean bean;

    public PopEvent(PopDataBean bean) {
        this.bean = bean;
    }

    public PopDataBean getBean() {
        return bean;
    }
}
