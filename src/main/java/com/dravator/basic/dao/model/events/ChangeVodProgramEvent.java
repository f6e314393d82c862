package com.dravator.basic.dao.model.events;

public class ChangeVodProgramEvent {

    private String vodProgramBean;

    public String getVodProgramBean() {
        return vodProgramBean;
    }
}
