package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigUtilsTest {

    @Test
    public void aConfiguredKeyWinsOverTheDefault() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppThemeInstance theme = AppThemeInstance.getInstance();
        theme.setExtendConfigInfo("{}");
        assertTrue(ConfigUtils.canDeleteComment());
        assertEquals(16, ConfigUtils.getChannelTitleFontSize());
        assertEquals(300_000L, ConfigUtils.getNewsContentCacheValidTime());
        assertTrue(ConfigUtils.getTrustedWebViewHosts().isEmpty());

        theme.setExtendConfigInfo("{\"canDeleteComment\":false,\"channelTitleFontSize\":18,"
                + "\"newsContentCacheValidTime\":60,\"trustedWebViewHosts\":\"a.example, b.example,\"}");
        assertFalse(ConfigUtils.canDeleteComment());
        assertEquals(18, ConfigUtils.getChannelTitleFontSize());
        assertEquals(60_000L, ConfigUtils.getNewsContentCacheValidTime());
        assertEquals(Arrays.asList("a.example", "b.example"), ConfigUtils.getTrustedWebViewHosts());
    }

    @Test
    public void weatherTextPicksItsIcon() {
        assertEquals("weather_thunder", ConfigUtils.getWeatherIconName("雷阵雨"));
        assertEquals("weather_rain", ConfigUtils.getWeatherIconName("小雨"));
        assertEquals("weather_cloudy", ConfigUtils.getWeatherIconName("多云"));
        assertEquals("weather_sunny", ConfigUtils.getWeatherIconName(null));
    }
}
