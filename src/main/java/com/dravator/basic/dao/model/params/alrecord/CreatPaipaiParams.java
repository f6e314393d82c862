/*
 * Setters fill title, mediaId and playUrl; getMap adds all three on top of BaseParam's entries,
 * and the parcel appends them in the same order after the base strings.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A new PaiPai post (createPaiPai): its title, the media account it is published as and its uploaded video's address.
 */
public class CreatPaipaiParams extends BaseParam {

    private String title;
    private String mediaId;
    private String playUrl;

    /**
     * The no-argument constructor leaves all three null until the setters run.
     */
    public CreatPaipaiParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // These are put even when null, so the map may hold null values; getMapNotNull filters
        // them out, e.g. with playUrl unset only title and mediaId survive alongside the base
        // entries.
        map.put("title", title);
        map.put("mediaId", mediaId);
        map.put("playUrl", playUrl);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(mediaId);
        dest.writeString(playUrl);
    }

    /**
     * Read order must match writeToParcel: title, mediaId, playUrl.
     */
    protected CreatPaipaiParams(Parcel in) {
        super(in);
        title = in.readString();
        mediaId = in.readString();
        playUrl = in.readString();
    }

    public static final Creator<CreatPaipaiParams> CREATOR = new Creator<CreatPaipaiParams>() {
        @Override
        public CreatPaipaiParams createFromParcel(Parcel in) {
            return new CreatPaipaiParams(in);
        }

        @Override
        public CreatPaipaiParams[] newArray(int size) {
            return new CreatPaipaiParams[size];
        }
    };
}
