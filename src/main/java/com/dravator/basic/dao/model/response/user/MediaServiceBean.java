/*
 * Parcelable entry for one media service: a code, a name, a list of RuleBean and a selsect flag.
 * Parceling writes and reads them in that order. The rule list is parceled element by element
 * through RuleBean's own Parcelable support.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MediaServiceBean implements Parcelable {

    private String code;
    private String name;
    private List<RuleBean> rule;
    private boolean selsect;

    public MediaServiceBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    /**
     * Getter keeps the selsect field name as it stands; it returns false unless the field was set.
     */
    public boolean isSelsect() {
        return selsect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        // The rule list sits between name and the flag byte. The reader must consume it with
        // RuleBean.CREATOR before it reads the flag, or the byte would be taken from the wrong
        // place.
        dest.writeTypedList(rule);
        dest.writeByte(selsect ? (byte) 1 : (byte) 0);
    }

    protected MediaServiceBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        rule = in.createTypedArrayList(RuleBean.CREATOR);
        // Flag stored as one byte; any nonzero value reads back as true.
        selsect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaServiceBean> CREATOR = new Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel in) {
            return new MediaServiceBean(in);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
