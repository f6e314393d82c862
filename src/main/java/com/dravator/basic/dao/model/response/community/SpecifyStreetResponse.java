package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SpecifyStreetResponse extends BaseResponse {

    private String info;
    private List<String> list;

    public String getInfo() {
        return info;
    }

    public List<String> getList() {
        return list;
    }
}
