package com.dravator.basic.dao.model.params.rft;

public class NewMessageListParams {
}
