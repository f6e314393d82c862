/*
 * Feeds LoginResultConsumer login-check responses parsed from JSON and checks when the cached user
 * is cleared. A user is seeded into the UserCache singleton first, so the test starts signed in.
 * The session survives a valid answer and an answer whose status is 500. Only the answer with
 * status 200 and valid false signs the user out.
 */
package com.dravator.basic.core.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.CheckLoginAppIdResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's login check on return to the foreground (Core2Application). */
@RunWith(RobolectricTestRunner.class)
public class LoginResultConsumerTest {

    /**
     * One Gson builds both the cached user and every response from JSON literals, so the test
     * needs no hand-built beans.
     */
    private final Gson gson = new Gson();

    @Test
    public void onlyAConfirmedInvalidLoginSignsTheUserOut() {
        // Seeding a user with id "7" makes isLogin true before any check runs; the cache is a
        // process-wide singleton.
        UserCache.getInstance().setUserInfo(gson.fromJson("{\"id\":\"7\"}", UserInfoBean.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginResultConsumer check = new LoginResultConsumer(activity, 0);

        // The order of the three answers matters: the sign-out answer comes last, because once the
        // user is cleared the earlier assertions could no longer tell a kept session from a lost
        // one.
        check.accept(response("{\"status\":200,\"valid\":true}"));
        assertTrue(UserCache.getInstance().isLogin());
        check.accept(response("{\"status\":500,\"valid\":false}"));
        assertTrue("a failed check keeps the session", UserCache.getInstance().isLogin());
        check.accept(response("{\"status\":200,\"valid\":false}"));
        assertFalse(UserCache.getInstance().isLogin());
    }

    private CheckLoginAppIdResponse response(String json) {
        return gson.fromJson(json, CheckLoginAppIdResponse.class);
    }
}
