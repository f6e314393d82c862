package com.dravator.basic.dao.model.response.integral;

public class IntegralDetailResponse {
}
