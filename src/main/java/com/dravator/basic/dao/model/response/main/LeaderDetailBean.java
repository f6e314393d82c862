/*
 * Parcelable detail record built on BaseResponse: six strings and one int flag, each exposed by a
 * getter. writeToParcel lets the base class write its part first and then appends the seven
 * fields. The protected Parcel constructor reads them back in that same order, and CREATOR routes
 * unparcelling to that constructor. The public no-arg constructor leaves every string null and
 * isShowDetail at 0.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse {

    private String administrativeLevel;
    private String detailHtml;
    private int isShowDetail;
    private String jobIntroduction;
    private String labelCode;
    private String leaderIcon;
    private String leaderName;

    public LeaderDetailBean() {
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public String getJobIntroduction() {
        return jobIntroduction;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first so that super(in) in the Parcel constructor finds it at the
        // start of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(administrativeLevel);
        dest.writeString(detailHtml);
        dest.writeInt(isShowDetail);
        dest.writeString(jobIntroduction);
        dest.writeString(labelCode);
        dest.writeString(leaderIcon);
        dest.writeString(leaderName);
    }

    /**
     * Must read exactly what writeToParcel wrote, type by type. Moving the readInt for
     * isShowDetail up one line, for example, would read string bytes as an int and shift every
     * later field.
     */
    protected LeaderDetailBean(Parcel in) {
        super(in);
        administrativeLevel = in.readString();
        detailHtml = in.readString();
        isShowDetail = in.readInt();
        jobIntroduction = in.readString();
        labelCode = in.readString();
        leaderIcon = in.readString();
        leaderName = in.readString();
    }

    public static final Creator<LeaderDetailBean> CREATOR = new Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel in) {
            return new LeaderDetailBean(in);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
