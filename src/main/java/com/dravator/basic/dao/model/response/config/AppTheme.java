/*
 * Parcelable configuration record: base and hpb URLs, several int codes, a list of FootListBean
 * entries and a StyleBean of nested string groups. writeToParcel and the parcel constructor walk
 * sixteen values in one fixed order, and each nested type (StyleBean, FootListBean and their
 * members) parcels itself the same way, so the whole tree is flattened depth first into one
 * Parcel. The nested classes and the ToolType enum are static and share no state with the outer
 * class. The public hasUpdate field is outside this parcel layout.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Collection;
import java.util.List;

public class AppTheme implements Parcelable {
    /**
     * Not written by writeToParcel, so an AppTheme rebuilt from a parcel always has false here
     * whatever the sender held.
     */
    public boolean hasUpdate;

    /**
     * Raw Collection with no element type; it goes through writeValue and readValue, which record
     * the runtime type so the receiving side can rebuild it.
     */
    private Collection attrList;
    private String baseUrl;
    private int carouselType;
    private int footAcr;
    /**
     * Parcelled as a typed list, which stores no class name per element, so every element is
     * rebuilt as a plain FootListBean.
     */
    private List<FootListBean> footList;
    private String hpbUrl;
    private int listStyle;
    /**
     * Ratio kept as text; nothing in this class parses it.
     */
    private String listviewRatio;
    private int playBtPosition;
    private int splitLine;
    private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean style;
    /**
     * Starts as an empty string for objects made with the no-argument constructor; the parcel
     * constructor overwrites it with whatever was written, null included.
     */
    private String version = "";
    private String siteId;
    private String imageRadian;
    private int isOpenHpb;
    private int listviewType;

    public AppTheme() {
    }

    public String getSiteId() {
        return siteId;
    }

    public Collection getAttrList() {
        return attrList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public List<FootListBean> getFootList() {
        return footList;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public com.dravator.basic.dao.model.response.config.AppTheme.StyleBean getStyle() {
        return style;
    }

    public String getVersion() {
        return version;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setImageRadian(String imageRadian) {
        this.imageRadian = imageRadian;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    /**
     * The sixteen values go out in this order and the constructor below must read them in the same
     * order; adding a field means appending it at the same spot in both, since a Parcel stores no
     * field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attrList);
        dest.writeString(baseUrl);
        dest.writeInt(carouselType);
        dest.writeInt(footAcr);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(footList);
        dest.writeString(hpbUrl);
        dest.writeInt(listStyle);
        dest.writeString(listviewRatio);
        dest.writeInt(playBtPosition);
        dest.writeInt(splitLine);
        // writeParcelable stores the StyleBean class name before its fields; a null style is
        // written as a null name and read back as null.
        dest.writeParcelable(style, flags);
        dest.writeString(version);
        // imageRadian sits between version and isOpenHpb here, unlike the field declarations, so
        // the read side follows this write order, not the declaration order.
        dest.writeString(imageRadian);
        dest.writeInt(isOpenHpb);
        dest.writeInt(listviewType);
        dest.writeString(siteId);
    }

    protected AppTheme(Parcel in) {
        // The unchecked cast assumes writeValue was given a Collection; readValue uses this
        // class's loader for any Parcelable elements inside it.
        attrList = (Collection) in.readValue(getClass().getClassLoader());
        baseUrl = in.readString();
        carouselType = in.readInt();
        footAcr = in.readInt();
        // FootListBean.CREATOR is used directly, matching writeTypedList, which wrote no class
        // names.
        footList = in.createTypedArrayList(FootListBean.CREATOR);
        hpbUrl = in.readString();
        listStyle = in.readInt();
        listviewRatio = in.readString();
        playBtPosition = in.readInt();
        splitLine = in.readInt();
        // Reads the class name written by writeParcelable and resolves it with StyleBean's loader
        // before calling its CREATOR.
        style = in.readParcelable(com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.class.getClassLoader());
        version = in.readString();
        imageRadian = in.readString();
        isOpenHpb = in.readInt();
        // listviewType then siteId close the layout, mirroring the last two writes.
        listviewType = in.readInt();
        siteId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero: none of the sixteen values is a file descriptor.
        return 0;
    }

    /**
     * Used on read paths such as AppConfigBean's readParcelable of its json field.
     */
    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel in) {
            return new AppTheme(in);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    /**
     * Groups six nested Parcelable objects, each written with writeParcelable so its class name
     * travels with it and any of them may be null; the constructor reads them in the write order,
     * channelNav through wemedia, passing each declared type's class loader.
     */
    public static class StyleBean implements Parcelable {

        private ChannelNavFont channelNav;
        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.FootNavBean footNav;
        private BgtListFont lighthouse;
        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.RftBean rft;
        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.TopNavBean topNav;
        private WeMediaFont wemedia;

        public StyleBean() {
        }

        public ChannelNavFont getChannelNav() {
            return channelNav;
        }

        public com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.FootNavBean getFootNav() {
            return footNav;
        }

        public BgtListFont getLighthouse() {
            return lighthouse;
        }

        public com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.RftBean getRft() {
            return rft;
        }

        public com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.TopNavBean getTopNav() {
            return topNav;
        }

        public WeMediaFont getWemedia() {
            return wemedia;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is channelNav, footNav, lighthouse, rft, topNav, wemedia; it must match the
            // reads in the constructor below.
            dest.writeParcelable(channelNav, flags);
            dest.writeParcelable(footNav, flags);
            dest.writeParcelable(lighthouse, flags);
            dest.writeParcelable(rft, flags);
            dest.writeParcelable(topNav, flags);
            dest.writeParcelable(wemedia, flags);
        }

        protected StyleBean(Parcel in) {
            // Each read resolves the stored class name with the declared type's loader; a null
            // written above comes back as null.
            channelNav = in.readParcelable(ChannelNavFont.class.getClassLoader());
            footNav = in.readParcelable(com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.FootNavBean.class.getClassLoader());
            lighthouse = in.readParcelable(BgtListFont.class.getClassLoader());
            rft = in.readParcelable(com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.RftBean.class.getClassLoader());
            topNav = in.readParcelable(com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.TopNavBean.class.getClassLoader());
            wemedia = in.readParcelable(WeMediaFont.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds StyleBean instances for readParcelable calls such as the one in the outer
         * constructor.
         */
        public static final Creator<StyleBean> CREATOR = new Creator<StyleBean>() {
            @Override
            public StyleBean createFromParcel(Parcel in) {
                return new StyleBean(in);
            }

            @Override
            public StyleBean[] newArray(int size) {
                return new StyleBean[size];
            }
        };

        /**
         * Two-string Parcelable written and read as defaultColor then underLineColor.
         */
        public static class ChannelNavBean implements Parcelable {

            private String defaultColor;
            private String underLineColor;

            public ChannelNavBean() {
            }

            public String getDefaultColor() {
                return defaultColor;
            }

            public String getUnderLineColor() {
                return underLineColor;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(defaultColor);
                dest.writeString(underLineColor);
            }

            protected ChannelNavBean(Parcel in) {
                defaultColor = in.readString();
                underLineColor = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChannelNavBean> CREATOR = new Creator<ChannelNavBean>() {
                @Override
                public ChannelNavBean createFromParcel(Parcel in) {
                    return new ChannelNavBean(in);
                }

                @Override
                public ChannelNavBean[] newArray(int size) {
                    return new ChannelNavBean[size];
                }
            };
        }

        /**
         * Single-string Parcelable; its one value is the whole parcel form.
         */
        public static class FootNavBean implements Parcelable {

            private String defaultFont;

            public FootNavBean() {
            }

            public String getDefaultFont() {
                return defaultFont;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(defaultFont);
            }

            protected FootNavBean(Parcel in) {
                defaultFont = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<FootNavBean> CREATOR = new Creator<FootNavBean>() {
                @Override
                public FootNavBean createFromParcel(Parcel in) {
                    return new FootNavBean(in);
                }

                @Override
                public FootNavBean[] newArray(int size) {
                    return new FootNavBean[size];
                }
            };
        }

        /**
         * Parcelable wrapper around one string, tabDefaultColor.
         */
        public static class RftBean implements Parcelable {

            private String tabDefaultColor;

            public RftBean() {
            }

            public String getTabDefaultColor() {
                return tabDefaultColor;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(tabDefaultColor);
            }

            protected RftBean(Parcel in) {
                tabDefaultColor = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RftBean> CREATOR = new Creator<RftBean>() {
                @Override
                public RftBean createFromParcel(Parcel in) {
                    return new RftBean(in);
                }

                @Override
                public RftBean[] newArray(int size) {
                    return new RftBean[size];
                }
            };
        }

        /**
         * One-string Parcelable nested in StyleBean; it is a different class from
         * FootListBean.TopNavBean, which holds a NavListBean list.
         */
        public static class TopNavBean implements Parcelable {

            private String defaultColor;

            public TopNavBean() {
            }

            public String getDefaultColor() {
                return defaultColor;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(defaultColor);
            }

            protected TopNavBean(Parcel in) {
                defaultColor = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TopNavBean> CREATOR = new Creator<TopNavBean>() {
                @Override
                public TopNavBean createFromParcel(Parcel in) {
                    return new TopNavBean(in);
                }

                @Override
                public TopNavBean[] newArray(int size) {
                    return new TopNavBean[size];
                }
            };
        }

        /**
         * Holds no data: writeToParcel writes nothing and the parcel constructor reads nothing, so
         * a round trip yields a fresh empty instance.
         */
        public static class WemediaBean implements Parcelable {

            public WemediaBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            protected WemediaBean(Parcel in) {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WemediaBean> CREATOR = new Creator<WemediaBean>() {
                @Override
                public WemediaBean createFromParcel(Parcel in) {
                    return new WemediaBean(in);
                }

                @Override
                public WemediaBean[] newArray(int size) {
                    return new WemediaBean[size];
                }
            };
        }
    }

    /**
     * Constant names are case-sensitive and mixed case, so Enum.valueOf accepts only these exact
     * spellings: valueOf("navCenter") works while valueOf("navcenter") throws
     * IllegalArgumentException.
     */
    public static enum ToolType {
        channel, logo, navCenter, news, outlink, rft, search, weather, wemedia, personal, personal2, video, epaper,
        burst, lighthouse, topic, serve, qmp, showlive, bbs, paipai, scene, livehood, wish, scan, addChannel
    }
}
