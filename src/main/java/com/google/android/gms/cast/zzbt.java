/*
 * Creator that rebuilds zzbs from a parcel: it keeps the int in field id 2, skips every other
 * field, and passes 0 when field 2 is missing.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbt implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.VUUUUVUV(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and those are compared as the
            // field id.
            if (((char) readInt) != 2) {
                SafeParcelReader.VVVVUVVUVVUV(parcel, readInt);
            } else {
                i = SafeParcelReader.UVUVV(parcel, readInt);
            }
        }
        SafeParcelReader.UVVUUVVVU(parcel, end);
        return new zzbs(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbs[i];
    }
}
