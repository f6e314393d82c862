package com.dravator.basic.dao.model.response.rtf;

public class ProgramBean {

    private String cover;
    private String cover_s;
    private String id;
    private String programName;
    private String shareUrl;
    private int type;

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }
}
