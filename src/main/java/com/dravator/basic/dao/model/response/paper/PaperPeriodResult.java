package com.dravator.basic.dao.model.response.paper;

import java.util.List;

public class PaperPeriodResult {

    private List<String> editionList;

    public List<String> getEditionList() {
        return editionList;
    }
}
