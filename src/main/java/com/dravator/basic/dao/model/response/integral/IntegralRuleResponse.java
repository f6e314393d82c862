package com.dravator.basic.dao.model.response.integral;

public class IntegralRuleResponse {

    private String ruleDescribe;

    public String getRuleDescribe() {
        return ruleDescribe;
    }
}
