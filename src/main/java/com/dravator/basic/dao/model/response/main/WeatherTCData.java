/*
 * Holds an int code and a list of DataDTO entries, each pairing the text fcst_text with the int
 * fcst_type. The field names keep their underscores, and the getters mirror them as getFcst_text
 * and getFcst_type.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class WeatherTCData {

    private int code;
    private List<com.dravator.basic.dao.model.response.main.WeatherTCData.DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<com.dravator.basic.dao.model.response.main.WeatherTCData.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String fcst_text;
        private int fcst_type;

        public String getFcst_text() {
            return fcst_text;
        }

        public int getFcst_type() {
            return fcst_type;
        }
    }
}
