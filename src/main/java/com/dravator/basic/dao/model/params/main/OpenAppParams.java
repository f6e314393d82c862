package com.dravator.basic.dao.model.params.main;

import java.util.HashMap;

public class OpenAppParams {

    private HashMap<String,String> mapNotNull;
    private String brand;
    private String market;
    private String version;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
