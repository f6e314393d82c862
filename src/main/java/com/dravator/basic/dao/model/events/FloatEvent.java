/*
 * Carries a list of PopDataBean items given to its only constructor and returned by reference, and
 * also exposes a string through getBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

import java.util.List;

public class FloatEvent {

    private String bean;
    private List<PopDataBean> popDataBeans;

    public FloatEvent(List<PopDataBean> popDataBeans) {
        this.popDataBeans = popDataBeans;
    }

    public List<PopDataBean> getPopDataBeans() {
        return popDataBeans;
    }

    public String getBean() {
        return bean;
    }
}
