/*
 * Parcelable site configuration built on BaseResponse: 40 fields of strings, int codes, two lists
 * and one nested TopNewsInfo, each exposed by a getter and none by a setter. writeToParcel writes
 * the base part and then every field in declaration order. The protected Parcel constructor reads
 * them back in that same order, using the read call that matches each write, and CREATOR hands
 * unparcelling to that constructor. A field added to one method has to be added at the same
 * position in the other, or every later read is shifted onto the wrong bytes.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class RequestSiteInfoResult extends BaseResponse {

    private String adJsonPath;
    private String agreementUrl;
    private int appStyle;
    private int carouselType;
    /**
     * Parcelled with writeValue and readValue, unlike microAppList, which goes through writeList
     * and readArrayList.
     */
    private List<ChannelJson> channelsJson;
    private int commentSortStyle;
    private String defaultShareDesc;
    private String description;
    private String downloadUrl;
    private String ejectJsonPath;
    private String expandInfo;
    private String extendConfigInfo;
    private String floatJsonPath;
    private String homeBackgroundImg;
    private String hpbUrl;
    private String id;
    private String imageRadian;
    private String isAndriodStoreCheck;
    private int isOpenHpb;
    private String isOpenPaiPai;
    private String lesseeId;
    private int listStyle;
    private String listviewRatio;
    private int listviewType;
    private String logo;
    /**
     * The element type AppMicroData also supplies the class loader used when this list is read
     * back.
     */
    private List<AppMicroData> microAppList;
    private String name;
    private String objectStorage;
    private String openMarket;
    private String payAbility;
    private int playBtPosition;
    private String privacyStatementUrl;
    private int reporterCardStyle;
    private String siteStaticVersion;
    private String siteVersion;
    private int splitLine;
    private String themeColor;
    /**
     * Parcelled as a nested Parcelable, so TopNewsInfo's own writeToParcel and CREATOR decide its
     * bytes.
     */
    private TopNewsInfo topNewsInfo;
    private String version;
    private String versionJsonPath;

    public RequestSiteInfoResult() {
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public int getAppStyle() {
        return appStyle;
    }

    public int getCarouselType() {
        return carouselType;
    }

    /**
     * Declared with a raw List, so callers see the elements as Object.
     */
    public List getChannelsJson() {
        return channelsJson;
    }

    public int getCommentSortStyle() {
        return commentSortStyle;
    }

    public String getDefaultShareDesc() {
        return defaultShareDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public String getExpandInfo() {
        return expandInfo;
    }

    public String getExtendConfigInfo() {
        return extendConfigInfo;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getHomeBackgroundImg() {
        return homeBackgroundImg;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public String getId() {
        return id;
    }

    public String getImageRadian() {
        return imageRadian;
    }

    public String getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public String getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public String getName() {
        return name;
    }

    public String getObjectStorage() {
        return objectStorage;
    }

    public String getOpenMarket() {
        return openMarket;
    }

    public String getPayAbility() {
        return payAbility;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public String getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first because the constructor's super(in) consumes it before reading
        // adJsonPath.
        super.writeToParcel(dest, flags);
        dest.writeString(adJsonPath);
        dest.writeString(agreementUrl);
        dest.writeInt(appStyle);
        dest.writeInt(carouselType);
        // writeValue puts a type tag before the list and then writes the size and each element
        // with its own tag. A null list becomes a single null tag and reads back as null.
        dest.writeValue(channelsJson);
        dest.writeInt(commentSortStyle);
        dest.writeString(defaultShareDesc);
        dest.writeString(description);
        dest.writeString(downloadUrl);
        dest.writeString(ejectJsonPath);
        dest.writeString(expandInfo);
        dest.writeString(extendConfigInfo);
        dest.writeString(floatJsonPath);
        dest.writeString(homeBackgroundImg);
        dest.writeString(hpbUrl);
        dest.writeString(id);
        dest.writeString(imageRadian);
        dest.writeString(isAndriodStoreCheck);
        dest.writeInt(isOpenHpb);
        dest.writeString(isOpenPaiPai);
        dest.writeString(lesseeId);
        dest.writeInt(listStyle);
        dest.writeString(listviewRatio);
        dest.writeInt(listviewType);
        dest.writeString(logo);
        // writeList writes -1 for a null list; otherwise it writes the size followed by each
        // element through writeValue.
        dest.writeList(microAppList);
        dest.writeString(name);
        dest.writeString(objectStorage);
        dest.writeString(openMarket);
        dest.writeString(payAbility);
        dest.writeInt(playBtPosition);
        dest.writeString(privacyStatementUrl);
        dest.writeInt(reporterCardStyle);
        dest.writeString(siteStaticVersion);
        dest.writeString(siteVersion);
        dest.writeInt(splitLine);
        dest.writeString(themeColor);
        // A null topNewsInfo is written as a null class name, and readParcelable turns that back
        // into null.
        dest.writeParcelable(topNewsInfo, flags);
        dest.writeString(version);
        dest.writeString(versionJsonPath);
    }

    protected RequestSiteInfoResult(Parcel in) {
        // Reads follow writeToParcel one to one. After the base part, adJsonPath and agreementUrl
        // are strings and appStyle and carouselType are ints, so the required sequence is
        // readString, readString, readInt, readInt.
        super(in);
        adJsonPath = in.readString();
        agreementUrl = in.readString();
        appStyle = in.readInt();
        carouselType = in.readInt();
        // readValue uses this class's loader to load the classes of any Parcelable elements; the
        // result is cast to the raw List type.
        channelsJson = (List) in.readValue(getClass().getClassLoader());
        commentSortStyle = in.readInt();
        defaultShareDesc = in.readString();
        description = in.readString();
        downloadUrl = in.readString();
        ejectJsonPath = in.readString();
        expandInfo = in.readString();
        extendConfigInfo = in.readString();
        floatJsonPath = in.readString();
        homeBackgroundImg = in.readString();
        hpbUrl = in.readString();
        id = in.readString();
        imageRadian = in.readString();
        isAndriodStoreCheck = in.readString();
        isOpenHpb = in.readInt();
        isOpenPaiPai = in.readString();
        lesseeId = in.readString();
        listStyle = in.readInt();
        listviewRatio = in.readString();
        listviewType = in.readInt();
        logo = in.readString();
        // readArrayList returns a new ArrayList holding each element, or null when -1 was written,
        // and loads element classes through AppMicroData's loader.
        microAppList = in.readArrayList(AppMicroData.class.getClassLoader());
        name = in.readString();
        objectStorage = in.readString();
        openMarket = in.readString();
        payAbility = in.readString();
        playBtPosition = in.readInt();
        privacyStatementUrl = in.readString();
        reporterCardStyle = in.readInt();
        siteStaticVersion = in.readString();
        siteVersion = in.readString();
        splitLine = in.readInt();
        themeColor = in.readString();
        // Reads the class name, finds that class's CREATOR through the given loader and builds the
        // object; it returns null for a null name.
        topNewsInfo = in.readParcelable(TopNewsInfo.class.getClassLoader());
        version = in.readString();
        versionJsonPath = in.readString();
    }

    /**
     * newArray only allocates an array of null slots; createFromParcel does the real work through
     * the Parcel constructor.
     */
    public static final Creator<RequestSiteInfoResult> CREATOR = new Creator<RequestSiteInfoResult>() {
        @Override
        public RequestSiteInfoResult createFromParcel(Parcel in) {
            return new RequestSiteInfoResult(in);
        }

        @Override
        public RequestSiteInfoResult[] newArray(int size) {
            return new RequestSiteInfoResult[size];
        }
    };
}
