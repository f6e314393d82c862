/*
 * Builds the request map for a VOD "more" list from an optional keyword and an integer type that
 * is always sent, and mirrors both through a Parcel after the base data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/** The "more" list of a VOD category or search word: its key and whether it lists videos (1) or audio (2). */
public class VodMoreListParams extends BaseParam {

    private String keyword;
    /**
     * Defaults to 0 when setType is never called, and that 0 is still sent.
     */
    private int type;

    public VodMoreListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // Sent even when unset: the default int 0 becomes "0", while setType(2) yields "2".
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(keyword);
        dest.writeInt(type);
    }

    protected VodMoreListParams(Parcel in) {
        super(in);
        keyword = in.readString();
        // The int is read after the keyword, which matches the order in writeToParcel.
        type = in.readInt();
    }

    public static final Creator<VodMoreListParams> CREATOR = new Creator<VodMoreListParams>() {
        @Override
        public VodMoreListParams createFromParcel(Parcel in) {
            return new VodMoreListParams(in);
        }

        @Override
        public VodMoreListParams[] newArray(int size) {
            return new VodMoreListParams[size];
        }
    };
}
