/*
 * Holds a link string and a NowBean with icon, temp and text. All of these are kept as strings, so
 * any numeric use of temp needs parsing first. getNow() returns null when no NowBean was set.
 */
package com.dravator.basic.dao.model.response.main;

public class WeatherHFData {

    private String fxLink;
    private com.dravator.basic.dao.model.response.main.WeatherHFData.NowBean now;

    public String getFxLink() {
        return fxLink;
    }

    public com.dravator.basic.dao.model.response.main.WeatherHFData.NowBean getNow() {
        return now;
    }

    public static class NowBean {

        private String icon;
        private String temp;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getTemp() {
            return temp;
        }

        public String getText() {
            return text;
        }
    }
}
