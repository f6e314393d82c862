/*
 * Wraps the list of feedback entries; getList returns the field itself.
 */
package com.dravator.basic.dao.model.response.feedback;

import java.util.List;

public class FeedbackResponse {

    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }
}
