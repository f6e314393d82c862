package com.dravator.basic.dao.model.others.jsbridge;

import java.util.List;

/** Several picked files sent to the page as one JSON object. */
public class JsList {
    private List list;

    public JsList(List list) {
        this.list = list;
    }
}
