/*
 * Exposes one NewsItemBean through its getter, returning the stored reference.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoShareEvent {

    private NewsItemBean bean;

    public NewsItemBean getBean() {
        return bean;
    }
}
