package com.dravator.basic.dao.model.params.burst;

public class BurstDetailParams {
}
