package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class VodProgramListResult extends BaseResponse {

    private List<VodProgramBean> list;
    private int pageNum;

    public List<VodProgramBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}
