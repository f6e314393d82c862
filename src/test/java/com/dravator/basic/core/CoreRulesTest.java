package com.dravator.basic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.dravator.basic.core.base.ActivityLifecycleManager;
import com.dravator.basic.core.js.tools.Go2Util;
import com.dravator.basic.core.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRulesTest {

    @Test
    public void bridgeLinkParamsAreReadFromTheQuery() {
        Map<String, String> map = Go2Util.parseUrlParams("xy://go?mediaId=7&title=%E6%96%B0%20a&flag");
        assertEquals("7", map.get("mediaId"));
        assertEquals("新 a", map.get("title"));
        assertEquals("", map.get("flag"));
        assertEquals(3, map.size());
        assertEquals("2", Go2Util.parseUrlParams("pageType=2").get("pageType"));
        assertEquals(0, Go2Util.parseUrlParams("").size());
        assertNull(Go2Util.parseUrlParams(null));
    }

    @Test
    public void loginCodeIsTakenFromTheUrl() {
        assertEquals("ab c", UrlUtils.getCodeFromUrl("https://h5.example/cb?code=ab%20c&code=zz"));
        assertEquals("", UrlUtils.getCodeFromUrl("https://h5.example/cb?state=1"));
        assertEquals("", UrlUtils.getCodeFromUrl("mailto:someone"));
        assertEquals("", UrlUtils.getCodeFromUrl("  "));
    }

    @Test
    public void currentActivityFollowsResumeAndDestroy() {
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        manager.onActivityResumed(first);
        manager.onActivityResumed(second);
        assertSame(second, manager.getCurrentActivity());
        manager.onActivityDestroyed(first);
        assertSame(second, manager.getCurrentActivity());
        manager.onActivityDestroyed(second);
        assertNull(manager.getCurrentActivity());
    }
}
