/*
 * Adds a list of PictureBean with a getter only; this class has no Parcel code of its own.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ContentPicLinkResult extends BaseResponse {

    private List<PictureBean> list;

    public List<PictureBean> getList() {
        return list;
    }
}
