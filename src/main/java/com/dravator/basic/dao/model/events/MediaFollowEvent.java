/*
 * Pairs a media id with an int subscription state, both set by the two-argument constructor; the
 * no-argument form leaves them null and 0.
 */
package com.dravator.basic.dao.model.events;

public class MediaFollowEvent {

    private String mediaId;
    private int isSubscribe;

    public MediaFollowEvent() {
    }

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }
}
