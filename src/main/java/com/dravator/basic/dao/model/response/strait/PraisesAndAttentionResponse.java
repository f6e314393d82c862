package com.dravator.basic.dao.model.response.strait;

import java.util.List;

public class PraisesAndAttentionResponse {

    private List<String> attentionUserList;
    private List<String> praiseContentList;

    public List<String> getAttentionUserList() {
        return attentionUserList;
    }

    public List<String> getPraiseContentList() {
        return praiseContentList;
    }
}
