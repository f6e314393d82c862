package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsVersionResponse extends BaseResponse {

    private String c;
    private String l;
    private List<String> s;

    public String getC() {
        return c;
    }

    public String getL() {
        return l;
    }

    public List<String> getS() {
        return s;
    }
}
