package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class TranslationMsgListResponse {

    private List list;

    public List getList() {
        return list;
    }
}
