package com.dravator.basic.dao.model.response.feedback;

import java.util.List;

public class FeedbackResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
