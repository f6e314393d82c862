package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class SGYHomeMergeData {

    private String bannerResult;
    private String commonServiceResult;
    private String dspNewsListResult;
    private List<String> frequentServiceList;
    private String hdzqNewsListResult;
    private String hdzqTopNewsListResult;
    private List<String> list;
    private String mhwyChannelResult;
    private String thumb;
    private String zjbsChannelResult;

    public String getBannerResult() {
        return bannerResult;
    }

    public String getCommonServiceResult() {
        return commonServiceResult;
    }

    public String getDspNewsListResult() {
        return dspNewsListResult;
    }

    public List<String> getFrequentServiceList() {
        return frequentServiceList;
    }

    public String getHdzqNewsListResult() {
        return hdzqNewsListResult;
    }

    public String getHdzqTopNewsListResult() {
        return hdzqTopNewsListResult;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getMhwyChannelResult() {
        return mhwyChannelResult;
    }

    public String getThumb() {
        return thumb;
    }

    public String getZjbsChannelResult() {
        return zjbsChannelResult;
    }
}
