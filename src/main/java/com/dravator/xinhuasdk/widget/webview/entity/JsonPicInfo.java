/*
 * Carries an image URL and title as a Parcelable: writeToParcel writes both strings, and CREATOR
 * rebuilds an instance, or an array of null slots, from a Parcel.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonPicInfo
        implements Parcelable
{
  private String imgUrl;
  private String imgTitle;

  public JsonPicInfo(Parcel in)
  {
    // Reads happen in the order writeToParcel writes; reading the title first would swap imgUrl
    // and imgTitle.
    this.imgUrl = in.readString();
    this.imgTitle = in.readString();
  }

  @Override
  public final int describeContents()
  {
    // Zero tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(this.imgUrl);
    dest.writeString(this.imgTitle);
  }

  public static final Parcelable.Creator<JsonPicInfo> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final JsonPicInfo[] newArray(int size) {
      return new JsonPicInfo[size];
    }

    @Override
    public final JsonPicInfo createFromParcel(Parcel source) {
      return new JsonPicInfo(source);
    }
  };
}
