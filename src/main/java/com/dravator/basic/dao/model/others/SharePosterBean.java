package com.dravator.basic.dao.model.others;

public class SharePosterBean {

    private int itemType;
    private ShareInfo shareInfo;
    private boolean big;

    public int getItemType() {
        return itemType;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public boolean isBig() {
        return big;
    }
}
