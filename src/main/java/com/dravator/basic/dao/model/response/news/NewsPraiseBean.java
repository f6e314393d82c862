/*
 * BaseResponse subclass that adds one settable String id and Parcel support. The base fields are
 * written and read before id, which keeps both sides aligned.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {

    private String id;

    public NewsPraiseBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id goes after everything BaseResponse wrote, matching the read that follows
        // super(in). A null id comes back as null.
        dest.writeString(id);
    }

    protected NewsPraiseBean(Parcel in) {
        super(in);
        id = in.readString();
    }

    public static final Creator<NewsPraiseBean> CREATOR = new Creator<NewsPraiseBean>() {
        @Override
        public NewsPraiseBean createFromParcel(Parcel in) {
            return new NewsPraiseBean(in);
        }

        @Override
        public NewsPraiseBean[] newArray(int size) {
            return new NewsPraiseBean[size];
        }
    };
}
