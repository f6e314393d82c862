/*
 * List request parameters with nothing beyond BaseListParam; getMap and the parcel methods
 * delegate to the parent class.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class CommentListParams extends BaseListParam {

    public CommentListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads no extra values; any field added here must be written in writeToParcel and read in
     * this constructor in the same order.
     */
    protected CommentListParams(Parcel in) {
        super(in);
    }

    /**
     * Recreates instances through the Parcel constructor.
     */
    public static final Creator<CommentListParams> CREATOR = new Creator<CommentListParams>() {
        @Override
        public CommentListParams createFromParcel(Parcel in) {
            return new CommentListParams(in);
        }

        @Override
        public CommentListParams[] newArray(int size) {
            return new CommentListParams[size];
        }
    };
}
