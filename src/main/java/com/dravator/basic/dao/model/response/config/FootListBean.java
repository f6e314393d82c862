/*
 * Parcelable record of strings such as channelId, name, icon and toolType, three ints, a string
 * list and a nested TopNavBean holding NavListBean items. writeToParcel and the parcel constructor
 * walk the eleven fields in one fixed order, and TopNavBean parcels its list as a typed list of
 * NavListBean, so an entry and its nav items flatten into one Parcel. AppTheme parcels lists of
 * these entries the same way.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class FootListBean implements Parcelable {

    private String channelId;
    private int channelShow;
    private int footType;
    private String icon;
    private String iconActive;
    private String name;
    private String outLinkCode;
    /**
     * Held as a plain String, not as AppTheme.ToolType, so any value received is kept without
     * checking.
     */
    private String toolType;
    /**
     * This is FootListBean.TopNavBean, not the one-string AppTheme.StyleBean.TopNavBean.
     */
    private com.dravator.basic.dao.model.response.config.FootListBean.TopNavBean topNav;
    /**
     * Null-safe through the parcel: writeStringList and createStringArrayList keep a null list
     * null.
     */
    private List<String> tplAndTop;
    private int wemediaType;

    public FootListBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public int getFootType() {
        return footType;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconActive() {
        return iconActive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public com.dravator.basic.dao.model.response.config.FootListBean.TopNavBean getTopNav() {
        return topNav;
    }

    public List<String> getTplAndTop() {
        return tplAndTop;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values in declaration order; the constructor must read them in exactly this
        // sequence since the parcel stores no field names.
        dest.writeString(channelId);
        dest.writeInt(channelShow);
        dest.writeInt(footType);
        dest.writeString(icon);
        dest.writeString(iconActive);
        dest.writeString(name);
        dest.writeString(outLinkCode);
        dest.writeString(toolType);
        // writeParcelable stores TopNavBean's class name first, so a null topNav is preserved as
        // null.
        dest.writeParcelable(topNav, flags);
        dest.writeStringList(tplAndTop);
        dest.writeInt(wemediaType);
    }

    protected FootListBean(Parcel in) {
        channelId = in.readString();
        channelShow = in.readInt();
        footType = in.readInt();
        icon = in.readString();
        iconActive = in.readString();
        name = in.readString();
        outLinkCode = in.readString();
        toolType = in.readString();
        // Resolves the stored class name with FootListBean.TopNavBean's loader, matching the
        // writeParcelable above.
        topNav = in.readParcelable(com.dravator.basic.dao.model.response.config.FootListBean.TopNavBean.class.getClassLoader());
        tplAndTop = in.createStringArrayList();
        wemediaType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FootListBean> CREATOR = new Creator<FootListBean>() {
        @Override
        public FootListBean createFromParcel(Parcel in) {
            return new FootListBean(in);
        }

        @Override
        public FootListBean[] newArray(int size) {
            return new FootListBean[size];
        }
    };

    /**
     * Wraps a settable list of NavListBean items; writeTypedList stores no per-element class name,
     * so reading back with NavListBean.CREATOR rebuilds every item as a plain NavListBean, and a
     * null list stays null.
     */
    public static class TopNavBean implements Parcelable {

        private List<NavListBean> navList;

        public TopNavBean() {
        }

        public List<NavListBean> getNavList() {
            return navList;
        }

        public void setNavList(List<NavListBean> navList) {
            this.navList = navList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(navList);
        }

        protected TopNavBean(Parcel in) {
            navList = in.createTypedArrayList(NavListBean.CREATOR);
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
}
