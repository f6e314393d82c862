package com.dravator.basic.dao.model.response.user;

import java.util.ArrayList;

public class CollectionMediaResponse {

    private ArrayList list;

    public ArrayList getList() {
        return list;
    }
}
