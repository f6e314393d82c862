/*
 * Holds one record of string fields, int status fields and long time fields, and copies it through
 * an Android Parcel field by field. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order. That order is not the declaration order: describe and detailJsonUrl are
 * declared first but are written and read last. CREATOR rebuilds records through the Parcel
 * constructor, which is the only constructor the class declares.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class MinshengBean implements Parcelable {

    /**
     * Declared first, yet this is the last field written to and read from the Parcel.
     */
    private String detailJsonUrl;

    private String describe;
    /**
     * The status and type values are plain ints with no range check here, so any value passes
     * through a Parcel round trip unchanged.
     */
    private int acceptStatus;
    /**
     * Time fields are longs and go through writeLong and readLong, so the full 64-bit value
     * survives the Parcel round trip.
     */
    private long acceptTime;
    private int accepterType;
    private String code;
    private String content;
    private String departmentId;
    private String departmentName;
    private int evaluateStatus;
    private int eventRating;
    private String id;
    private int replyStatus;
    private long replyTime;
    private int reviewStatus;
    private long reviewTime;
    private String streetAddress;
    private long submitTime;
    private String title;
    private String userId;
    private String userMobile;
    private String userNickname;

    public int getAcceptStatus() {
        return acceptStatus;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public int getAccepterType() {
        return accepterType;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public int getEventRating() {
        return eventRating;
    }

    public String getId() {
        return id;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public long getReviewTime() {
        return reviewTime;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setAcceptStatus(int acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setAccepterType(int accepterType) {
        this.accepterType = accepterType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDetailJsonUrl() {
        return detailJsonUrl;
    }

    public void setDetailJsonUrl(String detailJsonUrl) {
        this.detailJsonUrl = detailJsonUrl;
    }

    public void setEventRating(int eventRating) {
        this.eventRating = eventRating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.acceptStatus);
        dest.writeLong(this.acceptTime);
        dest.writeInt(this.accepterType);
        dest.writeString(this.code);
        dest.writeString(this.content);
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeInt(this.evaluateStatus);
        dest.writeInt(this.eventRating);
        dest.writeString(this.id);
        dest.writeInt(this.replyStatus);
        dest.writeLong(this.replyTime);
        dest.writeInt(this.reviewStatus);
        dest.writeLong(this.reviewTime);
        dest.writeString(this.streetAddress);
        dest.writeLong(this.submitTime);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeString(this.userMobile);
        dest.writeString(this.userNickname);
        // Written after userNickname even though it is declared near the top of the class; the
        // Parcel constructor reads it at this same position.
        dest.writeString(this.describe);
        dest.writeString(this.detailJsonUrl);
    }

    /**
     * Mirrors writeToParcel step by step. Reading an int where a long was written, or swapping two
     * lines, shifts every later field and corrupts its value.
     */
    public MinshengBean(Parcel in) {
        this.acceptStatus = in.readInt();
        this.acceptTime = in.readLong();
        this.accepterType = in.readInt();
        this.code = in.readString();
        this.content = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.evaluateStatus = in.readInt();
        this.eventRating = in.readInt();
        this.id = in.readString();
        this.replyStatus = in.readInt();
        this.replyTime = in.readLong();
        this.reviewStatus = in.readInt();
        this.reviewTime = in.readLong();
        this.streetAddress = in.readString();
        this.submitTime = in.readLong();
        this.title = in.readString();
        this.userId = in.readString();
        this.userMobile = in.readString();
        this.userNickname = in.readString();
        this.describe = in.readString();
        this.detailJsonUrl = in.readString();
    }

    /**
     * Lets Android rebuild a MinshengBean from a Parcel through the Parcel constructor, or
     * allocate an array of them.
     */
    public static final Creator<MinshengBean> CREATOR = new Creator<MinshengBean>() {
        @Override
        public MinshengBean createFromParcel(Parcel source) {
            return new MinshengBean(source);
        }

        @Override
        public MinshengBean[] newArray(int size) {
            return new MinshengBean[size];
        }
    };
}
