/*
 * Wraps a search result whose payload sits in a nested DataBean holding an untyped list. The
 * response parcels its superclass fields and then the DataBean, and the DataBean parcels its list
 * by runtime type. As a result, getData().getList() yields a raw List whose element types are
 * whatever was parceled, and callers cast each element.
 */
package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SearchBaseListResponse<T> extends BaseResponse {

    private com.dravator.basic.dao.model.response.search.SearchBaseListResponse.DataBean data;

    public SearchBaseListResponse() {
    }

    public com.dravator.basic.dao.model.response.search.SearchBaseListResponse.DataBean getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the DataBean's class name before its contents, so a null data is
        // written as a null name and read back as null.
        dest.writeParcelable(data, flags);
    }

    protected SearchBaseListResponse(Parcel in) {
        super(in);
        data = in.readParcelable(com.dravator.basic.dao.model.response.search.SearchBaseListResponse.DataBean.class.getClassLoader());
    }

    public static final Creator<SearchBaseListResponse> CREATOR = new Creator<SearchBaseListResponse>() {
        @Override
        public SearchBaseListResponse createFromParcel(Parcel in) {
            return new SearchBaseListResponse(in);
        }

        @Override
        public SearchBaseListResponse[] newArray(int size) {
            return new SearchBaseListResponse[size];
        }
    };

    public static class DataBean implements Parcelable {

        private List list;

        public DataBean() {
        }

        public List getList() {
            return list;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags the list with its type and writes each element by its own runtime
            // type, so every element must be a kind Parcel can write, such as a String, a boxed
            // number or a Parcelable.
            dest.writeValue(list);
        }

        protected DataBean(Parcel in) {
            // Reading with this class's loader lets Parcelable elements be located by class name.
            // The cast to List holds because writeValue stored a List or null.
            list = (List) in.readValue(getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
