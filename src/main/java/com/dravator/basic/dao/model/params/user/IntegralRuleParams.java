package com.dravator.basic.dao.model.params.user;

public class IntegralRuleParams {
}
