package com.dravator.basic.core;

import static com.dravator.host.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.core.platform.AutoLoginUtils;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.SwitchDetailActivity;
import com.dravator.basic.core.widget.media.SwitchVideo;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of part core, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoreJobsTest {

    @Test
    public void webPageAsksTheAppForServerDataThroughItsBridge() throws Exception {
        android.webkit.WebView page = pageOf(openWebScreen());
        callBridge(page, "requestApi", "{\"url\":\"" + AppHost.server()
                + "contentapi/api/content/getContentDetail\",\"method\":\"get\",\"params\":\"{\\\"id\\\":\\\"n-0001\\\"}\"}");
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("XYBridge_callback"), 10);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(told, told != null && told.contains("XYBridge_callback(\"cb1\"") && told.contains("城市地铁三号线今日开通运营"));
    }

    @Test
    public void webPageCallButtonAsksFirstThenOpensTheDialer() throws Exception {
        Activity web = openWebScreen();
        callBridge(pageOf(web), "makeCall", "{\"tel\":\"12345\"}");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull("the number shows before dialing", AppHost.findText(ask.getWindow().getDecorView(), "12345"));
        AppHost.find(ask.getWindow().getDecorView(), v -> v instanceof android.widget.TextView && "拨打".contentEquals(((android.widget.TextView) v).getText())).performClick();
        Intent dial = shadowOf(web.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void webPagePicturePreviewOpensThePhotoBrowserAtTheTappedPicture() throws Exception {
        String a = AppHost.server() + "files/cover.png", b = AppHost.server() + "files/icon.png";
        callBridge(pageOf(openWebScreen()), "previewImage", "{\"urls\":[\"" + a + "\",\"" + b + "\"],\"index\":1}");
        AppHost.idle(1);
        Activity photos = AppHost.start(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.idle(2);
        androidx.viewpager.widget.ViewPager pager = photos.findViewById(com.dravator.basic.news.R.id.vp_photo);
        assertEquals("the viewer pages through the page's two pictures", 2, pager.getAdapter().getCount());
        assertEquals("it opens at the tapped one", 1, pager.getCurrentItem());
        AppHost.idle(2);
        assertNotNull("the tapped picture, the server's square icon, is loaded", AppHost.find(pager, v -> v instanceof android.widget.ImageView
                && ((android.widget.ImageView) v).getDrawable() != null && ((android.widget.ImageView) v).getDrawable().getIntrinsicWidth() == ((android.widget.ImageView) v).getDrawable().getIntrinsicHeight()));
    }

    @Test
    public void linkThatNeedsSignInOpensForTheUserWhoSignsInAndItsPageReadsTheUser() throws Exception {
        Activity shell = AppHost.startApp();
        ParseUrl.Companion.parse(shell, AppHost.server() + "pages/content.html?id=n-0001&login=1");
        AppHost.idle(1);
        Activity login = AppHost.next();
        assertTrue(login.getClass().getName(), login.getClass().getSimpleName().contains("Login"));
        MeJobsTest.tapSignIn(login, "13800000001", "pass1001");
        AppHost.idle(3);
        assertTrue("signed in", login.isFinishing());
        shadowOf(shell).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppHost.idle(1);
        android.webkit.WebView page = pageOf(AppHost.next());
        callBridge(page, "getUserInfo", "{}");
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("\\\"telephone\\\":\\\"13800000001\\\""));
    }

    @Test
    public void webPageEmbedsItsVideoPlayerAndRemovesItAgain() throws Exception {
        Activity web = openWebScreen();
        String video = AppHost.server() + "files/video/n-0403.mp4";
        callBridge(pageOf(web), "embedVideoPlayer", "{\"url\":\"" + video + "\",\"aspect_ratio\":\"0.5625\",\"left\":10,\"top\":20}");
        com.dravator.basic.core.widget.media.XYVideoPlayer player =
                AppHost.find(web.getWindow().getDecorView(), com.dravator.basic.core.widget.media.XYVideoPlayer.class);
        assertEquals("the page's video plays over it", video, org.robolectric.util.ReflectionHelpers.getField(player, "mUrl"));
        android.widget.FrameLayout.LayoutParams at = (android.widget.FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals("it sits where the page asks", com.blankj.utilcode.util.SizeUtils.dp2px(20), at.topMargin);
        assertEquals((int) (at.width * 0.5625f), at.height);
        callBridge(pageOf(web), "destroyVideoPlayer", "{}");
        assertTrue(AppHost.find(web.getWindow().getDecorView(), com.dravator.basic.core.widget.media.XYVideoPlayer.class) == null);
    }

    @Test
    public void webPageUploadsAFileAndHearsWhereTheServerKeepsIt() throws Exception {
        Activity web = openWebScreen();
        java.io.File file = new java.io.File(web.getCacheDir(), "note.txt");
        java.nio.file.Files.write(file.toPath(), "街道通知".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "uploadFile", "{\"url\":\"" + AppHost.server() + "pages/upload\",\"data\":{\"file\":\"" + file.getPath() + "\"}}");
        AppHost.idle(2);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains("upload") && told.contains("\\\"size\\\":12"));
    }

    @Test
    public void webPagePictureChoiceHandsThePickedPictureToThePage() throws Exception {
        Activity web = openWebScreen();
        java.io.File picture = new java.io.File(web.getCacheDir(), "pick.png");
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/data/files/cover.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        com.dravator.basic.dao.LowerJobsTest.gallery(picture);
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "chooseImage", "{\"count\":1}");
        com.dravator.luck.picture.lib.PictureSelectorActivity picker = (com.dravator.luck.picture.lib.PictureSelectorActivity) AppHost.next();
        com.dravator.basic.dao.LowerJobsTest.tickTheGallerysPicture(picker);
        shadowOf(web).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(1);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains(";base64,iVBOR"));
    }

    @Test
    public void webPageScanOpensTheScannerAndHearsThatNothingWasRead() throws Exception {
        Activity web = openWebScreen();
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "scanQRCode", "{}");
        Activity scanner = AppHost.next();
        assertTrue("the scan screen opens", scanner.getClass().getSimpleName().contains("Scan"));
        // The scan stand-in has no camera: it closes without a code.
        shadowOf(web).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppHost.idle(1);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains("\\\"scanSuccess\\\":\\\"0\\\""));
    }

    @Test
    public void webPageSdkCallReachesItsHandlerAndHearsTheServer() throws Exception {
        android.webkit.WebView page = pageOf(openWebScreen());
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterface");
        bridge.getClass().getMethod("JSCallNative", String.class).invoke(bridge,
                "{\"actionName\":\"cloudGetToken\",\"callbackActionName\":\"tokenBack\",\"parameters\":{\"appId\":\"shop\"}}");
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("tokenBack"), 10);
        String callback = shadowOf(page).getLastLoadedUrl();
        assertTrue(callback, callback.startsWith("javascript:window.xhWebJSBridge") && callback.contains("tokenBack") && callback.contains("415"));
    }

    @Test
    public void webPageThatListensForBackHearsTheBackPressAndStays() throws Exception {
        Activity web = openWebScreen();
        android.webkit.WebView page = pageOf(web);
        Object proxy = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        proxy.getClass().getMethod("invoke", String.class, String.class, String.class).invoke(proxy,
                "listenAppEvent", "{\"callback\":\"onAppEvent\",\"event\":[\"back\"]}", null);
        AppHost.idle(1);
        ((androidx.activity.ComponentActivity) web).getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(1);
        assertEquals("onAppEvent(JSON.stringify({\"code\":1,\"data\":{\"back\":1}}))", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue("the page keeps the screen", !web.isFinishing());
    }

    @Test
    public void partnerPageCallReachesItsHandlerAndHearsTheServer() throws Exception {
        android.webkit.WebView page = openPartnerPage(AppHost.server() + "pages/content.html?id=n-0002");
        Object bridge = shadowOf(page).getJavascriptInterface("O2OJsInterface");
        bridge.getClass().getMethod("jsCallNative", String.class, String.class).invoke(bridge, "cloudGetToken",
                "{\"callbackActionName\":\"tokenBack\",\"parameters\":{\"appId\":\"shop\"}}");
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("tokenBack"), 10);
        String callback = shadowOf(page).getLastLoadedUrl();
        assertTrue(callback, callback.startsWith("javascript:window.") && callback.contains("tokenBack") && callback.contains("415"));
    }

    @Test
    public void phoneLinkOpensTheDialer() throws Exception {
        Activity shell = AppHost.startApp();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(shell.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        // The app's "open another app" link (innerModule:44) hands the app address to the scheme handlers.
        ParseUrl.Companion.parseInnerModule(shell, "innerModule:44?android=" + Uri.encode("tel://10086"));
        Intent started = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:10086", started.getDataString());
    }

    @Test
    public void partnerPageSharesThroughTheSharePanelAndHearsNoSuccess() throws Exception {
        String url = AppHost.server() + "pages/content.html?id=n-0003";
        android.webkit.WebView page = openPartnerPage(url);
        Object bridge = shadowOf(page).getJavascriptInterface("O2OJsInterface");
        bridge.getClass().getMethod("jsCallNative", String.class, String.class).invoke(bridge, "share",
                "{\"parameters\":{\"title\":\"t\",\"link\":\"" + url + "\"}}");
        AppHost.idle(1);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the share panel shows", panel != null && panel.isShowing());
        AppHost.findText(panel.getWindow().getDecorView(), "微信").performClick();
        AppHost.idle(1);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue("a share that did not go through is not reported to the page: " + told, told == null || !told.contains("shareSuccessCallback"));
    }

    /** A page's shareTo opens the share sheet with the page's title, in the web screen and in a link channel of the shell. */
    @Test
    public void webPageShareToOpensTheShareSheetInTheWebScreenAndInALinkChannel() throws Exception {
        String share = "{\"title\":\"地铁开通\",\"contentURL\":\"" + AppHost.server() + "pages/content.html?id=n-0001\"}";
        callBridge(pageOf(openWebScreen()), "shareTo", share);
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull("the web screen shows the share sheet", AppHost.findText(first.getWindow().getDecorView(), "微信"));
        android.view.View root = openLocalChannel("办事指南");
        callBridge((android.webkit.WebView) AppHost.find(root, X5WebView.class).getView(), "shareTo", share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the link channel shows the share sheet", sheet != first && sheet.isShowing() && AppHost.findText(sheet.getWindow().getDecorView(), "微信") != null);
    }

    @Test
    public void channelOfAnUnknownKindShowsThePlaceholder() throws Exception {
        android.view.View root = openLocalChannel("新栏目");
        assertNotNull("the placeholder names the channel's kind", AppHost.findText(root, "nosuchkind"));
    }

    @Test
    public void activityChannelLinkShowsItsHeaderAboveTheChannelsNews() throws Exception {
        android.view.View root = openLocalChannel("活动专区");
        AppHost.idleUntil(() -> AppHost.findText(root, "社区志愿服务周启动") != null, 10);
        android.view.View news = AppHost.findText(root, "社区志愿服务周启动");
        assertNotNull(news);
        android.view.View page = news;
        while (page.findViewById(com.dravator.basic.news.R.id.cl_header) == null) page = (android.view.View) page.getParent();
        android.view.View header = page.findViewById(com.dravator.basic.news.R.id.cl_header);
        android.view.View list = page.findViewById(com.dravator.basic.core.R.id.refreshLayout);
        assertTrue("the list lies below the header", list.getTop() >= header.getBottom() && header.getHeight() > 0);
    }

    @Test
    public void crashInADebugBuildShowsItsReportAndSavesIt() throws Exception {
        AppHost.startApp();
        org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SecurityManager before = System.getSecurityManager();
        // The handler ends the process once the report is started; the test's JVM stays.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException ended) {
            assertEquals("exit 10", ended.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        Activity report = AppHost.next();
        android.view.View root = report.getWindow().getDecorView();
        String path = ((android.widget.TextView) root.findViewById(com.dravator.basic.core.R.id.tv_crash_path)).getText().toString();
        assertTrue(path, new java.io.File(path.split("\n")[0]).exists());
        assertNotNull(AppHost.find(root, v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains("IllegalStateException: boom")));
        root.findViewById(com.dravator.basic.core.R.id.btn_crash_close).performClick();
        assertTrue("closing finishes the report", report.isFinishing());
    }

    @Test
    public void flyCardVideoOpensInTheSwitchDetailPlayer() throws Exception {
        openLocalChannel("飞卡阅读");
        android.view.View cards = AppHost.next().getWindow().getDecorView();
        AppHost.idle(4);
        // The user swipes from the article card to the video card.
        ((ViewPager2) AppHost.find(cards, v -> v instanceof ViewPager2 && ((ViewPager2) v).getAdapter().getItemCount() == 2)).setCurrentItem(1, false);
        AppHost.idle(1);
        android.view.View card = (android.view.View) AppHost.findText(cards, "一分钟看懂垃圾分类").getParent();
        AppHost.find(card, SwitchVideo.class).getFullscreenButton().performClick();
        AppHost.idle(1);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof SwitchDetailActivity);
        AppHost.idle(1);
        Object player = AppHost.find(detail.getWindow().getDecorView(), SwitchVideo.class);
        assertEquals("the detail plays the card's video", AppHost.server() + "files/video/n-0403.mp4",
                org.robolectric.util.ReflectionHelpers.getField(player, "mUrl"));
    }

    /** A channel whose link is one of the app's own pages (innerModule:54, a leader) opens that page, not a tab. */
    @Test
    public void linkChannelToAnAppPageOpensThatPage() throws Exception {
        openLocalChannel("市长主页");
        Activity leader = AppHost.next();
        assertEquals("com.dravator.basic.main.activity.AQLeaderDetailActivity", leader.getClass().getName());
        AppHost.idleUntil(() -> AppHost.findText(leader.getWindow().getDecorView(), "冬季供暖全面启动") != null, 10);
        assertNotNull("the leader's post shows", AppHost.findText(leader.getWindow().getDecorView(), "市长"));
        assertNotNull("the leader's news are listed", AppHost.findText(leader.getWindow().getDecorView(), "冬季供暖全面启动"));
    }

    /** A link that needs a bound phone (bindPhone=1), tapped by a guest (an advert's or a row's link), asks him to sign in first. */
    @Test
    public void linkThatNeedsABoundPhoneSendsAGuestToSignIn() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openUrlPage(shell, AppHost.server() + "pages/content.html?id=n-0001&bindPhone=1", null);
        AppHost.idle(1);
        Activity login = AppHost.next();
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getClass().getName());
        org.junit.Assert.assertNull("the link itself waits", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A link to a foot tab by its tool type (innerModule:tab-serve) brings the shell to that tab: the service tab lists its groups. */
    @Test
    public void linkToAToolTabShowsThatTab() throws Exception {
        Activity shell = AppHost.startApp();
        AppHost.idle(2);
        ParseUrl.Companion.parseInnerModule(shell, "innerModule:tab-serve");
        Intent forwarded = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(shell.getClass().getName(), forwarded.getComponent().getClassName());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, forwarded);
        androidx.viewpager.widget.ViewPager tabs = shell.findViewById(com.dravator.basic.main.R.id.view_pager_main);
        assertEquals("the shell shows the service tab", 3, tabs.getCurrentItem());
        android.view.View root = shell.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(root, "政务服务") != null && AppHost.findText(root, "水费缴纳") != null, 30);
        assertNotNull("the service tab shows its groups", AppHost.findText(root, "政务服务"));
        assertNotNull("and the first group's services", AppHost.findText(root, "水费缴纳"));
    }

    /** Starts the app, opens the local foot tab and taps its sub-channel tab with this name; returns the shell's view. */
    public static android.view.View openLocalChannel(String name) throws Exception {
        android.view.View root = AppHost.startApp().getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == com.dravator.basic.core.R.id.tv_foot_name && "本地".contentEquals(((android.widget.TextView) v).getText())));
        AppHost.idle(2);
        tap(AppHost.findText(root, name));
        AppHost.idle(3);
        return root;
    }

    /** Starts the app and opens a content page in the web screen as a link does; returns the screen. */
    private static Activity openWebScreen() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openWebPage(shell, 4, AppHost.server() + "pages/content.html?id=n-0001", null, true, false);
        AppHost.idle(1);
        Activity web = AppHost.next();
        AppHost.idle(1);
        return web;
    }

    /** The page calls an app handler through its bridge, as the page's script does. */
    public static void callBridge(android.webkit.WebView page, String handler, String data) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("XYBridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, handler, data, "cb1");
        AppHost.idle(1);
    }

    public static android.webkit.WebView pageOf(Activity web) {
        return (android.webkit.WebView) AppHost.find(web.getWindow().getDecorView(), X5WebView.class).getView();
    }

    /** Starts the app and opens a partner page as the app does; returns the page's web view. */
    private static android.webkit.WebView openPartnerPage(String url) throws Exception {
        Activity shell = AppHost.startApp();
        AutoLoginUtils.openO2OClient(shell, url, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }
        }, null, false);
        AppHost.idle(1);
        O2OClientActivity o2o = (O2OClientActivity) AppHost.next();
        AppHost.idle(1);
        return (android.webkit.WebView) o2o.fragment.webView.getView();
    }
}
