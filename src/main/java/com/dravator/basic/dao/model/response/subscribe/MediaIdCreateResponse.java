/*
 * Carries a list of strings and moves it through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MediaIdCreateResponse extends BaseResponse {

    private List<String> list;

    public MediaIdCreateResponse() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList stores the size and then each string; a null list is written as a marker
        // that createStringArrayList below turns back into null.
        dest.writeStringList(list);
    }

    protected MediaIdCreateResponse(Parcel in) {
        super(in);
        // Must stay right after super(in), matching the write order.
        list = in.createStringArrayList();
    }

    public static final Creator<MediaIdCreateResponse> CREATOR = new Creator<MediaIdCreateResponse>() {
        @Override
        public MediaIdCreateResponse createFromParcel(Parcel in) {
            return new MediaIdCreateResponse(in);
        }

        @Override
        public MediaIdCreateResponse[] newArray(int size) {
            return new MediaIdCreateResponse[size];
        }
    };
}
