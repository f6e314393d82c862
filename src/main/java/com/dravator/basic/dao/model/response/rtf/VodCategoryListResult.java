package com.dravator.basic.dao.model.response.rtf;

public class VodCategoryListResult {
}
