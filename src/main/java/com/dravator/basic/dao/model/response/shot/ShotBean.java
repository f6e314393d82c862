package com.dravator.basic.dao.model.response.shot;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ShotBean extends BaseResponse {

    private String createtime;
    private List<ImageInfo> fileList;
    private String id;
    private int state;
    private String title;
    private int visitCount;

    public String getCreatetime() {
        return createtime;
    }

    public List<ImageInfo> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitCount() {
        return visitCount;
    }
}
