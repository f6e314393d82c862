package com.dravator.basic.dao.model.params.subscribe;

public class QuestionPraiseParams {

    private String id;

    public String getId() {
        return id;
    }
}
