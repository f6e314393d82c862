package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class CollectListParams {

    private HashMap<String,String> mapNotNull;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }
}
