package com.dravator.basic.dao.model.others;

public class DuiBaLoginParams {

    private String map;
    private String dbredirect;

    public String getMap() {
        return map;
    }

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }
}
