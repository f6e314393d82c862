/*
 * List item for a multi-type adapter. getItemType satisfies MultiItemEntity so the adapter can
 * tell item kinds apart, and each item carries a ShareInfo and a big flag.
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SharePosterBean implements MultiItemEntity {

    private int itemType;
    private ShareInfo shareInfo;
    private boolean big;

    @Override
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
