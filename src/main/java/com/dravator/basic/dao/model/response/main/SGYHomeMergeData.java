package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class SGYHomeMergeData {

    private List<String> list;
    private String thumb;
    private String mhwyChannelResult;
    private String zjbsChannelResult;
    private String hdzqTopNewsListResult;
    private String hdzqNewsListResult;
    private String dspNewsListResult;
    private String commonServiceResult;
    private List<String> frequentServiceList;
    private String bannerResult;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMhwyChannelResult() {
        return mhwyChannelResult;
    }

    public String getZjbsChannelResult() {
        return zjbsChannelResult;
    }

    public String getHdzqTopNewsListResult() {
        return hdzqTopNewsListResult;
    }

    public String getHdzqNewsListResult() {
        return hdzqNewsListResult;
    }

    public String getDspNewsListResult() {
        return dspNewsListResult;
    }

    public String getCommonServiceResult() {
        return commonServiceResult;
    }

    public List<String> getFrequentServiceList() {
        return frequentServiceList;
    }

    public String getBannerResult() {
        return bannerResult;
    }
}
