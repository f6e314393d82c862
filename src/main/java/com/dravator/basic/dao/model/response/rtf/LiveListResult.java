package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class LiveListResult {

    private List<RTFLiveBean> list;

    public List<RTFLiveBean> getList() {
        return list;
    }
}
