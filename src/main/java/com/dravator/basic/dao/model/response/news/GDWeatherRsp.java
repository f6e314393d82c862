/*
 * Weather response made up of a list of Live entries. Each entry holds city, humidity,
 * temperature, weather, wind direction and wind power as strings, so any numeric values are not
 * parsed here.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class GDWeatherRsp {

    private List<com.dravator.basic.dao.model.response.news.GDWeatherRsp.Live> lives;

    public List<com.dravator.basic.dao.model.response.news.GDWeatherRsp.Live> getLives() {
        return lives;
    }

    /**
     * Static nested, so instances need no GDWeatherRsp around them.
     */
    public static class Live {

        private String city;
        private String humidity;
        private String temperature;
        private String weather;
        private String winddirection;
        private String windpower;

        public String getCity() {
            return city;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public String getWindpower() {
            return windpower;
        }
    }
}
