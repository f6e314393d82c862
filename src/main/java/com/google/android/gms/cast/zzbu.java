/*
 * Creator that rebuilds LaunchOptions from a parcel, reading fields by id until the end position:
 * ids 2 and 4 are booleans, 3 is a string and 5 is a nested CredentialsData; other ids are
 * skipped.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbu implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LaunchOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.VUUUUVUV(parcel);
        // Missing fields keep these defaults, so an empty parcel yields false, null, false and
        // null.
        String stringField3 = null;
        boolean boolField2 = false;
        boolean boolField4 = false;
        CredentialsData credentials = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    boolField2 = SafeParcelReader.VUUVVVVVVVUU(parcel, readInt);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 4:
                    boolField4 = SafeParcelReader.VUUVVVVVVVUU(parcel, readInt);
                    break;
                case 5:
                    // The nested object is built by CredentialsData.CREATOR, so that creator reads
                    // its layout.
                    credentials = (CredentialsData) SafeParcelReader.UVVVUUUUU(parcel, readInt, CredentialsData.CREATOR);
                    break;
                default:
                    SafeParcelReader.VVVVUVVUVVUV(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.UVVUUVVVU(parcel, end);
        // Arguments follow field id order, 2 to 5.
        return new LaunchOptions(boolField2, stringField3, boolField4, credentials);
    }
}
