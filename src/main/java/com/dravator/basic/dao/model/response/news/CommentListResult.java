package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResult extends BaseResponse {

    private List<CommentBean> list;
    private int pageNum;
    private int pages;

    public CommentListResult() {
    }

    public CommentListResult(boolean a0) {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
