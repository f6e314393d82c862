/*
 * Parcelable pair of item id and item name, used as the item part of CustomEventParams, with a set
 * of fixed three-digit item id constants.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomEventItemInfo  implements Parcelable{
    public String itemId;//条目id
    public String itemName;//条目名称

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemId is written before itemName, and createFromParcel must read them in that same
        // order.
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomEventItemInfo> CREATOR = new Creator<CustomEventItemInfo>() {
        @Override
        public CustomEventItemInfo createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor, then filled from the Parcel.
            CustomEventItemInfo customEventItemInfo = new CustomEventItemInfo();
            customEventItemInfo.itemId = in.readString();
            customEventItemInfo.itemName = in.readString();
            return customEventItemInfo;
        }

        @Override
        public CustomEventItemInfo[] newArray(int size) {
            return new CustomEventItemInfo[size];
        }
    };
    /**
     * 001: 精准医疗
     * 002: 疫苗问答
     * 003: 名医课堂
     * 004：在线问诊
     * 005：应急地图
     * 006: 微课
     * 007：互动游戏
     * 008 垃圾回收
     * 009 成人挑战
     */
    public static final String PRECISION_DOCTOR_ID = "001";//精准医疗
    /**
     * These ids are zero-padded strings, so they must be compared with equals and kept padded; "1"
     * is not equal to "001".
     */
    public static final String VACCINATION_ID = "002";//疫苗问答
    public static final String DOCTOR_CLASSROOM_ID = "003";//名医课堂
    public static final String DOCTOR_INQUIRY_ID = "004";//在线问诊
    public static final String EMERGENCY_MAP_ID = "005";//应急地图
    public static final String MICRO_CLASS_ID = "006";//微课
    public static final String INTERACTIVE_GAME_ID = "007";//互动游戏
    public static final String GARBAGE_RECYCLING_ID = "008";//垃圾回收
    public static final String ADULT_CHALLENGE_ID = "009";//成人挑战
}
