package com.dravator.basic.dao.model.params.advert;

public class AdvertRecordParam {

    private String mapNotNull;
    private String advertId;
    private String launchId;
    private int operateType;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
