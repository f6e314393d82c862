/*
 * Maps string keys to LabelExtendedBean values, each holding a name and a code-info string, and
 * sends the map through an Android Parcel. The writer puts the entry count first, then each key
 * followed by its value written with writeParcelable. The Parcel constructor reads the count and
 * then that many key/value pairs into a new HashMap. LabelExtendedBean writes its two strings in a
 * fixed order that its own Parcel constructor mirrors.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class NewsLabelNewBean implements Parcelable {

    private Map< String, LabelExtendedBean > EXTENDED_ATTRIBUTES = new HashMap<>();

    public NewsLabelNewBean() {
    }

    public Map< String, LabelExtendedBean > getEXTENDED_ATTRIBUTES() {
        return EXTENDED_ATTRIBUTES;
    }

    /**
     * Stores the given map as is, so null is accepted; writeToParcel then writes a count of 0 and
     * no entries.
     */
    public void setEXTENDED_ATTRIBUTES( Map< String, LabelExtendedBean > EXTENDED_ATTRIBUTES ) {
        this.EXTENDED_ATTRIBUTES = EXTENDED_ATTRIBUTES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        // The count and the entries must agree. For a map with 3 entries this writes 3 and then
        // three key/value pairs, and the reader loops exactly 3 times.
        dest.writeInt(EXTENDED_ATTRIBUTES ==null?0: EXTENDED_ATTRIBUTES.size());
        if (EXTENDED_ATTRIBUTES != null) {
            for (Map.Entry< String, LabelExtendedBean > entry : EXTENDED_ATTRIBUTES.entrySet()) {
                dest.writeString(entry.getKey());
                // writeParcelable stores the value's class name ahead of its fields, so a null
                // value is kept and reads back as null.
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }


    public NewsLabelNewBean(Parcel p) {
        int size = p.readInt();
        EXTENDED_ATTRIBUTES = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = p.readString();
            // LabelExtendedBean's class loader resolves the class name that writeParcelable stored
            // for each value.
            LabelExtendedBean value = p.readParcelable(LabelExtendedBean.class.getClassLoader());
            EXTENDED_ATTRIBUTES.put(key, value);
        }
    }

    public static final Creator< NewsLabelNewBean > CREATOR = new Creator< NewsLabelNewBean >() {

        @Override
        public NewsLabelNewBean createFromParcel( Parcel source ) {
            return new NewsLabelNewBean(source);
        }

        @Override
        public NewsLabelNewBean[] newArray( int size ) {
            return new NewsLabelNewBean[size];
        }
    };

    /**
     * Pairs a name with a code-info string. writeToParcel stores the name before the code info,
     * and the Parcel constructor reads them in that same order.
     */
    public static class LabelExtendedBean implements Parcelable {

        private String labelExtendedName;
        private String labelExtendedCodeInfo;

        public String getLabelExtendedCodeInfo() {
            return labelExtendedCodeInfo;
        }

        public String getLabelExtendedName() {
            return labelExtendedName;
        }

        public void setLabelExtendedCodeInfo( String labelExtendedCodeInfo ) {
            this.labelExtendedCodeInfo = labelExtendedCodeInfo;
        }

        public void setLabelExtendedName( String labelExtendedName ) {
            this.labelExtendedName = labelExtendedName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags ) {
            dest.writeString(this.labelExtendedName);
            dest.writeString(this.labelExtendedCodeInfo);
        }

        public LabelExtendedBean(Parcel in) {
            this.labelExtendedName = in.readString();
            this.labelExtendedCodeInfo = in.readString();
        }

        public static final Creator<LabelExtendedBean> CREATOR = new Creator<LabelExtendedBean>() {
            @Override
            public LabelExtendedBean createFromParcel( Parcel source ) {
                return new LabelExtendedBean(source);
            }

            @Override
            public LabelExtendedBean[] newArray( int size ) {
                return new LabelExtendedBean[size];
            }
        };
    }
}
