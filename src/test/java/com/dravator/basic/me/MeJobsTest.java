package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The jobs of the "me" part, reached from the app's start as the user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeJobsTest {

    /** Starts the app and taps the "我的" tab of the foot bar; returns the shell's root view. */
    private static View openMeTab() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        View root = AppHost.startApp().getWindow().getDecorView();
        View tab = AppHost.findText(root, "我的");
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        AppHost.idle(2);
        return root;
    }

    private static Activity click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        AppHost.idle(2);
        return AppHost.next();
    }

    /** Signs in from the me page with phone and password (a user of the server's users.json). */
    private static View signIn() throws Exception {
        View root = openMeTab();
        Activity login = click(root, R.id.tv_username);
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getClass().getName());
        login.findViewById(R.id.tv_switch_mode).performClick();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_user_code)).setText("pass1001");
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.idle(3);
        System.out.println("DBG toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppHost.print(login.getWindow().getDecorView(), "");
        assertTrue("the login page closes after signing in", login.isFinishing());
        return root;
    }

    @Test
    public void meTabShowsMePage() throws Exception {
        View root = openMeTab();
        assertNotNull("the me page asks a signed-out user to sign in", AppHost.findText(root, "登录账号"));
    }

    @Test
    public void signInShowsUserOnMePage() throws Exception {
        View root = signIn();
        assertTrue(UserCache.getInstance().isLogin());
        assertNotNull("the me page shows the signed-in user's name", AppHost.findText(root, "张三"));
    }

    @Test
    public void settingsAndAboutOpenFromMePage() throws Exception {
        Activity settings = click(openMeTab(), R.id.system_settings);
        AppHost.print(settings.getWindow().getDecorView(), "");
        Activity about = click(settings.getWindow().getDecorView(), R.id.rl_about_us);
        AppHost.print(about.getWindow().getDecorView(), "");
    }

    @Test
    public void feedbackOpensFromMePage() throws Exception {
        View root = openMeTab();
        AppHost.findText(root, "反馈与投诉").performClick();
        AppHost.idle(2);
        Activity feedback = AppHost.next();
        AppHost.print(feedback.getWindow().getDecorView(), "");
    }

    @Test
    public void historyOpensFromMePage() throws Exception {
        Activity history = click(openMeTab(), R.id.rl_read_history);
        AppHost.print(history.getWindow().getDecorView(), "");
    }

    @Test
    public void collectionsAndCommentsOpenFromMePage() throws Exception {
        View root = signIn();
        Activity collect = click(root, R.id.barrier_ll_collect);
        AppHost.print(collect.getWindow().getDecorView(), "");
        collect.finish();
        Activity comments = click(root, R.id.ll_comment);
        AppHost.print(comments.getWindow().getDecorView(), "");
    }
}
