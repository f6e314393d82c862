package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class VodProgramBean {

    private String coverImg;
    private List<String> coverImg_s;
    private String createtime;
    private String id;
    private String period;
    private String title;
    private boolean select;
    private String shareUrl;
    private String summary;
    private String playUrl;
    private int type;
    private String programId;

    public String getCoverImg() {
        return coverImg;
    }

    public List<String> getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getType() {
        return type;
    }

    public String getProgramId() {
        return programId;
    }
}
