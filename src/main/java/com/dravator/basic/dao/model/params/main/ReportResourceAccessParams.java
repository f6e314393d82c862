package com.dravator.basic.dao.model.params.main;

public class ReportResourceAccessParams {
}
