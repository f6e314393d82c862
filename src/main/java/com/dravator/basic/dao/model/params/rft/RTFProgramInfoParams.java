package com.dravator.basic.dao.model.params.rft;

public class RTFProgramInfoParams {

    private String programId;

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
