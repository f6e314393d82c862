package com.dravator.basic.dao.model.params;

import java.util.HashMap;

public class IdParam {

    private HashMap<String,String> mapNotNull;

    public IdParam() {
    }

    public IdParam(Object a0) {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }
}
