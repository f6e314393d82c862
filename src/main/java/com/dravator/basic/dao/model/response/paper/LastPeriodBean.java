package com.dravator.basic.dao.model.response.paper;

public class LastPeriodBean {

    private String articleCount;
    private String code;
    private PaperPeriodResult paperData;
    private String editionCount;
    private String id;
    private String name;
    private String periodImg;
    private String periodTime;
    private String url;

    public String getArticleCount() {
        return articleCount;
    }

    public String getCode() {
        return code;
    }

    /** The period's detail once loaded; kept so the page is not requested again. */
    public PaperPeriodResult getPaperData() {
        return paperData;
    }

    public void setPaperData(PaperPeriodResult paperData) {
        this.paperData = paperData;
    }

    public String getEditionCount() {
        return editionCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public String getUrl() {
        return url;
    }
}
