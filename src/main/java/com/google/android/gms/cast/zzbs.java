/*
 * Parcelable value holding one int, zza, written as field id 2; zzbt reads it back. Equality and
 * hash use only zza, and toString names the known values.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

@ShowFirstParty
@SafeParcelable.Class
@SafeParcelable.Reserved
public final class zzbs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbs> CREATOR = new zzbt();
    @SafeParcelable.Field
    private final int zza;

    /**
     * The no-argument form stores 0, which toString prints as STRONG.
     */
    public zzbs() {
        this.zza = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbs)) {
            return false;
        }
        return this.zza == ((zzbs) obj).zza;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.zza)});
    }

    @Override
    public final String toString() {
        int i = this.zza;
        // Nested ternary: 0 gives STRONG, 2 gives INVISIBLE, and any other value, such as 1, gives
        // UNKNOWN.
        return UUUUUVUUVVVVV.UVVVUUV_2.VVUUUVUVV("joinOptions(connectionType=", i != 0 ? i != 2 ? "UNKNOWN" : "INVISIBLE" : "STRONG", ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.UVVUUUVV(20293, parcel);
        int i2 = this.zza;
        // Field id 2 with a 4-byte payload for the int; the id must match the one zzbt looks for.
        SafeParcelWriter.VUUVVVVVVVUU(parcel, 2, 4);
        parcel.writeInt(i2);
        // Closes the object begun above, using the value UVVUUUVV returned.
        SafeParcelWriter.UVVUUVVVU(header, parcel);
    }

    public zzbs(int i) {
        this.zza = i;
    }
}
