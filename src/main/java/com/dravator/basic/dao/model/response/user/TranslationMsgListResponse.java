/*
 * Wraps a list of TranslationMsgListBean items on top of BaseResponse and parcels that list after
 * the parent's data, so it can pass between Android components.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TranslationMsgListResponse extends BaseResponse {

    private List<TranslationMsgListBean> list;

    public TranslationMsgListResponse() {
    }

    public List<TranslationMsgListBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes through writeValue, which chooses its encoding from the runtime type of
        // the list and of its items.
        dest.writeValue(list);
    }

    protected TranslationMsgListResponse(Parcel in) {
        super(in);
        // readValue returns an Object, which is cast here to a raw List without checking element
        // types. This class's loader is passed for any types readValue must load.
        list = (List) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<TranslationMsgListResponse> CREATOR = new Creator<TranslationMsgListResponse>() {
        @Override
        public TranslationMsgListResponse createFromParcel(Parcel in) {
            return new TranslationMsgListResponse(in);
        }

        @Override
        public TranslationMsgListResponse[] newArray(int size) {
            return new TranslationMsgListResponse[size];
        }
    };
}
