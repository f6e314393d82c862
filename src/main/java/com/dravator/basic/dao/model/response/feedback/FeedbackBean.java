/*
 * Holds one feedback entry with its reply and attachments, and moves it through an Android Parcel.
 * Attachments cross the Parcel as a plain list of path strings. writeToParcel flattens each
 * FeedbackAttachBean to its path, and the Parcel constructor wraps each path back into a new bean.
 * Write order and read order must match field by field.
 */
package com.dravator.basic.dao.model.response.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackBean implements Parcelable {
    private String content;
    private String createtime;
    private int replyStatus;
    private String replyContent;
    private List<FeedbackAttachBean> attachList;

    public FeedbackBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public List<FeedbackAttachBean> getAttachList() {
        return attachList;
    }

    protected FeedbackBean(Parcel in) {
        content = in.readString();
        createtime = in.readString();
        replyStatus = in.readInt();
        replyContent = in.readString();
        // Always builds a fresh list, so a bean written with a null attachList comes back with an
        // empty list, not null.
        attachList = new ArrayList<>();
        for (String path : in.createStringArrayList()) {
            attachList.add(new FeedbackAttachBean(path));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createtime);
        dest.writeInt(replyStatus);
        dest.writeString(replyContent);
        // A null attachList is written as an empty list rather than a null marker, so
        // createStringArrayList on the reading side never returns null into the for loop.
        ArrayList<String> paths = new ArrayList<>();
        if (attachList != null) {
            for (FeedbackAttachBean attach : attachList) {
                paths.add(attach.getPath());
            }
        }
        dest.writeStringList(paths);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel in) {
            return new FeedbackBean(in);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };
}
