package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class CollectionMediaResponse extends BaseResponse {

    private ArrayList list;

    public ArrayList getList() {
        return list;
    }
}
