package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class LeaveMessageResponse extends BaseResponse {

    private ArrayList list;

    public ArrayList getList() {
        return list;
    }
}
