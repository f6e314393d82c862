package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import java.util.List;

public class PopDataBean {

    private AdvertBean advertBean;
    private String ejectId;
    private String otherUrl;
    private String outUrl;
    private String ratio;
    private int sourceType;
    private String contentId;
    private String ejectUrl;
    private String floatUrl;
    private int showType;
    private String title;
    private List<String> alias;
    private String isshow;
    private String miniProgramBean;
    private int frequentType;
    private String name;
    private int type;
    private String url;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public String getEjectId() {
        return ejectId;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getEjectUrl() {
        return ejectUrl;
    }

    public void setEjectUrl(String ejectUrl) {
        this.ejectUrl = ejectUrl;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getAlias() {
        return alias;
    }

    public String getIsshow() {
        return isshow;
    }

    public String getMiniProgramBean() {
        return miniProgramBean;
    }

    public int getFrequentType() {
        return frequentType;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
