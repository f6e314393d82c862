package com.dravator.basic.dao.model.response.user;

public class PhoneListResponse {
}
