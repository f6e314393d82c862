/*
 * Defines a parcelable with no fields and a nested parcelable T that also has none. Both write
 * nothing to the Parcel and read nothing back, so each round trip just yields a fresh empty
 * instance, and each keeps its own public CREATOR so Android can rebuild it by type.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeNodeBeanResult implements Parcelable {

    public TimeNodeBeanResult() {
    }

    /**
     * Writes nothing; a field added later must be written here and read in the Parcel constructor
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected TimeNodeBeanResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeNodeBeanResult> CREATOR = new Creator<TimeNodeBeanResult>() {
        @Override
        public TimeNodeBeanResult createFromParcel(Parcel in) {
            return new TimeNodeBeanResult(in);
        }

        @Override
        public TimeNodeBeanResult[] newArray(int size) {
            return new TimeNodeBeanResult[size];
        }
    };

    /**
     * T is static, so it holds no reference to an outer TimeNodeBeanResult and can be created and
     * parcelled on its own.
     */
    public static class T implements Parcelable {

        public T() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected T(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A nested Parcelable needs its own CREATOR; the outer CREATOR only builds
         * TimeNodeBeanResult.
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
