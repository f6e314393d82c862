/*
 * Holds a praise count, which callers may change through setPraiseNum, and a state value, and
 * parcels both ints after the superclass's fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {

    private int praiseNum;
    private int state;

    public CommentPraiseBean() {
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // praiseNum is written before state and must be read in that order, since both are plain
        // ints and a swap would exchange them without any error.
        dest.writeInt(praiseNum);
        dest.writeInt(state);
    }

    protected CommentPraiseBean(Parcel in) {
        super(in);
        praiseNum = in.readInt();
        state = in.readInt();
    }

    public static final Creator<CommentPraiseBean> CREATOR = new Creator<CommentPraiseBean>() {
        @Override
        public CommentPraiseBean createFromParcel(Parcel in) {
            return new CommentPraiseBean(in);
        }

        @Override
        public CommentPraiseBean[] newArray(int size) {
            return new CommentPraiseBean[size];
        }
    };
}
