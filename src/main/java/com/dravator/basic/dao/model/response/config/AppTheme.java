package com.dravator.basic.dao.model.response.config;

import java.util.Collection;
import java.util.List;

public class AppTheme {
    public boolean hasUpdate;

    private Collection attrList;
    private String baseUrl;
    private int footAcr;
    private List<Object> footList;
    private int listStyle;
    private String listviewRatio;
    private int playBtPosition;
    private int splitLine;
    private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean style;
    private String version;
    private int carouselType;
    private String hpbUrl;
    private String imageRadian;
    private String isOpenHpb;
    private int listviewType;
    private boolean openHpb;

    public Collection getAttrList() {
        return attrList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public List<Object> getFootList() {
        return footList;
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

    public int getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public void setImageRadian(String imageRadian) {
        this.imageRadian = imageRadian;
    }

    public void setIsOpenHpb(String isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public boolean isOpenHpb() {
        return openHpb;
    }

    public static class FootListBean {
    }

    public static class StyleBean {

        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.ChannelNavBean channelNav;
        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.FootNavBean footNav;
        private BgtListFont lighthouse;
        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.RftBean rft;
        private com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.TopNavBean topNav;
        private WeMediaFont wemedia;

        public com.dravator.basic.dao.model.response.config.AppTheme.StyleBean.ChannelNavBean getChannelNav() {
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

        public static class ChannelNavBean {

            private String defaultColor;

            public String getDefaultColor() {
                return defaultColor;
            }
        }

        public static class FootNavBean {

            private String defaultFont;

            public String getDefaultFont() {
                return defaultFont;
            }
        }

        public static class RftBean {

            private String tabDefaultColor;

            public String getTabDefaultColor() {
                return tabDefaultColor;
            }
        }

        public static class TopNavBean {

            private String defaultColor;

            public String getDefaultColor() {
                return defaultColor;
            }
        }

        public static class WemediaBean {
        }
    }

    public static enum ToolType {
        channel, logo, navCenter, news, outlink, rft, search, weather, wemedia
    }
}
