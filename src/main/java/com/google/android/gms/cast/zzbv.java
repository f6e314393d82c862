/*
 * Creator that rebuilds MediaError from a parcel: ids 2, 5 and 6 are strings, 3 is a long and 4 is
 * a nullable int. Unknown ids are skipped, and field 6 passes through CastUtils.UVVVUUV before the
 * constructor sees it.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbv implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.VUUUUVUV(parcel);
        String stringField2 = null;
        // Boxed so that an absent or null field 4 stays null instead of turning into 0.
        Integer intField4 = null;
        String stringField5 = null;
        long longField3 = 0L;
        String stringField6 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    stringField2 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 3:
                    longField3 = SafeParcelReader.UVVUUU(parcel, readInt);
                    break;
                case 4:
                    // A zero-size field means the value was written as null.
                    int size = SafeParcelReader.UUVUVVUVUUUUU(parcel, readInt);
                    if (size == 0) {
                        intField4 = null;
                        break;
                    }
                    // A non-zero size is handed to VUUVUVUVVVU with 4, the byte width of an int,
                    // before readInt takes the payload.
                    SafeParcelReader.VUUVUVUVVVU(parcel, size, 4);
                    intField4 = parcel.readInt();
                    break;
                case 5:
                    stringField5 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.VVVVUVVUVVUV(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.UVVUUVVVU(parcel, end);
        // Field 6 is the only value transformed, and if it never appeared the helper gets null;
        // for example, a parcel with only ids 2 and 3 passes that string and long, a null Integer,
        // and null for field 5.
        return new MediaError(stringField2, longField3, intField4, stringField5, CastUtils.UVVVUUV(stringField6));
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaError[i];
    }
}
