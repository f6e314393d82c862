/*
 * Models one entry of a news list that can stand for many kinds of content: article, advert, live,
 * media, mini program, radio or TV, service, style card, subscription or topic. It holds one
 * optional nested bean per kind, next to shared fields such as ids, titles, carousel data, counts
 * and flags. getItemType returns mListpattern, which setListpattern sets, so a multi-type list
 * adapter can pick a layout per item. The whole object, nested beans included, goes through one
 * Parcel: writeToParcel and the Parcel constructor walk the same fixed sequence, and CREATOR calls
 * that constructor. Static helpers classify a bare content type number, while getTitle and
 * getChannelCoverImg derive display values with fallbacks.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.util.List;
import java.util.Map;

public class NewsItemBean implements Parcelable, MultiItemEntity, CarouselData {

    private AdvertBean advertBean;
    /**
     * Maps a channel id to a cover URL. Only getChannelCoverImg(String) reads it, and it is the
     * last value parcelled.
     */
    private Map<String, String> channelCoverImgs;
    private NewsArticleBean articleBean;
    private String carouselImg;
    private String carouselImgUrl;
    private String carouselTitle;
    private String carouselTag;
    private String carouselVideo;
    private boolean empty;
    private int isPraise;
    private String channelId;
    private String channelName;
    private String contentId;
    private int contentType;
    private int eerdsBx;
    private String id;
    private int isTop;
    private NewsLiveBean liveBean;
    private String longTitle;
    private List<String> mCarouselImg_s;
    private String mCoverImg_s;
    /**
     * Layout key: getItemType returns it and setListpattern writes it. The field named listpattern
     * is separate and setListpattern does not touch it.
     */
    private int mListpattern;
    private MediaBean mediaBean;
    private MiniProgramBean miniProgramBean;
    private LiveNewBean newLiveBean;
    private String playUrl;
    private int position;
    private int praiseCount;
    private String publishTime;
    private RadioTelevisionBean radioTelevisionBean;
    private long readTime;
    private ServiceBean serviceBean;
    private String shortTitle;
    /**
     * Boxed so it can be null. It is therefore parcelled with writeValue and readValue rather than
     * writeInt and readInt.
     */
    private Integer sort;
    private String sourceName;
    private StyleCardBean styleCardBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private String summary;
    private String tally;
    private String title;
    private NewsTopicBean topicBean;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    private int type;
    private String url;
    /**
     * Stored flags; none of them is computed from contentType or from the nested beans in this
     * class.
     */
    private boolean activity;
    private boolean activityArticle;
    private boolean advert;
    private boolean article;
    private boolean newLiveLink;
    private boolean notShowCarouseTitle;
    private boolean partyNews;
    private boolean radioAndTelevision;
    private boolean radioAndTelevisionProgram;
    private boolean recommend;
    private boolean select;
    private boolean subscribe;
    private boolean videoNews;
    private boolean combinationNews;
    private boolean fixed;
    private int listpattern;
    private int signType;
    private int state;
    private int visitCount;
    private String channelCoverImg;
    private int isChild;

    /**
     * Every reference starts null, every number 0 and every flag false, so getItemType returns 0
     * until setListpattern is called.
     */
    public NewsItemBean() {
    }

    /** An item known by its content id (a message, a comment, a push): the pages read it as the item's id. */
    public NewsItemBean(String contentId, int contentType) {
        // id and contentId get the same value, so getId and getContentId agree until setId changes
        // id.
        this.id = contentId;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public String getCarouselTitle() {
        return carouselTitle;
    }

    public String getCarouselTag() {
        return carouselTag;
    }

    public String getCarouselVideo() {
        return carouselVideo;
    }

    /**
     * Returns the stored empty flag; it does not check whether any other field is set.
     */
    public boolean isEmpty() {
        return empty;
    }

    /** 1 when the user has praised the item. */
    public int isPraise() {
        return isPraise;
    }

    /** Videos are content types 4 and 14. */
    public boolean isVideo() {
        // Example: 14 returns true, while 5, 11 and 15 return false.
        return contentType == 4 || contentType == 14;
    }

    /** Plain news content: article, gallery, video and audio (types 1, 2, 4, 5). */
    public static boolean isArticle(int contentType) {
        // Example: 3 returns false. 4 passes here and also passes isVideo, so one type can match
        // both helpers.
        return contentType == 1 || contentType == 2 || contentType == 4 || contentType == 5;
    }

    /** Subscription (media) content: the 1x content types (11 article, 14 video, 15 audio, 18 live). */
    public static boolean isSubscribe(int contentType) {
        // Both bounds are exclusive, so the test accepts 11 through 19. For example, 10 and 20
        // return false, and types such as 12 or 13 return true.
        return contentType > 10 && contentType < 20;
    }

    @Override
    public int getItemType() {
        // Returns mListpattern, not the listpattern field, so an item whose setListpattern was
        // never called reports 0.
        return mListpattern;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getEerdsBx() {
        return eerdsBx;
    }

    public void setEerdsBx(int eerdsBx) {
        this.eerdsBx = eerdsBx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public String getLongTitle() {
        return longTitle;
    }

    /**
     * Returns the stored list itself, which is null when none was set or read.
     */
    public List<String> getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public MiniProgramBean getMiniProgramBean() {
        return miniProgramBean;
    }

    public void setMiniProgramBean(MiniProgramBean miniProgramBean) {
        this.miniProgramBean = miniProgramBean;
    }

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    public void setNewLiveBean(LiveNewBean newLiveBean) {
        this.newLiveBean = newLiveBean;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    /**
     * May be null, so unboxing the result into an int would throw.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public String getSummary() {
        return summary;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isActivity() {
        return activity;
    }

    public boolean isActivityArticle() {
        return activityArticle;
    }

    public boolean isAdvert() {
        return advert;
    }

    /**
     * Returns the stored article flag, which is independent of the static isArticle(int) test on a
     * content type.
     */
    public boolean isArticle() {
        return article;
    }

    public boolean isNewLiveLink() {
        return newLiveLink;
    }

    public boolean isNotShowCarouseTitle() {
        return notShowCarouseTitle;
    }

    public boolean isPartyNews() {
        return partyNews;
    }

    public boolean isRadioAndTelevision() {
        return radioAndTelevision;
    }

    public boolean isRadioAndTelevisionProgram() {
        return radioAndTelevisionProgram;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns the stored subscribe flag, which is independent of the static isSubscribe(int) range
     * test.
     */
    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isVideoNews() {
        return videoNews;
    }

    public void setCombinationNews(boolean combinationNews) {
        this.combinationNews = combinationNews;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Writes mListpattern, the field getItemType returns, even though the parameter is named
     * listpattern.
     */
    public void setListpattern(int listpattern) {
        this.mListpattern = listpattern;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * Returns the single channelCoverImg field. The overload that takes a channel id looks in the
     * channelCoverImgs map instead.
     */
    public String getChannelCoverImg() {
        return channelCoverImg;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    /**
     * Writes every field in one fixed sequence that the Parcel constructor repeats exactly. Nested
     * beans go through writeParcelable, which records their class name or a null marker, so any of
     * them may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(advertBean, flags);
        dest.writeParcelable(articleBean, flags);
        dest.writeString(carouselImg);
        dest.writeString(carouselImgUrl);
        dest.writeString(carouselTitle);
        dest.writeString(carouselTag);
        dest.writeString(carouselVideo);
        // Booleans travel as one byte, 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(empty ? (byte) 1 : (byte) 0);
        dest.writeInt(isPraise);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeInt(eerdsBx);
        dest.writeString(id);
        dest.writeInt(isTop);
        dest.writeParcelable(liveBean, flags);
        dest.writeString(longTitle);
        // writeStringList keeps a null list distinct from an empty one, and the constructor
        // rebuilds it with createStringArrayList.
        dest.writeStringList(mCarouselImg_s);
        dest.writeString(mCoverImg_s);
        dest.writeInt(mListpattern);
        dest.writeParcelable(mediaBean, flags);
        dest.writeParcelable(miniProgramBean, flags);
        dest.writeParcelable(newLiveBean, flags);
        dest.writeString(playUrl);
        dest.writeInt(position);
        dest.writeInt(praiseCount);
        dest.writeString(publishTime);
        dest.writeParcelable(radioTelevisionBean, flags);
        dest.writeLong(readTime);
        dest.writeParcelable(serviceBean, flags);
        dest.writeString(shortTitle);
        // writeValue tags the value with its type, so a null sort is written as null, whereas
        // writeInt would throw while unboxing it.
        dest.writeValue(sort);
        dest.writeString(sourceName);
        dest.writeParcelable(styleCardBean, flags);
        dest.writeParcelable(subscribeBean, flags);
        dest.writeParcelable(subscribeQABean, flags);
        dest.writeString(summary);
        dest.writeString(tally);
        dest.writeString(title);
        dest.writeParcelable(topicBean, flags);
        dest.writeParcelable(tvRadioProgramBean, flags);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeByte(activity ? (byte) 1 : (byte) 0);
        dest.writeByte(activityArticle ? (byte) 1 : (byte) 0);
        dest.writeByte(advert ? (byte) 1 : (byte) 0);
        dest.writeByte(article ? (byte) 1 : (byte) 0);
        dest.writeByte(newLiveLink ? (byte) 1 : (byte) 0);
        dest.writeByte(notShowCarouseTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(partyNews ? (byte) 1 : (byte) 0);
        dest.writeByte(radioAndTelevision ? (byte) 1 : (byte) 0);
        dest.writeByte(radioAndTelevisionProgram ? (byte) 1 : (byte) 0);
        dest.writeByte(recommend ? (byte) 1 : (byte) 0);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeByte(subscribe ? (byte) 1 : (byte) 0);
        dest.writeByte(videoNews ? (byte) 1 : (byte) 0);
        dest.writeByte(combinationNews ? (byte) 1 : (byte) 0);
        dest.writeByte(fixed ? (byte) 1 : (byte) 0);
        dest.writeInt(listpattern);
        dest.writeInt(signType);
        dest.writeInt(state);
        dest.writeInt(visitCount);
        dest.writeString(channelCoverImg);
        dest.writeInt(isChild);
        // The map is written last, so the constructor must read it last. writeMap records a
        // negative size for a null map.
        dest.writeMap(channelCoverImgs);
    }

    /**
     * Reads the same sequence writeToParcel wrote, passing each nested bean's own class loader so
     * its CREATOR can be found. Adding a field means inserting a write and a read at matching
     * positions, because one misplaced read shifts every value after it.
     */
    protected NewsItemBean(Parcel in) {
        advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        articleBean = in.readParcelable(NewsArticleBean.class.getClassLoader());
        carouselImg = in.readString();
        carouselImgUrl = in.readString();
        carouselTitle = in.readString();
        carouselTag = in.readString();
        carouselVideo = in.readString();
        empty = in.readByte() != 0;
        isPraise = in.readInt();
        channelId = in.readString();
        channelName = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        eerdsBx = in.readInt();
        id = in.readString();
        isTop = in.readInt();
        liveBean = in.readParcelable(NewsLiveBean.class.getClassLoader());
        longTitle = in.readString();
        // Returns null when a null list was written, and otherwise a new ArrayList of the written
        // strings.
        mCarouselImg_s = in.createStringArrayList();
        mCoverImg_s = in.readString();
        mListpattern = in.readInt();
        mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        miniProgramBean = in.readParcelable(MiniProgramBean.class.getClassLoader());
        newLiveBean = in.readParcelable(LiveNewBean.class.getClassLoader());
        playUrl = in.readString();
        position = in.readInt();
        praiseCount = in.readInt();
        publishTime = in.readString();
        radioTelevisionBean = in.readParcelable(RadioTelevisionBean.class.getClassLoader());
        readTime = in.readLong();
        serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
        shortTitle = in.readString();
        // readValue returns Object; the cast holds because writeValue stored either an Integer or
        // null.
        sort = (Integer) in.readValue(getClass().getClassLoader());
        sourceName = in.readString();
        styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        subscribeBean = in.readParcelable(SubscribeBean.class.getClassLoader());
        subscribeQABean = in.readParcelable(SubscribeQABean.class.getClassLoader());
        summary = in.readString();
        tally = in.readString();
        title = in.readString();
        topicBean = in.readParcelable(NewsTopicBean.class.getClassLoader());
        tvRadioProgramBean = in.readParcelable(TelevisionRadioProgramBean.class.getClassLoader());
        type = in.readInt();
        url = in.readString();
        activity = in.readByte() != 0;
        activityArticle = in.readByte() != 0;
        advert = in.readByte() != 0;
        article = in.readByte() != 0;
        newLiveLink = in.readByte() != 0;
        notShowCarouseTitle = in.readByte() != 0;
        partyNews = in.readByte() != 0;
        radioAndTelevision = in.readByte() != 0;
        radioAndTelevisionProgram = in.readByte() != 0;
        recommend = in.readByte() != 0;
        select = in.readByte() != 0;
        subscribe = in.readByte() != 0;
        videoNews = in.readByte() != 0;
        combinationNews = in.readByte() != 0;
        fixed = in.readByte() != 0;
        listpattern = in.readInt();
        signType = in.readInt();
        state = in.readInt();
        visitCount = in.readInt();
        channelCoverImg = in.readString();
        isChild = in.readInt();
        // readHashMap returns null when writeMap saw a null map, and otherwise a HashMap of the
        // written entries.
        channelCoverImgs = in.readHashMap(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Found by Android under the name CREATOR, it rebuilds items through the Parcel constructor.
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel in) {
            return new NewsItemBean(in);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };

    /**
     * The short title when one is wanted and set, else the title.
     */
    public String getTitle(boolean preferShort) {
        // Example: with preferShort true, a shortTitle of "" or null yields title, and a
        // shortTitle of "Brief" yields "Brief". With preferShort false the result is always title,
        // which may itself be null.
        return preferShort && shortTitle != null && !shortTitle.isEmpty() ? shortTitle : title;
    }

    /**
     * The cover that the item has for the given channel; "" when it has none, so callers fall
     * back to its own cover.
     */
    public String getChannelCoverImg(String channelId) {
        // Example: with a null map, or no entry for the channel, img is null and "" is returned; a
        // channel mapped to "a.jpg" returns "a.jpg".
        String img = channelCoverImgs == null ? null : channelCoverImgs.get(channelId);
        return img == null ? "" : img;
    }

    /**
     * Nested Parcelable with no state: writeToParcel writes nothing and the Parcel constructor
     * reads nothing, so a round trip only yields a new empty T.
     */
    public static class T implements Parcelable {

        public T() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected T(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<T> CREATOR = new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return new T(in);
            }

            @Override
            public T[] newArray(int size) {
                return new T[size];
            }
        };
    }
}
