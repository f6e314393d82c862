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
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.PopupsNewsFragment;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.launch.SplashManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideChannelAdapter;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.widget.BasicFunctionDialog;
import com.dravator.basic.main.widget.OlderEntranceDialog;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The launch chain's own jobs: the splash advert, the security and storage checks, the privacy refusal, a push or link that opens the app and an expired login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashJobsTest {

    /** The user opens the app again from the launcher (its hop forwards to the shell activity). */
    private static Activity reopen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return AppHost.next();
    }

    private static boolean hasTabs(Activity activity) {
        ViewPager pager = AppHost.find(activity.getWindow().getDecorView(), ViewPager.class);
        return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
    }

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
        List<SplashADBean> ads = advert.requireArguments().getParcelableArrayList("adList");
        assertEquals("only the advert inside its valid time", 1, ads.size());
        assertEquals(AppHost.server() + "files/cover.png", ads.get(0).getPath());
        ImageView picture = advert.requireView().findViewById(R.id.iv_splash_ad);
        assertNotNull("the advert picture is loaded", picture.getDrawable());

        AppHost.idle(6);
        assertFalse("the advert ends by itself", advert.isAdded());
        assertTrue(hasTabs(splash));
    }

    @Test
    public void refusedPrivacyOffersBasicMode() throws Exception {
        AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // An updated app asks for consent again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        Activity splash = reopen();
        AppHost.idle(1);
        View root = splash.getWindow().getDecorView();
        AppHost.find(root, PrivacyView.class).cancelView.performClick();
        AppHost.idle(1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BasicFunctionDialog && dialog.isShowing());
        AppHost.findText(dialog.getWindow().getDecorView(), "进入基本功能模式").performClick();
        AppHost.idle(8);
        assertFalse(dialog.isShowing());
        assertNull(AppHost.find(root, PrivacyView.class));
        assertFalse("refused consent is not stored", SplashManager.INSTANCE.isFirstLaunch(app));
        assertTrue("the app runs in basic mode", hasTabs(splash));
        assertTrue("the home lists read the mode", ConfigUtils.isFirstBasicFunction(app));
    }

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
        MainFragment local = (MainFragment) shell.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment && f.requireArguments().getInt(MainFragment.FOOT_INDEX) == 1).findFirst().get();
        assertEquals(2, AppHost.find(local.requireView(), ViewPager.class).getCurrentItem());
        WebView web = AppHost.find(local.requireView(), WebView.class);
        assertEquals("with its third channel, the guide link channel's page", "https://www.news.example/guide/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void versionsFirstStartShowsTheWelcomeGuideThenTheShell() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            new URL(server + "json/config/publish?config=" + URLEncoder.encode("{\"guideImageList\":[\"guide/1.png\",\"guide/2.png\"]}", "UTF-8")).openStream().close();
            Activity shell = reopen();
            AppHost.idle(2);
            GuideView guide = AppHost.find(shell.getWindow().getDecorView(), GuideView.class);
            ViewPager pages = guide.findViewById(R.id.view_pager);
            assertEquals("the theme's guide pictures are paged", 2, pages.getAdapter().getCount());
            assertFalse("the start waits for the guide", hasTabs(shell));
            // the user swipes on to the left on the last page
            View last = pages.getChildAt(1).findViewById(R.id.image);
            last.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
            last.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 200, 0));
            AppHost.idleUntil(() -> hasTabs(shell), 10);
            assertNull("a swipe on from the last page ends the guide", AppHost.find(shell.getWindow().getDecorView(), GuideView.class));
            assertTrue("and the start goes on to the tabs", hasTabs(shell));
            assertNull("the next start has no guide", AppHost.find(reopen().getWindow().getDecorView(), GuideView.class));
        } finally {
            new URL(server + "json/config/publish").openStream().close();
        }
    }

    @Test
    public void pushOpensShellWithPushData() throws Exception {
        Activity shell = AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        String data = "{\"title\":\"报料审核\",\"custom\":{\"id\":\"n1\",\"reporterConnection\":true}}";
        Intent push = new Intent("android.intent.action.push").setComponent(new ComponentName(app, SplashActivity.class))
                .putExtra("data", data);
        Activity hop = AppHost.start(push);
        assertTrue(hop.isFinishing());
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        assertEquals(AppHost.SHELL, forwarded.getComponent().getClassName());
        assertEquals(data, forwarded.getStringExtra("data"));
        assertTrue((forwarded.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, forwarded);
        AppHost.idle(1);
        assertFalse("the shell took the push", shell.getIntent().hasExtra("data"));
        assertTrue(hasTabs(shell));
    }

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
            AppHost.idle(3);
            File apk = new File(shell.getExternalCacheDir(), "app.apk");
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/app.apk")), Files.readAllBytes(apk.toPath()));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(hasTabs(shell));
        } finally {
            publish(server + "json/version/publish");
        }
    }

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
            assertFalse("the start waits for the answer", hasTabs(splash));
            dialog.findViewById(R.id.iv_img).performClick();
            AppHost.idle(2);
            assertFalse(dialog.isShowing());
            Intent elder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(elder.getComponent().getClassName().endsWith("ElderEditionMainActivity"));
            assertTrue("the start goes on", hasTabs(splash));
            reopen();
            AppHost.idle(4);
            assertSame("asked once", dialog, ShadowDialog.getLatestDialog());
        } finally {
            publish(server + "json/config/publish");
        }
    }

    @Test
    public void navSiteShowsTheNavigationPageFirst() throws Exception {
        AppHost.startApp();
        String server = AppHost.server();
        try {
            publish(server + "json/config/publish?config=" + URLEncoder.encode("{\"skipNavPage\":true}", "UTF-8"));
            Activity splash = reopen();
            Intent open = null;
            for (int i = 0; i < 10 && open == null; i++) {
                AppHost.idle(1);
                open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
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
            assertEquals("QR and Data Matrix codes", HmsScanBase.QRCODE_SCAN_TYPE | HmsScanBase.DATAMATRIX_SCAN_TYPE, open.getIntExtra("ScanFormatValue", 0));
            Activity scanner = AppHost.next();
            assertTrue("without a camera the scanner ends with no code", scanner.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
            shadowOf(shell).receiveResult(open, Activity.RESULT_CANCELED, null);
            AppHost.idle(1);
            assertNull("no code opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertNull(shell.getFragmentManager().findFragmentByTag("GhostFragment"));
        } finally {
            publish(server + "json/theme/tool/publish");
        }
    }

    private static void publish(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        }
    }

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
        return AppHost.find(root, v -> v.hasOnClickListeners() && AppHost.findText(v, "我的") != null);
    }

    @Test
    public void expiredLoginSignsOutAndOpensLogin() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        meTab(root).performClick();
        AppHost.idle(2);
        root.findViewById(com.dravator.basic.me.R.id.tv_username).performClick();
        Activity login = AppHost.next();
        MeJobsTest.tapSignIn(login, "13800000001", "pass1001");
        assertTrue(AppHost.idleUntil(() -> UserCache.getInstance().isLogin(), 10));
        // The user sets a new password on another device; the server ends the user's sign-ins.
        publish(AppHost.server() + "memberapi/api/member/modifyPwd?userId=u-1001&oldPassword=pass1001&password=pass2002");
        // Back in the app, the me page asks for the user again: the server answers 401.
        View shell = reopen().getWindow().getDecorView();
        AppHost.idleUntil(() -> meTab(shell) != null, 10); // after the splash advert
        meTab(shell).performClick();
        AppHost.idleUntil(() -> !UserCache.getInstance().isLogin(), 10);
        assertFalse(UserCache.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().endsWith("LoginByPhoneActivity"));
    }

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
