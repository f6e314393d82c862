package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class VodProgramBean {

    private String coverImg;
    private List<String> coverImg_s;
    private String createtime;
    private String id;
    private String period;
    private String playUrl;
    private String programId;
    private String shareUrl;
    private String summary;
    private String title;
    private int type;
    private boolean select;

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

    public String getPlayUrl() {
        return playUrl;
    }

    public String getProgramId() {
        return programId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }
}
