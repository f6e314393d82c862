/*
 * Carries a list of MiniProgramBean items on top of the common response fields, so the result can
 * be passed through an Android Parcel. The base fields are written first and the typed list after
 * them. Both the Parcel constructor and readFromParcel read them back in that same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;

import java.util.List;

public class MiniProgramBeanResult extends BaseResponse {

    private List<MiniProgramBean> list;

    public MiniProgramBeanResult() {
        super();
    }

    public List<MiniProgramBean> getList() {
        return list;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // This read must stay after the base read, because the list sits after the base fields in
        // the Parcel and the reads must follow the write order.
        list = in.createTypedArrayList(MiniProgramBean.CREATOR);
    }

    public void setList(List<MiniProgramBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
    }

    public MiniProgramBeanResult(Parcel in) {
        super(in);
        list = in.createTypedArrayList(MiniProgramBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator< MiniProgramBeanResult > CREATOR =
            new Creator< MiniProgramBeanResult >() {

                @Override
                public MiniProgramBeanResult createFromParcel(Parcel in) {
                    return new MiniProgramBeanResult(in);
                }

                @Override
                public MiniProgramBeanResult[] newArray(int size) {
                    return new MiniProgramBeanResult[size];
                }
            };
}
