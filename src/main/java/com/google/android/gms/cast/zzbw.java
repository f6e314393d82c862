/*
 * Creator that rebuilds MediaInfo from a parcel. It reads field headers until the end position,
 * stores each known id from 2 to 18 in its own local, skips unknown ids, and finally calls the
 * MediaInfo constructor with all seventeen values. Strings, an int and two longs are read
 * directly. Metadata, the text track style and the VAST request are nested objects built by their
 * own CREATORs, while tracks, ad breaks and ad break clips are lists built element by element.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzbw implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new MediaInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.VUUUUVUV(parcel);
        String stringField2 = null;
        String stringField4 = null;
        MediaMetadata metadata = null;
        ArrayList tracks = null;
        TextTrackStyle textTrackStyle = null;
        String stringField9 = null;
        ArrayList adBreaks = null;
        ArrayList adBreakClips = null;
        String stringField12 = null;
        VastAdsRequest vastAdsRequest = null;
        String stringField15 = null;
        String stringField16 = null;
        String stringField17 = null;
        String stringField18 = null;
        // Absent numeric fields 3, 6 and 14 stay 0, and absent object fields stay null.
        long longField6 = 0L;
        long longField14 = 0L;
        int intField3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast takes the low 16 bits of the header as the field id, and the full
            // header is still passed to each read call.
            switch ((char) readInt) {
                case 2:
                    stringField2 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 3:
                    intField3 = SafeParcelReader.UVUVV(parcel, readInt);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 5:
                    metadata = (MediaMetadata) SafeParcelReader.UVVVUUUUU(parcel, readInt, MediaMetadata.CREATOR);
                    break;
                case 6:
                    longField6 = SafeParcelReader.UVVUUU(parcel, readInt);
                    break;
                case 7:
                    // Lists are read with the element type's CREATOR, here MediaTrack; adBreaks
                    // and adBreakClips use AdBreakInfo and AdBreakClipInfo the same way.
                    tracks = SafeParcelReader.UVVUUUVV(parcel, readInt, MediaTrack.CREATOR);
                    break;
                case 8:
                    textTrackStyle = (TextTrackStyle) SafeParcelReader.UVVVUUUUU(parcel, readInt, TextTrackStyle.CREATOR);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 10:
                    adBreaks = SafeParcelReader.UVVUUUVV(parcel, readInt, AdBreakInfo.CREATOR);
                    break;
                case 11:
                    adBreakClips = SafeParcelReader.UVVUUUVV(parcel, readInt, AdBreakClipInfo.CREATOR);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 13:
                    vastAdsRequest = (VastAdsRequest) SafeParcelReader.UVVVUUUUU(parcel, readInt, VastAdsRequest.CREATOR);
                    break;
                case 14:
                    longField14 = SafeParcelReader.UVVUUU(parcel, readInt);
                    break;
                case 15:
                    stringField15 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 16:
                    stringField16 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                case 18:
                    stringField18 = SafeParcelReader.UVVUVVVVVVUUUV(parcel, readInt);
                    break;
                default:
                    // Ids this creator does not know are skipped, so a parcel with extra fields
                    // still decodes.
                    SafeParcelReader.VVVVUVVUVVUV(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.UVVUUVVVU(parcel, end);
        // Arguments follow field id order, so id n is argument n-1; for example vastAdsRequest, id
        // 13, is the twelfth argument, and a new field must keep that position in the constructor.
        return new MediaInfo(stringField2, intField3, stringField4, metadata, longField6, tracks, textTrackStyle,
                stringField9, adBreaks, adBreakClips, stringField12, vastAdsRequest, longField14, stringField15,
                stringField16, stringField17, stringField18);
    }
}
