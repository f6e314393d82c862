package com.dravator.basic.dao.model.params.live;

import java.util.HashMap;

public class LiveNewSearchListParams {

    private HashMap<String,String> mapNotNull;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }
}
