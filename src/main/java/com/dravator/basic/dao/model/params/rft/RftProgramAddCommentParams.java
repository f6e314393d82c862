/*
 * Holds a program id and comment text for adding a comment to a program, turns them into request
 * map entries, and carries them across a Parcel after the base class's own data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RftProgramAddCommentParams extends BaseParam {

    private String programId;
    private String txt;

    public RftProgramAddCommentParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries are filled first, then both keys are put unconditionally, so an unset field
        // appears in the map with a null value rather than being left out.
        super.getMap();
        map.put("programId", programId);
        map.put("txt", txt);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The subclass strings follow the base data in this exact order, and the Parcel
        // constructor must read them back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(programId);
        dest.writeString(txt);
    }

    protected RftProgramAddCommentParams(Parcel in) {
        super(in);
        programId = in.readString();
        txt = in.readString();
    }

    public static final Creator<RftProgramAddCommentParams> CREATOR = new Creator<RftProgramAddCommentParams>() {
        @Override
        public RftProgramAddCommentParams createFromParcel(Parcel in) {
            return new RftProgramAddCommentParams(in);
        }

        @Override
        public RftProgramAddCommentParams[] newArray(int size) {
            return new RftProgramAddCommentParams[size];
        }
    };
}
