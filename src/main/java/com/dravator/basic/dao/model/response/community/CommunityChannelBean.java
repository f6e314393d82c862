package com.dravator.basic.dao.model.response.community;

import java.util.List;

public class CommunityChannelBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
