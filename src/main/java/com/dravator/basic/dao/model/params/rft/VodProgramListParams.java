/*
 * Extends the paged list parameters with an optional program id and an integer sort order, adding
 * both after the inherited list entries in the request map and in the Parcel.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class VodProgramListParams extends BaseListParam {

    private String programId;
    /**
     * Starts at 0 and is always sent, so an unset sort goes out as "0".
     */
    private int sort;

    public VodProgramListParams() {
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only a non-null id adds the programId key, but sort is added either way; for example,
        // setSort(1) puts "1".
        if (programId != null) {
            map.put("programId", programId);
        }
        map.put("sort", String.valueOf(sort));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(programId);
        dest.writeInt(sort);
    }

    protected VodProgramListParams(Parcel in) {
        // super(in) restores the inherited list fields first, then programId and sort are read in
        // the order writeToParcel wrote them.
        super(in);
        programId = in.readString();
        sort = in.readInt();
    }

    public static final Creator<VodProgramListParams> CREATOR = new Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel in) {
            return new VodProgramListParams(in);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
        }
    };
}
