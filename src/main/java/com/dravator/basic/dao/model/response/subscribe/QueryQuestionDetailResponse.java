package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class QueryQuestionDetailResponse extends BaseResponse {

    private int category;
    private String content;
    private String createTime;
    private String duration;
    private List<Object> files;
    private String id;
    private int type;

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public List<Object> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
