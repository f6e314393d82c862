package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class VodProgramListResult {

    private List<VodProgramBean> list;
    private boolean success;
    private int pageNum;

    public List<VodProgramBean> getList() {
        return list;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPageNum() {
        return pageNum;
    }
}
