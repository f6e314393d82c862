/*
 * Holds one video activity entry as read-only fields and reports an item type through
 * MultiItemEntity, so a multi-layout adapter can choose a layout from the tips flag. Every getter
 * returns its field as stored. Unset ints read 0 and strings read null. Tips reads false, which
 * gives item type 2.
 */
package com.dravator.basic.dao.model.response.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoActivityBean implements MultiItemEntity {

    private String activityUrl;
    private String coverImg;
    private int displayEndTime;
    private int displayStartTime;
    private int tipIconType;
    private String title;
    private int videoTime;
    private boolean tips;

    public String getActivityUrl() {
        return activityUrl;
    }

    /** 1 for a tips entry, 2 for a regular one (the adapter's two layouts). */
    @Override
    public int getItemType() {
        return tips ? 1 : 2;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getDisplayEndTime() {
        return displayEndTime;
    }

    public int getDisplayStartTime() {
        return displayStartTime;
    }

    public int getTipIconType() {
        return tipIconType;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public boolean isTips() {
        return tips;
    }
}
