package com.dravator.basic.dao.model.params.subscribe;

public class QueryQuestionByMediaParams {
}
