package com.dravator.basic.dao.model.params.rft;

public class VodIdParams {

    private String map;
    private String programId;

    public String getMap() {
        return map;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
