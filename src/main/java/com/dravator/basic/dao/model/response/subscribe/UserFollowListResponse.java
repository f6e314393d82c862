package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class UserFollowListResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
