package com.dravator.basic.dao.model.params.rft;

public class RftProgramAddCommentParams {

    private String map;

    public String getMap() {
        return map;
    }
}
