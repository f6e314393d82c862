/*
 * Parcelable description of a mini program, with four strings: icon, name, original id and
 * original URL. They are parceled in that fixed order. It also nests T, a Parcelable with no
 * fields whose write and read both do nothing, so T's own writeToParcel adds no bytes of its own.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniProgramBean implements Parcelable {

    private String icon;
    private String name;
    private String originalId;
    private String originalUrl;

    public MiniProgramBean() {
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parceled layout. The constructor reads icon, name, originalId and
        // originalUrl in the same order, and any change must be made on both sides.
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(originalId);
        dest.writeString(originalUrl);
    }

    protected MiniProgramBean(Parcel in) {
        icon = in.readString();
        name = in.readString();
        originalId = in.readString();
        originalUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MiniProgramBean> CREATOR = new Creator<MiniProgramBean>() {
        @Override
        public MiniProgramBean createFromParcel(Parcel in) {
            return new MiniProgramBean(in);
        }

        @Override
        public MiniProgramBean[] newArray(int size) {
            return new MiniProgramBean[size];
        }
    };

    /**
     * Parcelable with no state. Its writeToParcel is empty and its Parcel constructor reads
     * nothing, so every instance rebuilt from a parcel is the same as a new one.
     */
    public static class T implements Parcelable {

        public T() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Reads nothing, matching the empty writeToParcel. Giving T a field means writing it there
         * and reading it here in the same position.
         */
        protected T(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createFromParcel builds a T through the Parcel constructor, which consumes no bytes;
         * newArray sizes arrays for typed-array reads.
         */
        public static final Creator<T> CREATOR = new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return new T(in);
            }

            @Override
            public T[] newArray(int size) {
                return new T[size];
            }
        };
    }
}
