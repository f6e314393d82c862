/*
 * Wraps an int status and a DataDTO whose forecast list is typed as plain Object, so callers must
 * cast its entries. The nested ForecastDTO declares no members.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class WeatherData {

    private com.dravator.basic.dao.model.response.main.WeatherData.DataDTO data;
    private int status;

    public com.dravator.basic.dao.model.response.main.WeatherData.DataDTO getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataDTO {

        private List<Object> forecast;

        public List<Object> getForecast() {
            return forecast;
        }

        public static class ForecastDTO {
        }
    }
}
