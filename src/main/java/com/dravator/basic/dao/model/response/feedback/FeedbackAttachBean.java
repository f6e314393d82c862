package com.dravator.basic.dao.model.response.feedback;

public class FeedbackAttachBean {
}
