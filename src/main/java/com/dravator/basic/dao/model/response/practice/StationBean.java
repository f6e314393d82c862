package com.dravator.basic.dao.model.response.practice;

public class StationBean {
}
