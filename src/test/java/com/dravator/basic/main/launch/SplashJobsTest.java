/*
 * Drives the whole app under Robolectric through its launch chain and checks what the user sees at
 * each step: the splash advert, refused consent, deep links into tabs and channels, the welcome
 * guide, push notifications, update and pop-up advert offers, the elder edition and navigation
 * pages, the home scan button, news list paging, the security and storage checks and an expired
 * login. Each test starts the app through AppHost, often publishes settings to the local stub
 * server with plain HTTP GETs, then reopens the app. Because the main looper is paused, nothing
 * posted to it runs until a test idles, so tests idle in steps or poll with idleUntil until the
 * expected screen or dialog appears. Tests that publish settings undo them with a bare publish
 * call in a finally block.
 */
package com.dravator.basic.main.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.PopupsNewsFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.launch.SplashManager;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideChannelAdapter;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.service.GeTuiIntentService;
import com.dravator.basic.main.widget.BasicFunctionDialog;
import com.dravator.basic.main.widget.OlderEntranceDialog;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.host.AppHost;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The launch chain's own jobs: the splash advert, the security and storage checks, the privacy refusal, a push or link that opens the app and an expired login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashJobsTest {

    /** The user opens the app again from the launcher (its hop forwards to the shell activity). */
    private static Activity reopen() throws Exception {
        // The launch intent is the one the launcher would send. The activity that AppHost.next
        // hands back is what callers treat as the splash or shell, and several tests cast it to
        // FragmentActivity.
        Application app = RuntimeEnvironment.getApplication();
        AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return AppHost.next();
    }

    /**
     * True only once the shell's main ViewPager exists, has an adapter and that adapter has at
     * least one page. A pager that is not yet inflated, or one with no adapter, gives false
     * instead of throwing. Tests use it as the sign that the launch chain has finished, and assert
     * it false to show the start is still waiting on a dialog or page.
     */
    private static boolean hasTabs(Activity activity) {
        ViewPager pager = AppHost.find(activity.getWindow().getDecorView(), ViewPager.class);
        return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
    }

    /**
     * The first startApp lets the app fetch the server's adverts, and only the second start, from
     * the launcher, shows one on the splash. The search loop idles one second per try, for at most
     * five tries, and stops at the first SplashAdvertFragment it finds because the fragment is
     * added only after the splash has loaded.
     */
    @Test
    public void nextStartShowsServerAdvertThenShell() throws Exception {
        AppHost.startApp();
        AppHost.idle(3);
        FragmentActivity splash = (FragmentActivity) reopen();
        SplashAdvertFragment advert = null;
        for (int i = 0; i < 5 && advert == null; i++) {
            AppHost.idle(1);
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof SplashAdvertFragment) advert = (SplashAdvertFragment) f;
            }
        }
        assertNotNull("the splash shows the advert fetched on the first start", advert);
        // The fragment receives its adverts in its arguments under "adList". The single entry's
        // path is the server address followed by files/cover.png, so the picture comes from the
        // stub server.
        List<SplashADBean> ads = advert.requireArguments().getParcelableArrayList("adList");
        assertEquals("only the advert inside its valid time", 1, ads.size());
        assertEquals(AppHost.server() + "files/cover.png", ads.get(0).getPath());
        ImageView picture = advert.requireView().findViewById(R.id.iv_splash_ad);
        assertNotNull("the advert picture is loaded", picture.getDrawable());

        // Six more idle seconds, with no tap, let the advert time out. After that it is no longer
        // added and the shell's tabs are built.
        AppHost.idle(6);
        assertFalse("the advert ends by itself", advert.isAdded());
        assertTrue(hasTabs(splash));
    }

    /**
     * Tapping the terms' cancel button leads to a BasicFunctionDialog. Choosing its basic mode
     * must close both the dialog and the PrivacyView. The test then checks the first-launch flag,
     * the built tabs and the basic-mode flag that the home lists read.
     */
    @Test
    public void refusedPrivacyOffersBasicMode() throws Exception {
        AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // An updated app asks for consent again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        Activity splash = reopen();
        AppHost.idle(1);
        View root = splash.getWindow().getDecorView();
        assertNotNull("the terms name the app", AppHost.findText(root, "欢迎使用新闻客户端！"));
        AppHost.find(root, PrivacyView.class).cancelView.performClick();
        AppHost.idle(1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BasicFunctionDialog && dialog.isShowing());
        AppHost.findText(dialog.getWindow().getDecorView(), "进入基本功能模式").performClick();
        // Eight idle seconds cover the rest of the launch chain after the choice, before the tab
        // checks.
        AppHost.idle(8);
        assertFalse(dialog.isShowing());
        assertNull(AppHost.find(root, PrivacyView.class));
        assertFalse("refused consent is not stored", SplashManager.INSTANCE.isFirstLaunch(app));
        assertTrue("the app runs in basic mode", hasTabs(splash));
        assertTrue("the home lists read the mode", ConfigUtils.isFirstBasicFunction(app));
    }

    /**
     * Under Robolectric the routing call only records a started intent. The test hands that intent
     * to the already running shell through onNewIntent. Position 1 selects the second foot tab and
     * position 2 selects the third channel inside that tab.
     */
    @Test
    public void linkToTabAndTopChannelSelectsBoth() throws Exception {
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        AppHost.idle(2);
        ARouterUtils.openMainWithPositions(shell, 1, 2);
        Intent forwarded = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, forwarded);
        AppHost.idle(2);
        ViewPager tabs = shell.findViewById(R.id.view_pager_main);
        assertEquals("the local tab is shown", 1, tabs.getCurrentItem());
        // The shell can hold several MainFragment pages, so the one for the second foot tab is
        // picked by its FOOT_INDEX argument being 1. get() throws if none matches, which fails the
        // test.
        MainFragment local = (MainFragment) shell.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment && f.requireArguments().getInt(MainFragment.FOOT_INDEX) == 1).findFirst().get();
        assertEquals(2, AppHost.find(local.requireView(), ViewPager.class).getCurrentItem());
        // The third channel's page is a WebView, and its last loaded URL shows that the channel
        // was loaded, not just selected.
        WebView web = AppHost.find(local.requireView(), WebView.class);
        assertEquals("with its third channel, the guide link channel's page", "https://www.news.example/guide/index.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Publishing a guideImageList of two pictures makes the next start show a GuideView before the
     * tabs, which the test ends with a swipe from the last page.
     */
    @Test
    public void versionsFirstStartShowsTheWelcomeGuideThenTheShell() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            // The config JSON is URL-encoded into the query string, and opening the stream sends
            // the GET.
            new URL(server + "json/config/publish?config=" + URLEncoder.encode("{\"guideImageList\":[\"guide/1.png\",\"guide/2.png\"]}", "UTF-8")).openStream().close();
            Activity shell = reopen();
            AppHost.idle(2);
            GuideView guide = AppHost.find(shell.getWindow().getDecorView(), GuideView.class);
            ViewPager pages = guide.findViewById(R.id.view_pager);
            assertEquals("the theme's guide pictures are paged", 2, pages.getAdapter().getCount());
            assertFalse("the start waits for the guide", hasTabs(shell));
            // the user swipes on to the left on the last page
            View last = pages.getChildAt(1).findViewById(R.id.image);
            // The swipe is built by hand: ACTION_DOWN at x=300, then ACTION_UP 100 ms later at
            // x=100 on the same y. That is a 200-pixel move to the left on the last page's
            // picture.
            last.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
            last.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 200, 0));
            // idleUntil waits up to ten seconds for the tabs, so the assertions that follow run as
            // soon as the launch chain resumes.
            AppHost.idleUntil(() -> hasTabs(shell), 10);
            assertNull("a swipe on from the last page ends the guide", AppHost.find(shell.getWindow().getDecorView(), GuideView.class));
            assertTrue("and the start goes on to the tabs", hasTabs(shell));
            // A further reopen shows no GuideView, so the finished guide is remembered between
            // starts.
            assertNull("the next start has no guide", AppHost.find(reopen().getWindow().getDecorView(), GuideView.class));
        } finally {
            // This runs even when an assertion fails, so the guide list is not left published.
            new URL(server + "json/config/publish").openStream().close();
        }
    }

    /**
     * The guide is set up the same way as in the swipe test, but here a plain click on the first
     * page's picture ends it. The shell must keep running, not finishing, and go on to its tabs.
     */
    @Test
    public void tapOnAGuidePageEndsTheGuideAndTheStartGoesOn() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            publish(server + "json/config/publish?config=" + URLEncoder.encode("{\"guideImageList\":[\"guide/1.png\",\"guide/2.png\"]}", "UTF-8"));
            Activity shell = reopen();
            AppHost.idle(2);
            ViewPager pages = AppHost.find(shell.getWindow().getDecorView(), GuideView.class).findViewById(R.id.view_pager);
            pages.getChildAt(0).findViewById(R.id.image).performClick();
            AppHost.idleUntil(() -> hasTabs(shell), 10);
            assertNull("a tap on the first page ends the guide", AppHost.find(shell.getWindow().getDecorView(), GuideView.class));
            assertTrue("and this start goes on to the tabs", hasTabs(shell) && !shell.isFinishing());
        } finally {
            publish(server + "json/config/publish");
        }
    }

    /**
     * The push reaches the service's message-data callback with a JSON payload that is set by
     * reflection into the message's payload field. Its custom part carries the news id n-0001 and
     * a contentType of 1. The service posts a notification, and the test takes the first one
     * posted and starts its saved intent.
     */
    @Test
    public void pushNotificationOpensItsNewsItem() throws Exception {
        Activity shell = AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        GTTransmitMessage message = new GTTransmitMessage();
        ReflectionHelpers.setField(message, "payload", "{\"title\":\"地铁新线开通\",\"content\":\"三号线今日运营\",\"custom\":{\"id\":\"n-0001\",\"contentType\":1}}".getBytes("UTF-8"));
        Robolectric.setupService(GeTuiIntentService.class).onReceiveMessageData(app, message);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The user taps the notification: the launcher's hop hands the push to the shell.
        Activity hop = AppHost.start(shadowOf(shown.contentIntent).getSavedIntent());
        // The launcher hop finishes at once and forwards to the shell. FLAG_ACTIVITY_CLEAR_TOP is
        // tested with a bitwise AND because other flags may be set as well.
        assertTrue(hop.isFinishing());
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        assertEquals(AppHost.SHELL, forwarded.getComponent().getClassName());
        assertTrue((forwarded.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // As in the link test, the forwarded intent reaches the running shell through onNewIntent,
        // and the shell then starts NewsDetailActivity. The test waits for articleDetail to be set
        // before it reads the title. The expected title differs from the push's own title, so it
        // must come from the loaded article.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, forwarded);
        AppHost.idle(1);
        NewsDetailActivity detail = (NewsDetailActivity) AppHost.next();
        assertTrue(AppHost.idleUntil(() -> detail.articleDetail != null, 10));
        assertEquals("the pushed news item opens", "城市地铁三号线今日开通运营", detail.tvTitle.getText().toString());
    }

    /**
     * startServer without startApp lets version 1.1 and its notes be published before the very
     * first start, so that start's update check sees them. The positive button starts the
     * download. The test waits up to 15 seconds for the install screen to be started, then
     * compares app.apk in the external cache dir byte for byte with the server's stub file.
     */
    @Test
    public void newerServedVersionOffersUpdateAndDownloadsIt() throws Exception {
        AppHost.startServer();
        String server = AppHost.server();
        try {
            publish(server + "json/version/publish?version=1.1&content=" + URLEncoder.encode("新增听新闻", "UTF-8"));
            Activity shell = AppHost.startApp();
            AppHost.idle(2);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
            assertNotNull("the served notes", AppHost.findText(dialog.getWindow().getDecorView(), "新增听新闻"));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15);
            File apk = new File(shell.getExternalCacheDir(), "app.apk");
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/app.apk")), Files.readAllBytes(apk.toPath()));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The install intent carries the standard APK MIME type, and the shell still has its
            // tabs after the update flow.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(hasTabs(shell));
        } finally {
            publish(server + "json/version/publish");
        }
    }

    /**
     * The version string is the pre-release 1.1-beta, which must still raise the update dialog
     * with the served notes. The negative button declines the update, and the start goes on to the
     * tabs.
     */
    @Test
    public void servedPreReleaseVersionOffersUpdate() throws Exception {
        AppHost.startServer();
        String server = AppHost.server();
        try {
            publish(server + "json/version/publish?version=1.1-beta&content=" + URLEncoder.encode("新增听新闻", "UTF-8"));
            Activity shell = AppHost.startApp();
            AppHost.idle(2);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
            assertNotNull("the served notes", AppHost.findText(dialog.getWindow().getDecorView(), "新增听新闻"));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppHost.idle(1);
            assertTrue(hasTabs(shell));
        } finally {
            publish(server + "json/version/publish");
        }
    }

    /**
     * The pop-up advert is published before the first start with the name pop, the picture
     * cover.png and a link to the stub server's content page. It is looked up two fragment levels
     * down: the shell's first fragment, then that fragment's first child, whose child manager
     * holds the tag PopupsNewsFragment. Each get(0) throws if its list is empty. Clicking the
     * picture must start a UrlActivity that carries a WebBean under web_bean.
     */
    @Test
    public void publishedPopAdvertShowsAfterTheStart() throws Exception {
        AppHost.startServer();
        String server = AppHost.server();
        String link = server + "pages/content.html?id=n1";
        try {
            publish(server + "json/advert/eject/publish?name=pop&pic=cover.png&url=" + URLEncoder.encode(link, "UTF-8"));
            FragmentActivity shell = (FragmentActivity) AppHost.startApp();
            AppHost.idle(3);
            Fragment first = shell.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
            PopupsNewsFragment pop = (PopupsNewsFragment) first.getChildFragmentManager().findFragmentByTag("PopupsNewsFragment");
            assertNotNull("the first channel shows the pop-up advert", pop);
            ImageView picture = pop.requireView().findViewById(R.id.iv_pop_image);
            assertNotNull("with the server's picture", picture.getDrawable());
            picture.performClick();
            AppHost.idle(1);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("the picture opens the advert's link in the web page", page.getComponent().getClassName().endsWith("UrlActivity")
                    && page.getParcelableExtra("web_bean") instanceof WebBean);
        } finally {
            publish(server + "json/advert/eject/publish");
        }
    }

    /**
     * isNeedElderMode makes the next start show an OlderEntranceDialog and hold the launch until
     * it is answered. A click on its picture closes it, starts ElderEditionMainActivity and lets
     * the start go on. A further reopen must leave the same dialog object as the latest one, so no
     * second offer was made.
     */
    @Test
    public void elderSiteOffersTheElderEditionOnce() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            publish(server + "json/config/publish?config=" + URLEncoder.encode("{\"isNeedElderMode\":true}", "UTF-8"));
            Activity splash = reopen();
            AppHost.idle(4);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("the start offers the elder edition", dialog instanceof OlderEntranceDialog && dialog.isShowing());
            assertNotNull("with its picture", ((ImageView) dialog.findViewById(R.id.iv_img)).getDrawable());
            assertNotNull("and its close button", ((ImageView) dialog.findViewById(R.id.ivClose)).getDrawable());
            assertFalse("the start waits for the answer", hasTabs(splash));
            dialog.findViewById(R.id.iv_img).performClick();
            AppHost.idle(2);
            assertFalse(dialog.isShowing());
            Intent elder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(elder.getComponent().getClassName().endsWith("ElderEditionMainActivity"));
            assertTrue("the start goes on", hasTabs(splash));
            // AppHost.start runs the recorded elder intent as a real activity, so its tile list
            // can be inspected.
            RecyclerView tiles = AppHost.start(elder).findViewById(R.id.recyclerView);
            AppHost.idle(1);
            StringBuilder names = new StringBuilder();
            // Each tile's content description is appended followed by a space, which is why the
            // expected string ends with one. Only laid-out children are visited, so all six names
            // must be on screen.
            for (int i = 0; i < tiles.getChildCount(); i++) {
                assertNotNull("each tile of the elder home shows its picture", ((ImageView) tiles.getChildAt(i).findViewById(R.id.iv_cover)).getDrawable());
                names.append(tiles.getChildAt(i).getContentDescription()).append(' ');
            }
            assertEquals("看新闻 云电台 云缴费 看电视 云预约 积分商城 ", names.toString());
            reopen();
            AppHost.idle(4);
            assertSame("asked once", dialog, ShadowDialog.getLatestDialog());
        } finally {
            publish(server + "json/config/publish");
        }
    }

    /**
     * skipNavPage makes the start open a navigation page for a result. nextStarted finds that
     * intent and the test runs it as an activity. The grid's first two channels must be the served
     * ones. The splash goes on only after the test delivers RESULT_OK for that same intent through
     * receiveResult, as if the page had closed.
     */
    @Test
    public void navSiteShowsTheNavigationPageFirst() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            publish(server + "json/config/publish?config=" + URLEncoder.encode("{\"skipNavPage\":true}", "UTF-8"));
            Activity splash = reopen();
            Intent open = nextStarted(10);
            Activity nav = AppHost.start(open);
            AppHost.idle(2);
            RecyclerView grid = nav.findViewById(R.id.recycler_view);
            List<ChannelBean> shown = ((GuideChannelAdapter) grid.getAdapter()).getData();
            assertEquals("the served nav channels between the two banners", "看新闻,办服务",
                    shown.get(0).getName() + "," + shown.get(1).getName());
            assertNotNull(((ImageView) nav.findViewById(R.id.iv_top_right)).getDrawable());
            assertFalse("the start waits for the page", hasTabs(splash));
            shadowOf(splash).receiveResult(open, Activity.RESULT_OK, null);
            AppHost.idle(3);
            assertTrue("the start goes on", hasTabs(splash));
        } finally {
            publish(server + "json/config/publish");
        }
    }

    /**
     * isOpenSelectDefaultPage makes the start open a page for choosing the default home. The test
     * picks the service option, taps 进入 and passes that page's result intent back to the shell.
     * This start and the next both open on 服务, and the settings row names it. Changing the choice
     * there to news updates the row to 新闻 at once.
     */
    @Test
    public void pickedHomePageIsTheTabTheStartsOpenOn() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            publish(server + "json/config/publish?config=" + URLEncoder.encode("{\"isOpenSelectDefaultPage\":true}", "UTF-8"));
            Activity shell = reopen();
            Intent open = nextStarted(10);
            Activity select = AppHost.start(open);
            AppHost.idle(1);
            View page = select.getWindow().getDecorView();
            AppHost.tap(AppHost.findText(page, "打开应用先办服务"));
            AppHost.tap(AppHost.findText(page, "进入"));
            shadowOf(shell).receiveResult(open, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            AppHost.idleUntil(() -> hasTabs(shell), 10);
            assertEquals("this start opens on the picked service tab", "服务", shownTab(shell));
            Activity next = reopen();
            AppHost.idleUntil(() -> hasTabs(next), 15);
            assertEquals("and so does the next", "服务", shownTab(next));
            View root = next.getWindow().getDecorView();
            MeJobsTest.row(AppHost.findText(root, "我的")).performClick();
            AppHost.idle(2);
            Activity settings = MeJobsTest.click(root.findViewById(R.id.system_settings));
            TextView picked = settings.findViewById(R.id.tv_default_main_fragment);
            assertEquals("settings' 默认首页 names the picked page", "服务", picked.getText().toString());
            View choice = MeJobsTest.click(settings.findViewById(R.id.rl_default_main_fragment)).getWindow().getDecorView();
            AppHost.tap(AppHost.findText(choice, "打开应用先看新闻"));
            AppHost.tap(AppHost.findText(choice, "进入"));
            assertEquals("picked there, the row names the new page", "新闻", picked.getText().toString());
            AppHost.idle(2); // the service tab's replies land in this test, not in the next one's start
        } finally {
            publish(server + "json/config/publish");
        }
    }

    /** The next screen that the app asks for within the seconds (null when none). */
    private static Intent nextStarted(int seconds) throws Exception {
        // Idles one second before each check, for at most the given seconds, and stops at the
        // first started intent. getNextStartedActivity consumes that intent, so a later call sees
        // the one after it. With zero seconds it returns null without idling.
        Intent open = null;
        for (int i = 0; i < seconds && open == null; i++) {
            AppHost.idle(1);
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return open;
    }

    /** The name of the foot tab whose page the shell shows. */
    private static String shownTab(Activity shell) {
        // The pager's current index is used as an index into the theme's foot list. This relies on
        // the pager holding one page per foot entry in the same order, and an index past the list
        // throws.
        int shown = ((ViewPager) shell.findViewById(R.id.view_pager_main)).getCurrentItem();
        return AppThemeInstance.getInstance().getAppTheme().getFootList().get(shown).getName();
    }

    /**
     * Publishing the scan tool puts a button described as 扫一扫 in the home title bar. Without a
     * camera the first scan ends with RESULT_CANCELED, opens nothing and leaves no GhostFragment
     * behind. Then three codes are fed through scan: a web link opens its page, innerModule:51
     * opens a services screen, and any other text only shows a toast.
     */
    @Test
    public void homeScanButtonOpensTheScanner() throws Exception {
        AppHost.startServer();
        String server = AppHost.server();
        try {
            publish(server + "json/theme/tool/publish?tool=scan&name=" + URLEncoder.encode("扫一扫", "UTF-8"));
            FragmentActivity shell = (FragmentActivity) AppHost.startApp();
            AppHost.find(shell.getWindow().getDecorView(), v -> "扫一扫".equals(String.valueOf(v.getContentDescription()))).performClick();
            AppHost.idle(1);
            Intent open = shadowOf(shell).getNextStartedActivityForResult().intent;
            // The requested formats are a bit mask: the QR and Data Matrix flags ORed together.
            // The default of 0, used when the extra is missing, would fail the check.
            assertEquals("QR and Data Matrix codes", HmsScanBase.QRCODE_SCAN_TYPE | HmsScanBase.DATAMATRIX_SCAN_TYPE, open.getIntExtra("ScanFormatValue", 0));
            Activity scanner = AppHost.next();
            assertTrue("without a camera the scanner ends with no code", scanner.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
            shadowOf(shell).receiveResult(open, Activity.RESULT_CANCELED, null);
            AppHost.idle(1);
            assertNull("no code opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertNull(shell.getFragmentManager().findFragmentByTag("GhostFragment"));

            String link = server + "pages/content.html?id=n-0001";
            scan(shell, link);
            WebBean page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("web_bean");
            // startsWith is used instead of equals so the opened URL may carry more after the
            // scanned link.
            assertTrue("a scanned web link opens its page: " + page.getUrl(), page.getUrl().startsWith(link));
            scan(shell, "innerModule:51");
            View services = AppHost.next().getWindow().getDecorView();
            assertTrue("an app link opens its screen", AppHost.idleUntil(() -> AppHost.findText(services, "热门服务") != null, 10));
            scan(shell, "会员卡 8866");
            View toast = ShadowToast.getLatestToast().getView();
            // A toast's view is either the TextView itself or a layout that holds it under
            // android.R.id.message, and both shapes are handled.
            assertEquals("无法打开该二维码", ((TextView) (toast instanceof TextView ? toast : toast.findViewById(android.R.id.message))).getText().toString());
            assertNull("and opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            publish(server + "json/theme/tool/publish");
        }
    }

    /** The user scans a code with the home title bar's scan button (the scanner screen answers with the code it read). */
    private static void scan(FragmentActivity shell, String code) throws Exception {
        // Clicks the scan button and takes its for-result intent. It also drains that same start
        // from the plain started-activity queue, so later getNextStartedActivity calls see only
        // what the scanned code opens. The answer is a RESULT_OK intent that holds the given text
        // as a QR-code HmsScan under SCAN_RESULT.
        AppHost.find(shell.getWindow().getDecorView(), v -> "扫一扫".equals(String.valueOf(v.getContentDescription()))).performClick();
        AppHost.idle(1);
        Intent open = shadowOf(shell).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(shell).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(code, HmsScanBase.QRCODE_SCAN_TYPE)));
        AppHost.idle(1);
    }

    /**
     * Sends a GET to the stub server and reads the whole reply before closing, so the request has
     * finished before the test goes on. try-with-resources closes the stream even when reading
     * fails.
     */
    private static void publish(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        }
    }

    /**
     * The tech channel is opened by tapping its title in the channel indicator. The expected
     * titles are read straight from the stub server's news.json, keeping items whose channelId is
     * ch-tech in file order. The list is found by walking up the parents from the first title's
     * view to its RecyclerView.
     */
    @Test
    public void newsListLoadsItsPagesToTheEnd() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        View channels = root.findViewById(R.id.magic_indicator_title);
        AppHost.idleUntil(() -> AppHost.findText(channels, "科技") != null, 10);
        AppHost.tap(AppHost.findText(channels, "科技"));
        JSONArray news = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/news.json")), "UTF-8")).getJSONArray("news");
        List<String> served = new ArrayList<>();
        for (int i = 0; i < news.length(); i++) {
            if ("ch-tech".equals(news.getJSONObject(i).getString("channelId"))) served.add(news.getJSONObject(i).getString("title"));
        }
        AppHost.idleUntil(() -> AppHost.findText(root, served.get(0)) != null, 10);
        View row = AppHost.findText(root, served.get(0));
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row;
        // After each load the shown titles must equal that many served titles, in server order,
        // before the next pull. With 23 served items and pages of ten, the loads give 10, then 20,
        // then 23, the third adding only 3. The last pull adds nothing and shows the end text.
        for (int shown : new int[] {10, 20, 23}) {
            AppHost.idleUntil(() -> titles(list).size() >= shown, 10);
            assertEquals("the next page follows in the server's order", served.subList(0, shown), titles(list));
            pullUp(list);
        }
        assertEquals(23, titles(list).size());
        assertNotNull("the list's end says so", AppHost.findText((View) list.getParent(), "没有更多数据了"));
    }

    /**
     * Keeps only NewsItemBean entries of the adapter's data, in adapter order, and skips items of
     * any other type.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof NewsItemBean) titles.add(((NewsItemBean) item).getTitle());
        }
        return titles;
    }

    /** The user scrolls the list to its end and pulls it further up. */
    private static void pullUp(RecyclerView list) throws Exception {
        // Scrolling by 100000 pixels is far more than the list's length, so it reaches the end.
        // The drag starts in the middle of the parent, 20 pixels above its bottom. It moves up 80
        // pixels every 16 ms for ten moves, 800 pixels in all, then lifts at t+200 ms. The events
        // go to the list's parent.
        list.scrollBy(0, 100000);
        AppHost.idle(1);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 800, 0));
        AppHost.idle(2);
    }

    /**
     * The flag is ORed into the application info before startApp, so it keeps the other flags and
     * is in place when the check runs. The check must show a dialog naming 安全风险, and no tabs may
     * be built.
     */
    @Test
    public void securityRiskStopsTheStart() throws Exception {
        // A debuggable app is a risk: the launch flow's security check stops the start with an exit prompt.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Activity current = AppHost.startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(AppHost.findText(dialog.getWindow().getDecorView(), "安全风险"));
        assertFalse("the shell is not built", hasTabs(current));
    }

    /** The foot tab of the me page. */
    private static View meTab(View root) {
        // Returns the first view that has a click listener and contains the text 我的. It is null
        // until the tab bar exists, which the expired-login test polls for.
        return AppHost.find(root, v -> v.hasOnClickListeners() && AppHost.findText(v, "我的") != null);
    }

    /**
     * The user signs in from the me page and waits until the points show 15. The password is then
     * changed through the server's modifyPwd endpoint. After a reopen, opening the me page meets
     * 401 replies. The app must sign out, start LoginByPhoneActivity once and show a single expiry
     * toast.
     */
    @Test
    public void expiredLoginSignsOutAndOpensLogin() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        meTab(root).performClick();
        AppHost.idle(2);
        root.findViewById(com.dravator.basic.me.R.id.tv_username).performClick();
        Activity login = AppHost.next();
        MeJobsTest.tapSignIn(login, "13800000001", "pass1001");
        assertTrue(AppHost.idleUntil(() -> UserCache.getInstance().isLogin(), 10));
        // The me page shows the user's points (its last reply after the sign-in) before anything else happens.
        TextView points = root.findViewById(com.dravator.basic.me.R.id.tv_score);
        assertTrue(AppHost.idleUntil(() -> "15".equals(points.getText().toString()), 10));
        // The user sets a new password on another device; the server ends the user's sign-ins.
        publish(AppHost.server() + "memberapi/api/member/modifyPwd?userId=u-1001&oldPassword=pass1001&password=pass2002");
        // Back in the app, the me page asks for the user and his points again: the server answers both with 401.
        Activity reopened = reopen();
        View shell = reopened.getWindow().getDecorView();
        assertTrue(String.valueOf(reopened), AppHost.idleUntil(() -> meTab(shell) != null, 30)); // after the splash advert
        // The toast count is taken before the click, so only toasts caused by the 401 replies are
        // counted.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        meTab(shell).performClick();
        AppHost.idleUntil(() -> !UserCache.getInstance().isLogin(), 10);
        AppHost.idle(2);
        assertFalse(UserCache.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().endsWith("LoginByPhoneActivity"));
        // A second queued start would mean each failed request opened its own login page.
        assertNull("one login page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        assertEquals("one message, the expiry's", 1, shown.size() - toasts);
        View toast = shown.get(toasts).getView();
        assertEquals("登录已过期，请重新登录！", ((TextView) (toast instanceof TextView ? toast : toast.findViewById(android.R.id.message))).getText().toString());
    }

    /**
     * ShadowStatFs uses 4096-byte blocks, so 25600 blocks give 104,857,600 bytes. The reopened
     * start must show a dialog naming 存储空间不足, and tapping 取消 closes it and lets the start go on to
     * the tabs.
     */
    @Test
    public void lowStorageWarnsAndStartGoesOn() throws Exception {
        AppHost.startApp();
        // The device is down to 100 MB free; the next start's storage check asks to clean up.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 25600, 25600, 25600);
        Activity splash = reopen();
        AppHost.idle(8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(AppHost.findText(dialog.getWindow().getDecorView(), "存储空间不足"));
        AppHost.findText(dialog.getWindow().getDecorView(), "取消").performClick();
        AppHost.idle(2);
        assertTrue("the start goes on to the shell", hasTabs(splash));
    }
}
