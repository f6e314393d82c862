/*
 * Wraps one attachment path, set once in the constructor with no setter.
 */
package com.dravator.basic.dao.model.response.feedback;

public class FeedbackAttachBean {
    private String path;

    public FeedbackAttachBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
