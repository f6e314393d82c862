/*
 * Drives the whole app under Robolectric with a paused main looper, from the app's start through
 * its screens. It checks what web pages get from the app's script bridges and what links,
 * channels, players and the crash handler do. Most tests open the web screen through the local
 * tab's link channel, then call a bridge handler by reflection with callback id cb1. They let the
 * looper run with AppHost.idle and read the last script the page evaluated. Geocoder shadows,
 * chosen per test through @Config, give the location tests fixed addresses.
 */
package com.dravator.basic.core;

import static com.dravator.host.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.core.platform.AutoLoginUtils;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.SwitchDetailActivity;
import com.dravator.basic.core.widget.media.SwitchVideo;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of part core, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoreJobsTest {

    /**
     * The bridge answers only after the server replies, so the test polls up to a limit of 10
     * instead of idling a fixed number of rounds.
     */
    @Test
    public void webPageAsksTheAppForServerDataThroughItsBridge() throws Exception {
        android.webkit.WebView page = pageOf(openWebScreen());
        // The params field is itself a JSON string inside the request JSON, hence the doubly
        // escaped quotes.
        callBridge(page, "requestApi", "{\"url\":\"" + AppHost.server()
                + "contentapi/api/content/getContentDetail\",\"method\":\"get\",\"params\":\"{\\\"id\\\":\\\"n-0001\\\"}\"}");
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("XYBridge_callback"), 10);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // The answer must name cb1, the id callBridge always passes, and carry text from the
        // server's detail of n-0001.
        assertTrue(told, told != null && told.contains("XYBridge_callback(\"cb1\"") && told.contains("城市地铁三号线今日开通运营"));
    }

    @Test
    public void webPageCallButtonAsksFirstThenOpensTheDialer() throws Exception {
        Activity web = openWebScreen();
        callBridge(pageOf(web), "makeCall", "{\"tel\":\"12345\"}");
        // makeCall shows a confirming dialog before dialing. The number must appear in it, and the
        // dial intent appears only after its button is clicked.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull("the number shows before dialing", AppHost.findText(ask.getWindow().getDecorView(), "12345"));
        AppHost.find(ask.getWindow().getDecorView(), v -> v instanceof android.widget.TextView && "拨打".contentEquals(((android.widget.TextView) v).getText())).performClick();
        // Reads the application's queue of started intents, which the dialog's click fills.
        Intent dial = shadowOf(web.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void webPagePicturePreviewOpensThePhotoBrowserAtTheTappedPicture() throws Exception {
        String a = AppHost.server() + "files/cover.png", b = AppHost.server() + "files/icon.png";
        // Two picture URLs with index 1, so the viewer must open at the second one.
        callBridge(pageOf(openWebScreen()), "previewImage", "{\"urls\":[\"" + a + "\",\"" + b + "\"],\"index\":1}");
        AppHost.idle(1);
        // The photo browser exists only as a started intent; AppHost.start builds the activity
        // from it so its pager can be inspected.
        Activity photos = AppHost.start(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.idle(2);
        androidx.viewpager.widget.ViewPager pager = photos.findViewById(com.dravator.basic.news.R.id.vp_photo);
        assertEquals("the viewer pages through the page's two pictures", 2, pager.getAdapter().getCount());
        assertEquals("it opens at the tapped one", 1, pager.getCurrentItem());
        AppHost.idle(2);
        // The square drawable tells the icon from the cover, showing that the tapped picture, not
        // the first, was loaded.
        assertNotNull("the tapped picture, the server's square icon, is loaded", AppHost.find(pager, v -> v instanceof android.widget.ImageView
                && ((android.widget.ImageView) v).getDrawable() != null && ((android.widget.ImageView) v).getDrawable().getIntrinsicWidth() == ((android.widget.ImageView) v).getDrawable().getIntrinsicHeight()));
    }

    @Test
    public void linkThatNeedsSignInOpensForTheUserWhoSignsInAndItsPageReadsTheUser() throws Exception {
        Activity shell = AppHost.startApp();
        // login=1 in the link makes ParseUrl ask for sign-in before it opens the page.
        ParseUrl.Companion.parse(shell, AppHost.server() + "pages/content.html?id=n-0001&login=1");
        AppHost.idle(1);
        Activity login = AppHost.next();
        assertTrue(login.getClass().getName(), login.getClass().getSimpleName().contains("Login"));
        MeJobsTest.tapSignIn(login, "13800000001", "pass1001");
        AppHost.idle(3);
        assertTrue("signed in", login.isFinishing());
        // The login screen's result is handed back to the shell by hand, since Robolectric does
        // not forward activity results between activities.
        shadowOf(shell).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppHost.idle(1);
        android.webkit.WebView page = pageOf(AppHost.next());
        callBridge(page, "getUserInfo", "{}");
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // The user data arrives as a JSON string inside the callback's argument, so the telephone
        // is matched in its escaped form.
        assertTrue(told, told.contains("\\\"telephone\\\":\\\"13800000001\\\""));
    }

    @Test
    public void webPageEmbedsItsVideoPlayerAndRemovesItAgain() throws Exception {
        Activity web = openWebScreen();
        String video = AppHost.server() + "files/video/n-0403.mp4";
        // left and top are in dp, and the height follows the ratio. For a width of 1080 px, 1080 ×
        // 0.5625 = 607.5, which the int cast makes 607.
        callBridge(pageOf(web), "embedVideoPlayer", "{\"url\":\"" + video + "\",\"aspect_ratio\":\"0.5625\",\"left\":10,\"top\":20}");
        com.dravator.basic.core.widget.media.XYVideoPlayer player =
                AppHost.find(web.getWindow().getDecorView(), com.dravator.basic.core.widget.media.XYVideoPlayer.class);
        // The URL is read by reflection from the player's mUrl field.
        assertEquals("the page's video plays over it", video, org.robolectric.util.ReflectionHelpers.getField(player, "mUrl"));
        android.widget.FrameLayout.LayoutParams at = (android.widget.FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals("it sits where the page asks", com.blankj.utilcode.util.SizeUtils.dp2px(20), at.topMargin);
        assertEquals((int) (at.width * 0.5625f), at.height);
        callBridge(pageOf(web), "destroyVideoPlayer", "{}");
        // destroyVideoPlayer must take the player out of the view tree, not just hide it.
        assertTrue(AppHost.find(web.getWindow().getDecorView(), com.dravator.basic.core.widget.media.XYVideoPlayer.class) == null);
    }

    @Test
    public void webPageUploadsAFileAndHearsWhereTheServerKeepsIt() throws Exception {
        Activity web = openWebScreen();
        java.io.File file = new java.io.File(web.getCacheDir(), "note.txt");
        // Four CJK characters of 3 UTF-8 bytes each, so the server must report a size of 12.
        java.nio.file.Files.write(file.toPath(), "街道通知".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "uploadFile", "{\"url\":\"" + AppHost.server() + "pages/upload\",\"data\":{\"file\":\"" + file.getPath() + "\"}}");
        AppHost.idle(2);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // The server's answer must come back through cb1 with the upload path and the byte count
        // it received.
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains("upload") && told.contains("\\\"size\\\":12"));
    }

    @Test
    public void webPagePictureChoiceHandsThePickedPictureToThePage() throws Exception {
        Activity web = openWebScreen();
        java.io.File picture = new java.io.File(web.getCacheDir(), "pick.png");
        // The PNG is copied from the test server's data folder, relative to the working directory
        // of the test run.
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/data/files/cover.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        com.dravator.basic.dao.LowerJobsTest.gallery(picture);
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "chooseImage", "{\"count\":1}");
        // chooseImage must open the picture selector as the next activity; the cast fails the test
        // otherwise.
        com.dravator.luck.picture.lib.PictureSelectorActivity picker = (com.dravator.luck.picture.lib.PictureSelectorActivity) AppHost.next();
        com.dravator.basic.dao.LowerJobsTest.tickTheGallerysPicture(picker);
        String told = pickerAnswers(web, picker, page);
        // The picked picture must reach the page inline as base64 data in a data URI, not as a
        // file path.
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains(";base64,iVBOR"));
    }

    @Test
    public void webPageScanOpensTheScannerAndHearsTheScannedCode() throws Exception {
        Activity web = openWebScreen();
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "scanQRCode", "{}");
        // The scan screen is only started, never run; its answer is injected below with
        // receiveResult.
        Intent scan = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the scan screen opens", ScanKitActivity.class.getName(), scan.getComponent().getClassName());
        // The user's camera reads a code there (the scan stand-in has no camera): the scanner answers with its text.
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("会员卡 0042", 1)));
        AppHost.idle(1);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // Both fields come back as strings, scanSuccess as the text 1, inside the escaped JSON of
        // the callback.
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains("\\\"scanSuccess\\\":\\\"1\\\"")
                && told.contains("\\\"resultStr\\\":\\\"会员卡 0042\\\""));
    }

    /** goToCamera: the device's camera takes the picture, which reaches the page as the picker hands pictures over (compressed). */
    @Test
    public void webPageCameraTakesAPictureWithTheDevicesCamera() throws Exception {
        Activity web = openWebScreen();
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "goToCamera", "{}");
        Activity picker = AppHost.next();
        // getNextStartedActivityForResult exposes the camera intent together with the EXTRA_OUTPUT
        // URI the picker chose.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The device's camera app saves its picture where it is asked to, and answers OK.
        try (java.io.OutputStream out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Writing through the content resolver fills the output URI, as a camera app does
            // before it answers OK.
            java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/data/files/cover.png"), out);
        }
        // A null data intent is what a camera returns after writing to EXTRA_OUTPUT, so the picker
        // must read the file from the URI itself.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.idle(1);
        assertTrue("the picker closes with the picture", picker.isFinishing());
        String told = pickerAnswers(web, picker, page);
        // The slashes of the base64 text arrive as \/ because the data sits inside a JSON string.
        assertTrue(told, told.contains("XYBridge_callback(\"cb1\"") && told.contains(";base64,\\/9j\\/"));
    }

    /** applicationState: the page hears when the app goes away (0) and comes back (1). */
    @Test
    public void webPageHearsWhenTheAppGoesAwayAndComesBack() throws Exception {
        Activity web = openWebScreen();
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "applicationState", "{}");
        // The user switches to another app, then back.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(web);
        AppHost.idle(1);
        String away = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(away, away.contains("XYBridge_callback(\"cb1\"") && away.contains("\\\"status\\\":0"));
        // Resumes through the hidden Activity.performResume, called by reflection with its boolean
        // and reason arguments; status 1 must follow.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, web, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "resume"));
        AppHost.idle(1);
        String back = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(back, back.contains("XYBridge_callback(\"cb1\"") && back.contains("\\\"status\\\":1"));
    }

    /** hideTopView: the page hides the web screen's title bar and shows it again. */
    @Test
    public void webPageHidesAndShowsTheWebScreensTitleBar() throws Exception {
        Activity web = openWebScreen();
        android.view.View bar = web.findViewById(com.dravator.basic.core.R.id.navTitleBar);
        // isShown needs the bar and all its parents visible, so the last check proves the bar came
        // back on screen.
        assertTrue("the web screen has a title bar", bar != null && bar.isShown());
        callBridge(pageOf(web), "hideTopView", "{\"isShow\":0}");
        // isShow 0 gives GONE, not INVISIBLE, so the bar also gives up its space.
        assertEquals(android.view.View.GONE, bar.getVisibility());
        callBridge(pageOf(web), "hideTopView", "{\"isShow\":1}");
        assertTrue(bar.isShown());
    }

    /** createShortCut: the launcher pins the page's shortcut, and a tap on it opens the page in the running app. */
    @Test
    public void webPageShortcutOpensItsPage() throws Exception {
        Activity shell = AppHost.startApp();
        Activity web = openWebScreen(shell.getWindow().getDecorView());
        String link = AppHost.server() + "pages/content.html?id=n-0002";
        callBridge(pageOf(web), "createShortCut", "{\"name\":\"停水查询\",\"iconUrl\":\"" + AppHost.server()
                + "files/icon.png\",\"outLink_android\":\"" + link + "\"}");
        ShortcutManager shortcuts = shell.getSystemService(ShortcutManager.class);
        // Pinning completes asynchronously, so the test polls until the launcher holds a pinned
        // shortcut.
        AppHost.idleUntil(() -> !shortcuts.getPinnedShortcuts().isEmpty(), 10);
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("停水查询", pinned.getShortLabel().toString());
        // The user taps it on the desktop: the launcher hands its intent to the app's running main screen.
        assertEquals(shell.getClass().getName(), pinned.getIntent().getComponent().getClassName());
        // Delivers the shortcut's intent to the running shell as the launcher would.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, pinned.getIntent());
        AppHost.idle(1);
        Activity page = AppHost.next();
        assertEquals("com.dravator.basic.main.guide.UrlActivity", page.getClass().getName());
        // The shell forwards to UrlActivity with the shortcut's link inside a WebBean extra named
        // web_bean.
        assertEquals(link, page.getIntent().<WebBean>getParcelableExtra("web_bean").getUrl());
    }

    /** creditRulesUpdate: the signed-in user's new points balance, sent by a page, shows on the me page. */
    @Test
    public void webPagePointsBalanceShowsOnTheMePage() throws Exception {
        android.view.View root = MeJobsTest.signIn();
        android.widget.TextView points = root.findViewById(com.dravator.basic.me.R.id.tv_score);
        // Waits for the starting balance of 15 from the server, so a later 120 can only have come
        // from the page.
        AppHost.idleUntil(() -> "15".equals(points.getText().toString()), 10);
        callBridge(pageOf(openWebScreen(root)), "creditRulesUpdate", "{\"availableScore\":\"120\"}");
        // No extra idle here: the single idle round inside callBridge must be enough for the me
        // page to show 120.
        assertEquals("120", points.getText().toString());
    }

    /** goBack and goAbort close the web screen, but a page inside a tab leaves the main screen open. */
    @Test
    public void pageThatGoesBackOrAbortsClosesItsScreenButNotTheMainScreen() throws Exception {
        Activity shell = AppHost.startApp();
        android.view.View root = openLocalChannel(shell.getWindow().getDecorView(), "办事指南");
        // The tab's page lives inside the main screen, so goBack and goAbort sent from it must not
        // finish the shell.
        android.webkit.WebView tab = (android.webkit.WebView) AppHost.find(root, X5WebView.class).getView();
        callBridge(tab, "goBack", "{}");
        callBridge(tab, "goAbort", "{}");
        assertFalse("the main screen stays", shell.isFinishing());
        Activity web = openWebScreen(root);
        // In a separate web screen the same goAbort finishes that activity.
        callBridge(pageOf(web), "goAbort", "{}");
        assertTrue("the web screen closes", web.isFinishing());
    }

    /** getLocation: the device's fix, turned into an address by its geocoder, reaches the page. */
    @Test
    @Config(shadows = CityGeocoder.class)
    public void webPageAsksForTheLocationAndHearsTheAddress() throws Exception {
        Activity web = openWebScreen();
        LocationManager manager = (LocationManager) web.getSystemService(Context.LOCATION_SERVICE);
        // Location and the network provider are turned on so the simulated network fix is
        // delivered.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        android.webkit.WebView page = pageOf(web);
        callBridge(page, "getLocation", "{}");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.15);
        // simulateLocation hands the fix to the registered listeners. The shadowed geocoder then
        // names the district for these coordinates.
        shadowOf(manager).simulateLocation(fix);
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("XYBridge_callback"), 5);
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // The latitude reaches the page as the string 30.28 and the address as the geocoder's full
        // address line.
        assertTrue(told, told.contains("\\\"address\\\":\\\"浙江省杭州市西湖区\\\"") && told.contains("\\\"latitude\\\":\\\"30.28\\\""));
    }

    /** The device's geocoder: every fix lies in one district. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setCountryName("中国");
            address.setAdminArea("浙江省");
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            address.setAddressLine(0, "浙江省杭州市西湖区");
            return Collections.singletonList(address);
        }
    }

    /** getLocation: a geocoder that names no country gives the page the same address. */
    @Test
    @Config(shadows = CountrylessGeocoder.class)
    public void webPageHearsTheAddressOfAGeocoderThatNamesNoCountry() throws Exception {
        // Reruns the same flow; only the shadow named in @Config differs, so one body checks both
        // geocoders.
        webPageAsksForTheLocationAndHearsTheAddress();
    }

    /** The device's geocoder: the district above, with no country name. */
    @Implements(Geocoder.class)
    public static class CountrylessGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new CityGeocoder().getFromLocation(latitude, longitude, maxResults);
            found.get(0).setCountryName(null);
            return found;
        }
    }

    /** A news row of the audio channel plays the list in the float player, whose tap opens the audio page. */
    @Test
    public void audioRowPlaysTheListInTheFloatPlayerWhichOpensTheAudioPage() throws Exception {
        Activity shell = AppHost.startApp();
        android.view.View root = openLocalChannel(shell.getWindow().getDecorView(), "听新闻");
        AppHost.idleUntil(() -> AppHost.findText(root, "午间新闻播报") != null, 10);
        // The loop climbs from the title's text view to the row that holds the play button.
        android.view.View row = AppHost.findText(root, "午间新闻播报");
        while (row.findViewById(com.dravator.basic.core.R.id.iv_play_news) == null) row = (android.view.View) row.getParent();
        tap(row.findViewById(com.dravator.basic.core.R.id.iv_play_news));
        AppHost.idle(1);
        ListAudioPlayer player = XYVideoManager.instance().getAudioPlayer();
        // Position 1 is the second of the list's 2 items, so the tapped row, not the first, is
        // playing.
        assertEquals("the tapped row plays", 1, player.getPlayPosition());
        assertEquals(AppHost.server() + "files/audio/tone.wav", org.robolectric.util.ReflectionHelpers.getField(player, "mUrl"));
        assertEquals("of the channel's list", 2, player.getPlayList().size());
        // The float player must be attached to the shell's own window, found again by identity.
        assertTrue("the float player shows over the screen", player.isShown() && AppHost.find(shell.getWindow().getDecorView(), ListAudioPlayer.class) == player);
        android.widget.TextView title = AppHost.findText(player, "午间新闻播报");
        // Tapping the float player's title must open the audio detail page.
        tap(title);
        AppHost.idle(1);
        Activity audio = AppHost.next();
        assertEquals("com.dravator.basic.news.detail.AudioDetailActivity", audio.getClass().getName());
        assertNotNull("it shows the playing news", AppHost.findText(audio.getWindow().getDecorView(), "午间新闻播报"));
    }

    @Test
    public void webPageSdkCallReachesItsHandlerAndHearsTheServer() throws Exception {
        android.webkit.WebView page = pageOf(openWebScreen());
        // jsInterface is a second bridge whose JSCallNative takes one JSON text naming the action,
        // its callback and its parameters.
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterface");
        bridge.getClass().getMethod("JSCallNative", String.class).invoke(bridge,
                "{\"actionName\":\"cloudGetToken\",\"callbackActionName\":\"tokenBack\",\"parameters\":{\"appId\":\"shop\"}}");
        // This bridge answers by loading a javascript: URL rather than evaluating script, so the
        // test watches getLastLoadedUrl.
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("tokenBack"), 10);
        String callback = shadowOf(page).getLastLoadedUrl();
        // The answer must call window.xhWebJSBridge with the tokenBack name and contain 415.
        assertTrue(callback, callback.startsWith("javascript:window.xhWebJSBridge") && callback.contains("tokenBack") && callback.contains("415"));
    }

    @Test
    public void webPageThatListensForBackHearsTheBackPressAndStays() throws Exception {
        Activity web = openWebScreen();
        android.webkit.WebView page = pageOf(web);
        // JSBridgeNative.invoke takes a method name, its JSON and a callback name. listenAppEvent
        // carries its callback inside the JSON, so the third argument is null.
        Object proxy = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        proxy.getClass().getMethod("invoke", String.class, String.class, String.class).invoke(proxy,
                "listenAppEvent", "{\"callback\":\"onAppEvent\",\"event\":[\"back\"]}", null);
        // The listener is registered before the back press is sent through the dispatcher, where
        // the page's listener can take it.
        AppHost.idle(1);
        ((androidx.activity.ComponentActivity) web).getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(1);
        // The whole script string is compared, so any change in its JSON layout fails the test.
        assertEquals("onAppEvent(JSON.stringify({\"code\":1,\"data\":{\"back\":1}}))", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue("the page keeps the screen", !web.isFinishing());
    }

    /** A guest's page asks him to sign in (its login call): one sign-in page opens. */
    @Test
    public void webPageLoginCallOpensOneSignIn() throws Exception {
        android.webkit.WebView page = pageOf(openWebScreen());
        Object proxy = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        // Here the callback name is passed as invoke's third argument, not inside the JSON.
        proxy.getClass().getMethod("invoke", String.class, String.class, String.class).invoke(proxy, "login", "{}", "onLogin");
        AppHost.idle(1);
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getComponent().getClassName());
        // A second queued start would mean the sign-in page opened twice.
        org.junit.Assert.assertNull("no second sign-in", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void partnerPageCallReachesItsHandlerAndHearsTheServer() throws Exception {
        android.webkit.WebView page = openPartnerPage(AppHost.server() + "pages/content.html?id=n-0002");
        // O2OJsInterface.jsCallNative takes the action name apart from its JSON, unlike
        // JSCallNative.
        Object bridge = shadowOf(page).getJavascriptInterface("O2OJsInterface");
        bridge.getClass().getMethod("jsCallNative", String.class, String.class).invoke(bridge, "cloudGetToken",
                "{\"callbackActionName\":\"tokenBack\",\"parameters\":{\"appId\":\"shop\"}}");
        AppHost.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("tokenBack"), 10);
        String callback = shadowOf(page).getLastLoadedUrl();
        // Only the javascript:window. prefix is asserted, together with tokenBack and 415.
        assertTrue(callback, callback.startsWith("javascript:window.") && callback.contains("tokenBack") && callback.contains("415"));
    }

    /** A partner page's sign-in call may carry no parameters: a guest is sent to sign in. */
    @Test
    public void partnerPageSignInCallWithoutParametersSendsAGuestToSignIn() throws Exception {
        android.webkit.WebView page = openPartnerPage(AppHost.server() + "pages/content.html?id=n-0002");
        Object bridge = shadowOf(page).getJavascriptInterface("O2OJsInterface");
        // The JSON has no parameters field at all, and the guest must still be sent to sign in.
        bridge.getClass().getMethod("jsCallNative", String.class, String.class).invoke(bridge, "login", "{}");
        AppHost.idle(1);
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getComponent().getClassName());
    }

    @Test
    public void phoneLinkOpensTheDialer() throws Exception {
        Activity shell = AppHost.startApp();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"));
        // A dialer is registered for the dial intent so the package manager resolves it when the
        // link is handled.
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
                "{\"parameters\":{\"title\":\"门店优惠\",\"link\":\"" + url + "\"}}");
        AppHost.idle(1);
        // The share call must show a panel dialog before any channel is chosen.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the share panel shows", panel != null && panel.isShowing());
        // The WeChat entry is tapped but no share result comes back, so no success may reach the
        // page.
        tap(AppHost.findText(panel.getWindow().getDecorView(), "微信"));
        AppHost.idle(1);
        // Finds the HandlerThread named StatisticsCore and runs its looper, so the share's
        // statistics record is written before it is read.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof android.os.HandlerThread && t.getName().equals("StatisticsCore")) {
                shadowOf(((android.os.HandlerThread) t).getLooper()).idle();
            }
        }
        assertTrue("the page's share went out to WeChat (and was recorded)", AppHost.statisticsRecords().stream()
                .anyMatch(r -> r.getContent().contains("\"sourceName\":\"门店优惠\"")));
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // A null script also passes, because the page may have been told nothing at all.
        assertTrue("a share that did not go through is not reported to the page: " + told, told == null || !told.contains("shareSuccessCallback"));
    }

    /** A page's shareTo opens the share sheet with the page's title, in the web screen and in a link channel of the shell. */
    @Test
    public void webPageShareToOpensTheShareSheetInTheWebScreenAndInALinkChannel() throws Exception {
        String share = "{\"title\":\"地铁开通\",\"contentURL\":\"" + AppHost.server() + "pages/content.html?id=n-0001\"}";
        callBridge(pageOf(openWebScreen()), "shareTo", share);
        // The first sheet is kept so the link channel's sheet can be told apart from it.
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull("the web screen shows the share sheet", AppHost.findText(first.getWindow().getDecorView(), "微信"));
        android.view.View root = openLocalChannel("办事指南");
        // The link channel's page lives in a tab of the shell, a second host for the same handler.
        callBridge((android.webkit.WebView) AppHost.find(root, X5WebView.class).getView(), "shareTo", share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // sheet != first proves the channel opened its own sheet and did not just find the earlier
        // one.
        assertTrue("the link channel shows the share sheet", sheet != first && sheet.isShowing() && AppHost.findText(sheet.getWindow().getDecorView(), "微信") != null);
    }

    @Test
    public void channelOfAnUnknownKindShowsThePlaceholder() throws Exception {
        // This channel's kind is unknown to the app, and the placeholder must show the kind's
        // name.
        android.view.View root = openLocalChannel("新栏目");
        assertNotNull("the placeholder names the channel's kind", AppHost.findText(root, "nosuchkind"));
    }

    @Test
    public void activityChannelLinkShowsItsHeaderAboveTheChannelsNews() throws Exception {
        android.view.View root = openLocalChannel("活动专区");
        AppHost.idleUntil(() -> AppHost.findText(root, "社区志愿服务周启动") != null, 10);
        android.view.View news = AppHost.findText(root, "社区志愿服务周启动");
        assertNotNull(news);
        // The loop climbs from the news text to the ancestor that holds the header, then both the
        // header and the list are found inside it.
        android.view.View page = news;
        while (page.findViewById(com.dravator.basic.news.R.id.cl_header) == null) page = (android.view.View) page.getParent();
        android.view.View header = page.findViewById(com.dravator.basic.news.R.id.cl_header);
        android.view.View list = page.findViewById(com.dravator.basic.core.R.id.refreshLayout);
        // The positive header height keeps an empty header from passing the layout check.
        assertTrue("the list lies below the header", list.getTop() >= header.getBottom() && header.getHeight() > 0);
    }

    @Test
    public void crashInADebugBuildShowsItsReportAndSavesIt() throws Exception {
        AppHost.startApp();
        // Setting FLAG_DEBUGGABLE on the running app makes the crash handler take its debug path.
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
            // The handler must try to exit with status 10.
            assertEquals("exit 10", ended.getMessage());
        } finally {
            // Restored in finally so later tests do not run under the exit trap.
            System.setSecurityManager(before);
        }
        Activity report = AppHost.next();
        android.view.View root = report.getWindow().getDecorView();
        String path = ((android.widget.TextView) root.findViewById(com.dravator.basic.core.R.id.tv_crash_path)).getText().toString();
        // The first line of the shown path must name a file that exists, proving the report was
        // saved.
        assertTrue(path, new java.io.File(path.split("\n")[0]).exists());
        // The report must show the exception's class and message.
        assertNotNull(AppHost.find(root, v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains("IllegalStateException: boom")));
        root.findViewById(com.dravator.basic.core.R.id.btn_crash_close).performClick();
        assertTrue("closing finishes the report", report.isFinishing());
    }

    @Test
    public void flyCardVideoOpensInTheSwitchDetailPlayer() throws Exception {
        openLocalChannel("飞卡阅读");
        android.view.View cards = AppHost.next().getWindow().getDecorView();
        // The cards load over four idle rounds. The pager with exactly two pages is then taken as
        // the card pager and moved to item 1 without animation.
        AppHost.idle(4);
        // The user swipes from the article card to the video card.
        ((ViewPager2) AppHost.find(cards, v -> v instanceof ViewPager2 && ((ViewPager2) v).getAdapter().getItemCount() == 2)).setCurrentItem(1, false);
        AppHost.idle(1);
        android.view.View card = (android.view.View) AppHost.findText(cards, "一分钟看懂垃圾分类").getParent();
        // The fullscreen button of the card's SwitchVideo must open SwitchDetailActivity instead
        // of going full screen in place.
        AppHost.find(card, SwitchVideo.class).getFullscreenButton().performClick();
        AppHost.idle(1);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof SwitchDetailActivity);
        AppHost.idle(1);
        Object player = AppHost.find(detail.getWindow().getDecorView(), SwitchVideo.class);
        // The same URL in the detail's player shows that the card handed its video over.
        assertEquals("the detail plays the card's video", AppHost.server() + "files/video/n-0403.mp4",
                org.robolectric.util.ReflectionHelpers.getField(player, "mUrl"));
    }

    /** A channel whose link is one of the app's own pages (innerModule:54, a leader) opens that page, not a tab. */
    @Test
    public void linkChannelToAnAppPageOpensThatPage() throws Exception {
        openLocalChannel("市长主页");
        Activity leader = AppHost.next();
        assertEquals("com.dravator.basic.main.activity.AQLeaderDetailActivity", leader.getClass().getName());
        // Waits for the leader's news to load from the server; the post's text is checked as well.
        AppHost.idleUntil(() -> AppHost.findText(leader.getWindow().getDecorView(), "冬季供暖全面启动") != null, 10);
        assertNotNull("the leader's post shows", AppHost.findText(leader.getWindow().getDecorView(), "市长"));
        assertNotNull("the leader's news are listed", AppHost.findText(leader.getWindow().getDecorView(), "冬季供暖全面启动"));
    }

    /** A link that needs a bound phone (bindPhone=1), tapped by a guest (an advert's or a row's link), asks him to sign in first. */
    @Test
    public void linkThatNeedsABoundPhoneSendsAGuestToSignIn() throws Exception {
        Activity shell = AppHost.startApp();
        // bindPhone=1 in the link, opened by a guest, must lead to the phone login screen.
        ARouterUtils.openUrlPage(shell, AppHost.server() + "pages/content.html?id=n-0001&bindPhone=1", null);
        AppHost.idle(1);
        Activity login = AppHost.next();
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getClass().getName());
        // No further start is queued: the link waits for sign-in instead of opening alongside it.
        org.junit.Assert.assertNull("the link itself waits", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A link to a foot tab by its tool type (innerModule:tab-serve) brings the shell to that tab: the service tab lists its groups. */
    @Test
    public void linkToAToolTabShowsThatTab() throws Exception {
        Activity shell = AppHost.startApp();
        AppHost.idle(2);
        ParseUrl.Companion.parseInnerModule(shell, "innerModule:tab-serve");
        // parseInnerModule starts the shell again, and the test delivers that intent to the
        // running shell as a new intent.
        Intent forwarded = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(shell.getClass().getName(), forwarded.getComponent().getClassName());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, forwarded);
        androidx.viewpager.widget.ViewPager tabs = shell.findViewById(com.dravator.basic.main.R.id.view_pager_main);
        // The pager must stand on item 3, the fourth tab, counting from 0.
        assertEquals("the shell shows the service tab", 3, tabs.getCurrentItem());
        android.view.View root = shell.getWindow().getDecorView();
        // The groups load from the server, hence polling with a limit of 30.
        AppHost.idleUntil(() -> AppHost.findText(root, "政务服务") != null && AppHost.findText(root, "水费缴纳") != null, 30);
        assertNotNull("the service tab shows its groups", AppHost.findText(root, "政务服务"));
        assertNotNull("and the first group's services", AppHost.findText(root, "水费缴纳"));
    }

    /** A scanned link to another app (innerModule:43) whose scheme no installed app handles tells the user so. */
    @Test
    public void scannedLinkToAnAppThatIsNotInstalledTellsTheUser() throws Exception {
        String server = AppHost.server();
        // Calls the test server's tool-publish path for scan before the app starts, so the shell
        // shows a scan entry; reading the body completes the request.
        try (java.io.InputStream in = new java.net.URL(server + "json/theme/tool/publish?tool=scan&name=" + Uri.encode("扫一扫")).openStream()) {
            in.readAllBytes();
        }
        Activity shell = AppHost.startApp();
        AppHost.find(shell.getWindow().getDecorView(), v -> "扫一扫".equals(String.valueOf(v.getContentDescription()))).performClick();
        AppHost.idle(1);
        Intent scan = shadowOf(shell).getNextStartedActivityForResult().intent;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true); // the device has no app for the code's scheme
        // The scanned text is an innerModule:43 link to a scheme no activity handles.
        shadowOf(shell).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("innerModule:43?nosuchapp://open", 1)));
        AppHost.idle(1);
        android.view.View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        // The toast's view is either the TextView itself or holds one as android.R.id.message, and
        // both cases are read.
        assertEquals("打开失败，请检查是否安装该应用", ((android.widget.TextView) (toast instanceof android.widget.TextView ? toast : toast.findViewById(android.R.id.message))).getText().toString());
    }

    /** A page's link to the live app's page (linkTo) opens the live app at that page, in the live screen's style. */
    @Test
    public void webPageLinkToALivePageOpensThatPage() throws Exception {
        callBridge(pageOf(openWebScreen()), "linkTo", "{\"innerLink\":\"MediaConvergenceXinhua-LIVE#/pages/live/detail?id=lv-0001\"}");
        WebBean live = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("web_bean");
        // The live link must gain hideTopView=1, showstatusbar=0 and statusBarStyle=2, joined with
        // & because it already has a query.
        assertEquals("MediaConvergenceXinhua-LIVE#/pages/live/detail?id=lv-0001&hideTopView=1&showstatusbar=0&statusBarStyle=2", live.getUrl());
    }

    /** Starts the app, opens the local foot tab and taps its sub-channel tab with this name; returns the shell's view. */
    public static android.view.View openLocalChannel(String name) throws Exception {
        return openLocalChannel(AppHost.startApp().getWindow().getDecorView(), name);
    }

    /** Taps the local foot tab of the shell under root and its sub-channel tab with this name; returns root. */
    private static android.view.View openLocalChannel(android.view.View root, String name) throws Exception {
        // The foot tab is found by its id and its label, then the channel tab by its name.
        tap(AppHost.find(root, v -> v.getId() == com.dravator.basic.core.R.id.tv_foot_name && "本地".contentEquals(((android.widget.TextView) v).getText())));
        AppHost.idle(2);
        tap(AppHost.findText(root, name));
        AppHost.idle(3);
        return root;
    }

    /** Starts the app and opens a web page as the user does; returns the web screen. */
    private static Activity openWebScreen() throws Exception {
        return openWebScreen(AppHost.startApp().getWindow().getDecorView());
    }

    /** The local tab's new-window link channel (停水通知, the server's) opens its page in the web screen; returns the screen. */
    private static Activity openWebScreen(android.view.View root) throws Exception {
        openLocalChannel(root, "停水通知");
        // The link channel opens a separate activity, which AppHost.next hands back.
        Activity web = AppHost.next();
        AppHost.idle(1);
        return web;
    }

    /** The page calls an app handler through its bridge, as the page's script does. */
    public static void callBridge(android.webkit.WebView page, String handler, String data) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("XYBridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // setAccessible lets the reflective call reach the method even when the bridge's class is
        // not public.
        call.setAccessible(true);
        // Every call uses callback id cb1, which the assertions look for in XYBridge_callback.
        call.invoke(bridge, handler, data, "cb1");
        AppHost.idle(1);
    }

    /** The picker's answer goes back to the web screen that opened it; returns what the page was told last. */
    private static String pickerAnswers(Activity web, Activity picker, android.webkit.WebView page) throws Exception {
        // Delivers the picker's result to the web screen by hand, since Robolectric does not
        // forward it.
        shadowOf(web).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(1);
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    public static android.webkit.WebView pageOf(Activity web) {
        // The X5WebView wraps a platform WebView; getView returns the android.webkit.WebView whose
        // shadow holds the bridges.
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
        // The page is taken from the activity's fragment field, not searched for in the views.
        return (android.webkit.WebView) o2o.fragment.webView.getView();
    }
}
