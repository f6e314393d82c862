package com.dravator.basic.dao.model.response.txlive;

public class LiveDetailResponse {
}
