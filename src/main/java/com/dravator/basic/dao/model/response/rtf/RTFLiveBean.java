/*
 * Describes one live entry: channel and programme names, cover addresses, play, record and other
 * URLs, room and chat settings, a link type, a shield status and a record switch. All seventeen
 * fields are parcelled in declaration order, and the Parcel constructor reads them back in that
 * order with matching types. shareUrl is the one field with a setter. LiveListResult rebuilds its
 * list through CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RTFLiveBean implements Parcelable {

    private String channelName;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String coverImg_s;
    private String id;
    /**
     * isBroadcastImg is a String here, unlike the int of the same name in EPGBean, so code moving
     * it between the two must convert it.
     */
    private String isBroadcastImg;
    private int linkType;
    private String liveProgramName;
    private String otherUrl;
    private String recordUrl;
    private String roomId;
    private String shareUrl;
    private int shieldStatus;
    private String title;
    private String url;
    private boolean openRecord;

    public RTFLiveBean() {
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getId() {
        return id;
    }

    public String getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The only setter; every other field is assigned within this class only by the Parcel
     * constructor.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings, ints and the final byte must appear here exactly as the constructor reads them:
        // two swapped writes of the same type silently exchange values, and a type mismatch
        // misreads every later field.
        dest.writeString(channelName);
        dest.writeInt(chatRoomType);
        dest.writeInt(chatType);
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(id);
        dest.writeString(isBroadcastImg);
        dest.writeInt(linkType);
        dest.writeString(liveProgramName);
        dest.writeString(otherUrl);
        dest.writeString(recordUrl);
        dest.writeString(roomId);
        dest.writeString(shareUrl);
        dest.writeInt(shieldStatus);
        dest.writeString(title);
        dest.writeString(url);
        // openRecord is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(openRecord ? (byte) 1 : (byte) 0);
    }

    protected RTFLiveBean(Parcel in) {
        channelName = in.readString();
        chatRoomType = in.readInt();
        chatType = in.readInt();
        coverImg = in.readString();
        coverImg_s = in.readString();
        id = in.readString();
        isBroadcastImg = in.readString();
        linkType = in.readInt();
        liveProgramName = in.readString();
        otherUrl = in.readString();
        recordUrl = in.readString();
        roomId = in.readString();
        shareUrl = in.readString();
        shieldStatus = in.readInt();
        title = in.readString();
        url = in.readString();
        // Any nonzero byte reads back as true.
        openRecord = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel in) {
            return new RTFLiveBean(in);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };
}
