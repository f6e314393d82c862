/*
 * Holds a list of keyword strings returned by a search and carries it through a Parcel after the
 * superclass's fields.
 */
package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SearchKeywordResponse extends BaseResponse {

    private List<String> data;

    public SearchKeywordResponse() {
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList keeps a null list as null and an empty one as empty when
        // createStringArrayList reads it back. The read must follow super(in) so the stream stays
        // aligned.
        dest.writeStringList(data);
    }

    protected SearchKeywordResponse(Parcel in) {
        super(in);
        data = in.createStringArrayList();
    }

    public static final Creator<SearchKeywordResponse> CREATOR = new Creator<SearchKeywordResponse>() {
        @Override
        public SearchKeywordResponse createFromParcel(Parcel in) {
            return new SearchKeywordResponse(in);
        }

        @Override
        public SearchKeywordResponse[] newArray(int size) {
            return new SearchKeywordResponse[size];
        }
    };
}
