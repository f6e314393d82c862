package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsImageBean {
}
