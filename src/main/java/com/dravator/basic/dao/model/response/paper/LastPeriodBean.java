/*
 * Holds one period's eight string fields and an optional PaperPeriodResult; the strings go through
 * the Parcel code in one fixed order, while the PaperPeriodResult is attached and read back only
 * through setPaperData and getPaperData.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

/** A paper's period. Parcelable: the period picker hands a picked period to the e-paper page (paperData stays behind). */
public class LastPeriodBean implements Parcelable {

    /**
     * The two counts are strings, not numbers, so any arithmetic on them needs parsing first.
     */
    private String articleCount;
    private String code;
    private PaperPeriodResult paperData;
    private String editionCount;
    private String id;
    private String name;
    private String periodImg;
    private String periodTime;
    private String url;

    public LastPeriodBean() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them and skips paperData, so a copy
     * rebuilt from a Parcel returns null from getPaperData until setPaperData is called.
     */
    protected LastPeriodBean(Parcel in) {
        articleCount = in.readString();
        code = in.readString();
        editionCount = in.readString();
        id = in.readString();
        name = in.readString();
        periodImg = in.readString();
        periodTime = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleCount);
        dest.writeString(code);
        dest.writeString(editionCount);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(periodImg);
        dest.writeString(periodTime);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a LastPeriodBean from a Parcel by delegating to the protected
     * constructor.
     */
    public static final Creator<LastPeriodBean> CREATOR = new Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel in) {
            return new LastPeriodBean(in);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };

    public String getArticleCount() {
        return articleCount;
    }

    public String getCode() {
        return code;
    }

    /** The period's detail once loaded; kept so the page is not requested again. */
    public PaperPeriodResult getPaperData() {
        return paperData;
    }

    public void setPaperData(PaperPeriodResult paperData) {
        this.paperData = paperData;
    }

    public String getEditionCount() {
        return editionCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public String getUrl() {
        return url;
    }
}
