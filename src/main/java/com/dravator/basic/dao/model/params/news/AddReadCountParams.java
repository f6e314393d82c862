package com.dravator.basic.dao.model.params.news;

public class AddReadCountParams {
}
