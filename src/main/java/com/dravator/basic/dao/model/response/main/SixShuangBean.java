package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class SixShuangBean {

    private List<String> bigImgContentList;
    private List<String> smallImgContentList;

    public List<String> getBigImgContentList() {
        return bigImgContentList;
    }

    public List<String> getSmallImgContentList() {
        return smallImgContentList;
    }
}
