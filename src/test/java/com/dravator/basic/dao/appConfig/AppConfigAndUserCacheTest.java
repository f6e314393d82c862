package com.dravator.basic.dao.appConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigAndUserCacheTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        com.dravator.basic.common.utils.Utils.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void appConfigFollowsTheSiteExtendConfig() {
        AppThemeInstance theme = AppThemeInstance.getInstance();
        theme.setExtendConfigInfo("{\"isRoundImg\":1,\"treadAsBlue\":\"true\",\"leaderStyle\":2}");
        assertTrue(AppConfigHas.hasAppConfig("leaderStyle"));
        assertFalse(AppConfigHas.has("absent"));
        assertTrue(theme.isRoundImg());
        assertTrue(AppConfigBoolean.getAppConfigBoolean("treadAsBlue"));
        assertEquals(2, AppConfigInt.getAppConfigInt("leaderStyle"));
        assertEquals(0, AppConfigInt.getAppConfigInt("absent"));

        theme.setExtendConfigInfo("not json");
        assertFalse(AppConfigHas.hasAppConfig("leaderStyle"));
        assertFalse(theme.isRoundImg());
    }

    @Test
    public void signInIsKeptAndSignOutClearsIt() {
        UserInfoBean user = new Gson().fromJson("{\"id\":\"u1\",\"phone\":\"\",\"mediaId\":\"m1\"}", UserInfoBean.class);
        UserCache cache = UserCache.getInstance();
        cache.setUserInfo(user);
        assertTrue(cache.isLogin());
        assertFalse(cache.isBindPhone());
        assertEquals("u1", cache.getUserId());
        assertTrue(cache.isSelfMedia("m1"));
        assertTrue(SPUtils.getString(RuntimeEnvironment.getApplication(), "USER_INFO").contains("u1"));

        cache.setUserInfo(null);
        assertFalse(cache.isLogin());
        assertEquals("", cache.getUserId());
        assertFalse(cache.isSelfMedia("m1"));
        assertEquals("", SPUtils.getString(RuntimeEnvironment.getApplication(), "USER_INFO"));
    }

    @Test
    public void listParamsSendTheirFieldsAndPagingAndSurviveAParcel() {
        HashMap<String, String> map = new AnswerParams("u1", 2, 20).getMap();
        assertEquals("u1", map.get("userId"));
        assertEquals("2", map.get("pageNum"));
        assertEquals("20", map.get("pageSize"));

        Parcel parcel = Parcel.obtain();
        new AnswerParams("u2", 3, 10).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        HashMap<String, String> back = AnswerParams.CREATOR.createFromParcel(parcel).getMap();
        assertEquals("u2", back.get("userId"));
        assertEquals("3", back.get("pageNum"));
        parcel.recycle();
    }
}
