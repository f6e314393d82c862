package com.dravator.basic.dao.model.response.subscribe;

import java.util.ArrayList;

public class LeaveMessageResponse {

    private ArrayList list;

    public ArrayList getList() {
        return list;
    }
}
