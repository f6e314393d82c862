package com.dravator.basic.dao.model.params.hz;

public class ECardParam {
}
