package com.dravator.basic.dao.model.response.integral;

public class IntegralDetailResponse {

    private String title;
    private String createTime;
    private int integral;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIntegral() {
        return integral;
    }
}
