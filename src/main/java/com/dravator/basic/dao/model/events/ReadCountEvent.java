/*
 * Wraps one NewsItemBean; the no-argument constructor leaves it null, so a receiver of that form
 * gets null from the getter.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReadCountEvent {

    private NewsItemBean bean;

    public ReadCountEvent() {
    }

    public ReadCountEvent(NewsItemBean bean) {
        this.bean = bean;
    }

    /** The item whose visit count was refreshed. */
    public NewsItemBean getItemBean() {
        return bean;
    }
}
