/*
 * Adds a list of RftProgramCommentBean and an int page number to the base reply; it declares no
 * Parcel constructor, writeToParcel or CREATOR of its own.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class RftProgramCommentResult extends BaseResponse {

    private List<RftProgramCommentBean> list;
    private int pageNum;

    public List<RftProgramCommentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}
