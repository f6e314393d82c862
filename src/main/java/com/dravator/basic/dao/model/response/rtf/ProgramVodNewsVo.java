/*
 * A data holder for one video item. It carries text, numeric and list fields, including a nested
 * list of child items of the same type. It can be passed between Android components as a
 * Parcelable: writeToParcel writes every parceled field in a fixed order, and the Parcel
 * constructor reads them back in that same order through CREATOR. Equality and hashing compare
 * field values rather than identity, and clone gives a shallow copy. Nothing checks or changes
 * values on the way in, so each setter stores exactly what it is given.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements Cloneable so that the clone override below can call super.clone without a
 * CloneNotSupportedException. Implements Parcelable so that instances, and lists of them, can go
 * into a Parcel or Bundle.
 */
public class ProgramVodNewsVo implements Parcelable ,Cloneable {
    /**
     * Each field is either a String, an int, or a list. Ints default to 0 and references default
     * to null until a setter or the Parcel constructor assigns them.
     */
    private String channelId;
    private int channelType;
    /**
     * Nested items of this same class. equals, hashCode and the parcel methods all recurse through
     * it, so each child is compared, hashed and written as a full object of its own.
     */
    private List<ProgramVodNewsVo> childVodList;
    private int clipCodeStatus;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String endTime;
    private String fileName;
    private String id;
    private int isLink;
    private int isPush;
    private int isRecommend;
    private int length;
    private String m3u8Path;
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mCoverImg2;
    private String mCoverImg2_s;
    private String mCoverImg3;
    private String mCoverImg3_s;
    private String mCoverImg_s;
    private int mListpattern;
    private String md5;
    private String metadata;
    private String offlineTime;
    private int ossClip;
    private String osspath;
    private String path;
    private String liveUrl;
    private String period;
    private String pid;
    private String previewCoverImg;
    private String previewPath;
    private String programId;
    private String publishTime;
    private String shareUrl;
    private String siteId;
    private int size;
    private int sort;
    private int source;
    private String startTime;
    private int state;
    private String summary;
    private String thirdId;
    private String title;
    private int transCodeStatus;
    private int transM3u8Status;
    private int type;
    private String userId;
    private String userName;
    private int vodType;
    private String playStateJson;
    /**
     * Declared as ArrayList rather than List because the Parcel constructor fills it from
     * readArrayList, which returns an ArrayList.
     */
    private ArrayList<Integer> timeList;
    private String keyword;
    /**
     * Parceled with writeTypedList and createTypedArrayList, so TimeNodeBeanResult must itself be
     * Parcelable and expose a CREATOR.
     */
    private List<TimeNodeBeanResult> result;

    /**
     * Value equality across the fields listed below. Two items with the same id but a different
     * title, for example, are not equal.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference: this also covers comparing an object with itself before any field is
        // read.
        if (this == o) {
            return true;
        }
        // Uses getClass instead of instanceof, so an instance of a subclass never equals an
        // instance of this class, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProgramVodNewsVo that = (ProgramVodNewsVo) o;
        // The int fields are compared first with ==, and the reference fields afterwards with
        // Objects.equals, which treats two nulls as equal. The && chain stops at the first
        // mismatch. List fields compare element by element, and childVodList does so by calling
        // this same equals on each child.
        return channelType == that.channelType &&
                clipCodeStatus == that.clipCodeStatus &&
                isLink == that.isLink &&
                isPush == that.isPush &&
                isRecommend == that.isRecommend &&
                length == that.length &&
                mListpattern == that.mListpattern &&
                ossClip == that.ossClip &&
                size == that.size &&
                sort == that.sort &&
                source == that.source &&
                state == that.state &&
                transCodeStatus == that.transCodeStatus &&
                transM3u8Status == that.transM3u8Status &&
                type == that.type &&
                vodType == that.vodType &&
                Objects.equals(channelId, that.channelId) &&
                Objects.equals(childVodList, that.childVodList) &&
                Objects.equals(coverImg, that.coverImg) &&
                Objects.equals(coverImg_s, that.coverImg_s) &&
                Objects.equals(createtime, that.createtime) &&
                Objects.equals(endTime, that.endTime) &&
                Objects.equals(fileName, that.fileName) &&
                Objects.equals(id, that.id) &&
                Objects.equals(m3u8Path, that.m3u8Path) &&
                Objects.equals(mCoverImg, that.mCoverImg) &&
                Objects.equals(mCoverImg1, that.mCoverImg1) &&
                Objects.equals(mCoverImg1_s, that.mCoverImg1_s) &&
                Objects.equals(mCoverImg2, that.mCoverImg2) &&
                Objects.equals(mCoverImg2_s, that.mCoverImg2_s) &&
                Objects.equals(mCoverImg3, that.mCoverImg3) &&
                Objects.equals(mCoverImg3_s, that.mCoverImg3_s) &&
                Objects.equals(mCoverImg_s, that.mCoverImg_s) &&
                Objects.equals(md5, that.md5) &&
                Objects.equals(metadata, that.metadata) &&
                Objects.equals(offlineTime, that.offlineTime) &&
                Objects.equals(osspath, that.osspath) &&
                Objects.equals(path, that.path) &&
                Objects.equals(liveUrl, that.liveUrl) &&
                Objects.equals(period, that.period) &&
                Objects.equals(pid, that.pid) &&
                Objects.equals(previewCoverImg, that.previewCoverImg) &&
                Objects.equals(previewPath, that.previewPath) &&
                Objects.equals(programId, that.programId) &&
                Objects.equals(publishTime, that.publishTime) &&
                Objects.equals(shareUrl, that.shareUrl) &&
                Objects.equals(siteId, that.siteId) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(summary, that.summary) &&
                Objects.equals(thirdId, that.thirdId) &&
                Objects.equals(title, that.title) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(keyword, that.keyword) &&
                Objects.equals(result, that.result) &&
                Objects.equals(timeList, that.timeList);
    }

    /**
     * Leaves every field at its default, with null references and zero ints. Two objects built
     * this way are therefore equal and have the same hashCode.
     */
    public ProgramVodNewsVo() {
    }

    /**
     * Hashes exactly the same fields that equals compares, so objects that are equal always
     * produce equal hashes. Any field added to one method has to be added to the other, or HashMap
     * and HashSet lookups will miss.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and wraps everything in an array. It gives 0 for a null
        // element and delegates to List.hashCode for the lists, which recurses into childVodList.
        return Objects.hash(channelId, channelType, childVodList, clipCodeStatus, coverImg, coverImg_s, createtime, endTime, fileName, id, isLink, isPush, isRecommend, length, m3u8Path, mCoverImg, mCoverImg1, mCoverImg1_s, mCoverImg2, mCoverImg2_s, mCoverImg3, mCoverImg3_s, mCoverImg_s, mListpattern, md5, metadata, offlineTime, ossClip, osspath, path, liveUrl, period, pid, previewCoverImg, previewPath, programId, publishTime, shareUrl, siteId, size, sort, source, startTime, state, summary, thirdId, title, transCodeStatus, transM3u8Status, type, userId, userName, vodType, keyword, result, timeList);
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing children through it changes
     * this object, and with it the result of equals and hashCode.
     */
    public List<ProgramVodNewsVo> getChildVodList() {
        return childVodList;
    }

    public int getClipCodeStatus() {
        return clipCodeStatus;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public int getIsLink() {
        return isLink;
    }

    public int getIsPush() {
        return isPush;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLength() {
        return length;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public String getMd5() {
        return md5;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public int getOssClip() {
        return ossClip;
    }

    public String getOsspath() {
        return osspath;
    }

    public String getPath() {
        return path;
    }

    public String getPeriod() {
        return period;
    }

    public String getPid() {
        return pid;
    }

    public String getPlayStateJson() {
        return playStateJson;
    }

    public String getPreviewCoverImg() {
        return previewCoverImg;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getProgramId() {
        return programId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Hands back the live list, so any change made through it is written out by the next
     * writeToParcel.
     */
    public List<TimeNodeBeanResult> getResult() {
        return result;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getSummary() {
        return summary;
    }

    public String getThirdId() {
        return thirdId;
    }

    /**
     * Returns the same ArrayList instance that the setter or the Parcel constructor stored.
     */
    public ArrayList<Integer> getTimeList() {
        return timeList;
    }

    public String getTitle() {
        return title;
    }

    public int getTransCodeStatus() {
        return transCodeStatus;
    }

    public int getTransM3u8Status() {
        return transM3u8Status;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVodType() {
        return vodType;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes the caller makes to that
     * list show up in this object.
     */
    public void setChildVodList(List<ProgramVodNewsVo> childVodList) {
        this.childVodList = childVodList;
    }

    public void setClipCodeStatus(int clipCodeStatus) {
        this.clipCodeStatus = clipCodeStatus;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setOssClip(int ossClip) {
        this.ossClip = ossClip;
    }

    public void setOsspath(String osspath) {
        this.osspath = osspath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlayStateJson(String playStateJson) {
        this.playStateJson = playStateJson;
    }

    public void setPreviewCoverImg(String previewCoverImg) {
        this.previewCoverImg = previewCoverImg;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Stores the reference unchanged. A null value is allowed and is parceled as null.
     */
    public void setResult(List<TimeNodeBeanResult> result) {
        this.result = result;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    /**
     * Stores the reference as given. Its Integer elements are written by writeList, so the list
     * should hold only Integer values, or null.
     */
    public void setTimeList(ArrayList<Integer> timeList) {
        this.timeList = timeList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransCodeStatus(int transCodeStatus) {
        this.transCodeStatus = transCodeStatus;
    }

    public void setTransM3u8Status(int transM3u8Status) {
        this.transM3u8Status = transM3u8Status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    /**
     * Returns 0 because none of the fields written to the parcel are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes is the wire format. The Parcel constructor reads in exactly this
     * order, so adding, removing or reordering a field here requires the same change there.
     * Otherwise every later read picks up the wrong value, or reads a string where an int was
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString then returns null, so string fields may be null
        // when parceled.
        dest.writeString(this.channelId);
        dest.writeInt(this.channelType);
        // writeTypedList writes a length and then each child's own writeToParcel output, recursing
        // for nested children. A null list is written as a marker length of -1 and comes back as
        // null.
        dest.writeTypedList(this.childVodList);
        dest.writeInt(this.clipCodeStatus);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.endTime);
        dest.writeString(this.fileName);
        dest.writeString(this.id);
        dest.writeInt(this.isLink);
        dest.writeInt(this.isPush);
        dest.writeInt(this.isRecommend);
        dest.writeInt(this.length);
        dest.writeString(this.m3u8Path);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.md5);
        dest.writeString(this.metadata);
        dest.writeString(this.offlineTime);
        dest.writeInt(this.ossClip);
        dest.writeString(this.osspath);
        dest.writeString(this.path);
        dest.writeString(this.liveUrl);
        dest.writeString(this.period);
        dest.writeString(this.pid);
        dest.writeString(this.previewCoverImg);
        dest.writeString(this.previewPath);
        dest.writeString(this.programId);
        dest.writeString(this.publishTime);
        dest.writeString(this.shareUrl);
        dest.writeString(this.siteId);
        dest.writeInt(this.size);
        dest.writeInt(this.sort);
        dest.writeInt(this.source);
        dest.writeString(this.startTime);
        dest.writeInt(this.state);
        dest.writeString(this.summary);
        dest.writeString(this.thirdId);
        dest.writeString(this.title);
        dest.writeInt(this.transCodeStatus);
        dest.writeInt(this.transM3u8Status);
        dest.writeInt(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.vodType);
        dest.writeString(this.keyword);
        // writeList tags each element with its type before the value. The generic readArrayList
        // call on the reading side depends on those tags.
        dest.writeList(this.timeList);
        // Written last, and read last by createTypedArrayList with TimeNodeBeanResult.CREATOR.
        dest.writeTypedList(this.result);
    }

    /**
     * Mirrors writeToParcel one field at a time. For example, channelId is written first as a
     * string and channelType second as an int, so they are read here in that same order.
     */
    public ProgramVodNewsVo(Parcel in) {
        this.channelId = in.readString();
        this.channelType = in.readInt();
        // Reuses this class's own CREATOR, so each nested child is rebuilt through this same
        // constructor, to any depth.
        this.childVodList = in.createTypedArrayList(ProgramVodNewsVo.CREATOR);
        this.clipCodeStatus = in.readInt();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.endTime = in.readString();
        this.fileName = in.readString();
        this.id = in.readString();
        this.isLink = in.readInt();
        this.isPush = in.readInt();
        this.isRecommend = in.readInt();
        this.length = in.readInt();
        this.m3u8Path = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.md5 = in.readString();
        this.metadata = in.readString();
        this.offlineTime = in.readString();
        this.ossClip = in.readInt();
        this.osspath = in.readString();
        this.path = in.readString();
        this.liveUrl = in.readString();
        this.period = in.readString();
        this.pid = in.readString();
        this.previewCoverImg = in.readString();
        this.previewPath = in.readString();
        this.programId = in.readString();
        this.publishTime = in.readString();
        this.shareUrl = in.readString();
        this.siteId = in.readString();
        this.size = in.readInt();
        this.sort = in.readInt();
        this.source = in.readInt();
        this.startTime = in.readString();
        this.state = in.readInt();
        this.summary = in.readString();
        this.thirdId = in.readString();
        this.title = in.readString();
        this.transCodeStatus = in.readInt();
        this.transM3u8Status = in.readInt();
        this.type = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.vodType = in.readInt();
        this.keyword = in.readString();
        // The class loader is passed so that readArrayList can resolve the types recorded by
        // writeList. Integer comes from the boot class loader, which is enough for the boxed ints.
        // A list written as null comes back as null.
        this.timeList = in.readArrayList(Integer.class.getClassLoader());
        // Must stay the last read, to match the last write in writeToParcel.
        this.result = in.createTypedArrayList(TimeNodeBeanResult.CREATOR);
    }

    /**
     * The Android Parcelable contract needs this public static CREATOR field. The framework and
     * createTypedArrayList look it up to rebuild instances and arrays of this type.
     */
    public static final Parcelable.Creator<ProgramVodNewsVo> CREATOR = new Parcelable.Creator<ProgramVodNewsVo>() {
        @Override
        public ProgramVodNewsVo createFromParcel(Parcel source) {
            // Delegates straight to the Parcel constructor, so the field order lives in one place.
            return new ProgramVodNewsVo(source);
        }

        @Override
        public ProgramVodNewsVo[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The caller fills it
            // afterwards.
            return new ProgramVodNewsVo[size];
        }
    };

    /**
     * Covariant return type, so callers get a ProgramVodNewsVo back without a cast.
     */
    @Override
    public ProgramVodNewsVo clone() {
        ProgramVodNewsVo o = null;
        try {
            // Object.clone copies each field's value into a new object. The String fields can be
            // shared safely because strings are immutable. The list fields (childVodList,
            // timeList, result) end up as the same list objects in both copies, so a change to one
            // of those lists shows in both.
            o = (ProgramVodNewsVo)super.clone();
        } catch(CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable. AssertionError turns the
            // checked exception into an unchecked one, so clone does not need a throws clause.
            throw new AssertionError();
        }
        return o;
    }
}
