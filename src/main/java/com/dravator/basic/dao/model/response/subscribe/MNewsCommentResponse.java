/*
 * Holds one entry with content, an id, a user name, praise and state values, a level and child
 * entries of the same type in list, and round-trips it through a Parcel. writeToParcel and the
 * Parcel constructor visit the base fields first and then the own fields in one fixed order. The
 * setters for childNum, isPraise, praiseNum and list let callers update an entry in place.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentResponse extends BaseResponse {

    private int childNum;
    private String content;
    private String id;
    private int isPraise;
    private int level;
    /**
     * Children use this same class, so a tree of any depth is written and read recursively through
     * writeTypedList and the CREATOR below.
     */
    private List<com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse> list;
    private int praiseNum;
    private int state;
    private String userName;

    public MNewsCommentResponse() {
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLevel() {
        return level;
    }

    public List<com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(childNum);
        dest.writeString(content);
        dest.writeString(id);
        dest.writeInt(isPraise);
        dest.writeInt(level);
        // The list sits between level and praiseNum in the stream; moving this line without moving
        // the matching read shifts every later field.
        dest.writeTypedList(list);
        dest.writeInt(praiseNum);
        dest.writeInt(state);
        dest.writeString(userName);
    }

    protected MNewsCommentResponse(Parcel in) {
        super(in);
        childNum = in.readInt();
        content = in.readString();
        id = in.readString();
        isPraise = in.readInt();
        level = in.readInt();
        // Recursion stops at entries whose list is null or empty, because createTypedArrayList
        // then returns null or an empty list without calling the CREATOR.
        list = in.createTypedArrayList(com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse.CREATOR);
        praiseNum = in.readInt();
        state = in.readInt();
        userName = in.readString();
    }

    public static final Creator<MNewsCommentResponse> CREATOR = new Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel in) {
            return new MNewsCommentResponse(in);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };
}
