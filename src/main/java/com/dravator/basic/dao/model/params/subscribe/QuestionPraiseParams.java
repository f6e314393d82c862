/*
 * Carries one id for a request. getMap adds it to the BaseParam map only when it is set, and
 * writeToParcel appends it after the superclass data, where the Parcel constructor reads it back.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class QuestionPraiseParams extends BaseParam {

    private String id;

    public QuestionPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id leaves the key out, so a request built before setId is called carries only the
        // parent's entries.
        if (id != null) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
    }

    protected QuestionPraiseParams(Parcel in) {
        super(in);
        id = in.readString();
    }

    public static final Creator<QuestionPraiseParams> CREATOR = new Creator<QuestionPraiseParams>() {
        @Override
        public QuestionPraiseParams createFromParcel(Parcel in) {
            return new QuestionPraiseParams(in);
        }

        @Override
        public QuestionPraiseParams[] newArray(int size) {
            return new QuestionPraiseParams[size];
        }
    };
}
