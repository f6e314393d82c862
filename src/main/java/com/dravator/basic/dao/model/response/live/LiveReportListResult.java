package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class LiveReportListResult extends BaseResponse {

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
