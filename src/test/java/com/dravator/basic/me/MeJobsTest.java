/*
 * Robolectric tests that drive the me tab and the pages reached from it the way a user would: they
 * start the app shell, tap views, fill fields and wait on the paused main looper through AppHost,
 * then check the screens and the server at AppHost.server(). Most tests go through openMeTab or
 * signIn, and each tap goes through click, which waits out the app's double-tap interval and hands
 * back AppHost.next() as the page that opened. Server state is prepared or read over HTTP by post,
 * publishConfig, publishFoot and smsCode. post sends the userId held by the UserCache singleton,
 * so it is only called after signIn. publishConfig and publishFoot are always called before the
 * app is started in the same test, because the app reads that data when it starts.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.CoreJobsTest;
import com.dravator.basic.dao.LowerJobsTest;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.host.AppHost;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the "me" part, reached from the app's start as the user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeJobsTest {

    /** Starts the app and taps the "我的" tab of the foot bar; returns the shell's root view. */
    public static View openMeTab() throws Exception {
        // The decor view covers the whole shell window, including the foot bar, so the text
        // lookups below can reach the tab labels from it.
        View root = AppHost.startApp().getWindow().getDecorView();
        // This first tap is made directly, without click's wait, and row climbs from the label to
        // whichever ancestor carries the click listener.
        row(AppHost.findText(root, "我的")).performClick();
        // The looper is paused, so the work queued by the tab switch only runs during this idle;
        // before it, the me page's views may not be in place yet.
        AppHost.idle(2);
        return root;
    }

    /** The view that takes a tap on the given text: the text or the row it sits in. */
    public static View row(View text) {
        View row = text;
        // The climb stops at the first view that has a listener, which may be the text view
        // itself. If nothing up to the root has one, getParent eventually returns something that
        // is not a View and the cast or the next call fails, so only pass text that sits in a
        // tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A tap, as a user makes it: not within the app's double-tap interval of the last one. */
    public static Activity click(View view) throws Exception {
        // The tap comes at least DoubleClickUtils.INTERVAL milliseconds after any earlier one, so
        // two click calls in a row can never fall inside the app's double-tap window and be
        // dropped.
        Thread.sleep(DoubleClickUtils.INTERVAL);
        view.performClick();
        AppHost.idle(2);
        // Callers treat the result as the page the tap opened; taps that open nothing simply
        // ignore it.
        return AppHost.next();
    }

    /**
     * A missing id makes findViewById return null, and the click then fails with a
     * NullPointerException.
     */
    private static Activity click(View root, int id) throws Exception {
        return click(root.findViewById(id));
    }

    /** Signs in from the me page with phone and password (a user of the server's users.json). */
    public static View signIn() throws Exception {
        View root = openMeTab();
        // When nobody is signed in, tapping the name area opens the login page; signInOn asserts
        // that this is the page it got.
        signInOn(click(root, R.id.tv_username));
        return root;
    }

    /** Signs in with the phone and password on the login page, as a user fills it in (the wait is the caller's). */
    public static void tapSignIn(Activity login, String phone, String password) {
        // tv_switch_mode is tapped first so that et_user_code takes a password rather than an SMS
        // code, as the code sign-in test shows. Because it is a tap, calling this on a page that
        // has already been switched would switch it back.
        login.findViewById(R.id.tv_switch_mode).performClick();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_user_code)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        // The privacy box must be ticked before this tap. No wait follows, so a caller that needs
        // the result has to idle itself.
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs in on the login page that a me page opened. */
    private static void signInOn(Activity login) throws Exception {
        // The login page's class is compared by name, so the test needs no compile-time reference
        // to that class.
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getClass().getName());
        // These are the phone and password of the first user. Other tests rely on this user's
        // name, points and phone.
        tapSignIn(login, "13800000001", "pass1001");
        AppHost.idle(3);
        // isFinishing turns true only once the page has finished itself, which happens after the
        // server has accepted the sign-in.
        assertTrue("the login page closes after signing in", login.isFinishing());
    }

    /** The text once the server's reply shows it: waits up to 10 s, for a loaded machine. */
    private static TextView shown(View root, String text) throws InterruptedException {
        // The idleUntil result is ignored here, so on a timeout the second lookup returns null and
        // the caller's assertNotNull reports the failure together with its message.
        AppHost.idleUntil(() -> AppHost.findText(root, text) != null, 10);
        return AppHost.findText(root, text);
    }

    /** The text of the last message the app showed. */
    private static String latestToast() {
        // This requires that a toast was shown; otherwise getLatestToast returns null and this
        // line throws.
        View toast = ShadowToast.getLatestToast().getView();
        // A toast view may be a bare TextView or a layout with its text in android.R.id.message,
        // and both cases are handled.
        return ((TextView) (toast instanceof TextView ? toast : toast.findViewById(android.R.id.message))).getText().toString();
    }

    /** The code of the last SMS the server's gateway sent to the phone, as its user reads it. */
    private static String smsCode(String phone) throws Exception {
        // The outbox is read as UTF-8 text. The phone number goes into the query unencoded, which
        // only works because it is all digits.
        String sent = new String(new URL(AppHost.server() + "sms/outbox?phone=" + phone).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The pattern takes exactly six digits after the prefix; a longer run of digits yields
        // only its first six.
        Matcher code = Pattern.compile("验证码是(\\d{6})").matcher(sent);
        String last = null;
        while (code.find()) last = code.group(1);
        return last;
    }

    /** The site's settings (extendConfigInfo) as the server publishes them; the app reads them at its start. */
    private static void publishConfig(String config) throws Exception {
        // The JSON is URL-encoded into a single query parameter. Opening and closing the stream
        // sends the GET, and the reply body is ignored.
        new URL(AppHost.server() + "json/config/publish?config=" + URLEncoder.encode(config, "UTF-8")).openStream().close();
    }

    /** What the signed-in user did on the news pages (another screen's job): a form post to the server. */
    private static String post(String path, String form) throws Exception {
        // The connection is opened without a method being set; setDoOutput makes it send a request
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The userId is always appended after the form. post(p, "id=n-0003") sends
            // "id=n-0003&userId=<id>", and an empty form sends "&userId=<id>".
            out.write((form + "&userId=" + UserCache.getInstance().getUserId()).getBytes(StandardCharsets.UTF_8));
        }
        // The status is asserted before the body is read, so a non-200 reply fails the test
        // instead of being parsed.
        assertEquals(200, c.getResponseCode());
        // The reply is returned as text, and callers search it for JSON fragments such as
        // "\"status\":200".
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void signInShowsUserOnMePage() throws Exception {
        View root = signIn();
        assertTrue(UserCache.getInstance().isLogin());
        assertNotNull("the me page shows the signed-in user's name", AppHost.findText(root, "张三"));
        TextView points = root.findViewById(R.id.tv_score);
        // The points arrive in a later server reply, so the test polls until they show; the
        // assertEquals that follows gives a readable failure if the poll times out.
        AppHost.idleUntil(() -> "15".equals(points.getText().toString()), 10);
        assertEquals("the server's points: login 5 + earlier 20 - 10", "15", points.getText().toString());
    }

    @Test
    public void userCentreOpensAsItsOwnScreen() throws Exception {
        // Setting the flag makes the user centre show the shop-card balance that is checked below.
        publishConfig("{\"shouldShowNewbeansBalance\":true}"); // the site shows the partner shop-card balance
        View root = signIn();
        // The page is the server's content page for n-0001, opened in the app's web view.
        ARouterUtils.openWebPage(root.getContext(), 4, AppHost.server() + "pages/content.html?id=n-0001", null, true, false);
        AppHost.idle(1);
        android.webkit.WebView page = CoreJobsTest.pageOf(AppHost.next());
        // getUserInfo answers through JavaScript run in the page, so the test reads the last
        // script the WebView evaluated.
        CoreJobsTest.callBridge(page, "getUserInfo", "{}");
        String told = shadowOf(page).getLastEvaluatedJavascript();
        // The quotes are escaped because the JSON reaches the page as a string inside that script.
        assertTrue("the page reads the user's nickname: " + told, told.contains("\\\"member_nickname\\\":\\\"张三\\\""));
        // a web page's link to the user centre asks the app through its bridge
        CoreJobsTest.callBridge(page, "goUcenter", "{}");
        // The user centre is taken from AppHost.next() before the idle, and the idle then lets it
        // load.
        Activity centre = AppHost.next();
        AppHost.idle(2);
        assertNotNull("the user centre shows the signed-in user", shown(centre.getWindow().getDecorView(), "张三"));
        assertNotNull("and the balance of the user's shop-card account", shown(centre.getWindow().getDecorView(), "￥12.5"));
        click(centre.findViewById(R.id.iv_back));
        assertTrue("its back button closes it", centre.isFinishing());
    }

    @Test
    public void messagesListThePushesAndOpenANotice() throws Exception {
        // The messages page opens without signing in.
        Activity messages = click(openMeTab(), R.id.ll_subscribe);
        AppHost.idle(2);
        View list = messages.getWindow().getDecorView();
        assertNotNull("a content push shows its news title", shown(list, "城市地铁三号线今日开通运营"));
        // The time view is looked up in the title's parent, so each title and its time sit in the
        // same row layout.
        TextView sent = ((View) AppHost.findText(list, "系统维护通知").getParent()).findViewById(R.id.tv_news_time);
        // The expected prefix is today's date formatted as yyyy-MM-dd with Locale.ROOT, so the
        // first ten characters of the time must equal that string.
        assertTrue("and when it was sent: " + sent.getText(), sent.getText().toString().startsWith(
                new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date())));
        Activity notice = click(row(AppHost.findText(list, "系统维护通知")));
        assertEquals("com.dravator.basic.me.activity.PushDetailActivity", notice.getClass().getName());
        assertEquals("系统维护通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void recommendationSwitchIsKeptOnTheUser() throws Exception {
        View root = signIn();
        Activity settings = click(root, R.id.system_settings);
        MyToggleButton recommend = settings.findViewById(R.id.btn_recommend_switch);
        // checked is read directly from the toggle's field.
        assertTrue("on until the user turns it off", recommend.checked);
        click(recommend);
        // The server is polled until getUserInfo reports recommendSwitch 0. post throws checked
        // exceptions, so the lambda rethrows them as AssertionError, which makes a network error
        // fail the test instead of counting as false.
        assertTrue("the server keeps it off", AppHost.idleUntil(() -> {
            try {
                return post("memberapi/api/member/getUserInfo", "").contains("\"recommendSwitch\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10));
        // Finishing the page and opening a new one proves the off state comes back from the server
        // or the cached user, not from the old page's view.
        settings.finish();
        Activity again = click(root, R.id.system_settings);
        assertFalse("the settings show it off again", ((MyToggleButton) again.findViewById(R.id.btn_recommend_switch)).checked);
    }

    @Test
    public void nightModeSwitchDimsThePages() throws Exception {
        Activity settings = click(openMeTab(), R.id.system_settings);
        click(settings.findViewById(R.id.btn_night_switch));
        // The night mask is found by its tag on the decor view, so it is a view added to each
        // page's window.
        assertNotNull("the night mask lies over the settings", settings.getWindow().getDecorView().findViewWithTag("TAG_NIGHT_MODE"));
        Activity broadcast = click(settings.getWindow().getDecorView(), R.id.rl_broadcast_setting);
        assertNotNull("and over the next page opened", broadcast.getWindow().getDecorView().findViewWithTag("TAG_NIGHT_MODE"));
        // The broadcast page is closed and the looper idled before the switch is turned back, so
        // the settings page is in front again.
        broadcast.finish();
        AppHost.idle(1);
        click(settings.findViewById(R.id.btn_night_switch));
        assertNull("switched off, the mask goes", settings.getWindow().getDecorView().findViewWithTag("TAG_NIGHT_MODE"));
    }

    /** A finger put on the night switch's thumb that the page takes back (ACTION_CANCEL, as when a scroll takes over). */
    @Test
    public void cancelledTouchLeavesTheNightSwitchOff() throws Exception {
        Activity settings = click(openMeTab(), R.id.system_settings);
        MyToggleButton night = settings.findViewById(R.id.btn_night_switch);
        // The toggle is drawn once into an offscreen bitmap before thumbX and thumbRect are read,
        // and those values then place the finger.
        night.draw(new Canvas(Bitmap.createBitmap(night.getWidth(), night.getHeight(), Bitmap.Config.ARGB_8888)));
        // x is the thumb's left edge plus half its width, and y is half its height, which puts the
        // touch at the middle of the thumb.
        float x = night.thumbX + night.thumbRect.width() / 2, y = night.thumbRect.height() / 2;
        long t = SystemClock.uptimeMillis();
        night.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The cancel comes 50 ms after the down, with no ACTION_UP between them.
        night.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, x, y, 0));
        AppHost.idle(1);
        assertFalse("a touch the page took back changes nothing", night.checked);
        assertNull("and lays no night mask", settings.getWindow().getDecorView().findViewWithTag("TAG_NIGHT_MODE"));
    }

    /** Taps the feedback row at the end of the me page's function list; returns the feedback page. */
    public static Activity openFeedback(View root) throws Exception {
        RecyclerView list = root.findViewById(R.id.me_recycle_other_function);
        // A RecyclerView only lays out the rows near its visible area, so the list is scrolled to
        // its last item before the feedback row's text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(1);
        return click(row(AppHost.findText(root, "反馈与投诉")));
    }

    @Test
    public void feedbackIsSentFromMePageAndListedWithItsDetail() throws Exception {
        View root = signIn();
        // The gallery is loaded with this picture so that the pick below returns it.
        LowerJobsTest.gallery(new File("stubs/server/data/files/icon.png"));
        Activity feedback = openFeedback(root);
        // A send with no text must be refused with a toast, and the page must stay open.
        click(feedback.findViewById(R.id.tv_confirm));
        assertEquals("an empty feedback says what is missing", "请填写反馈内容", latestToast());
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        // The grid's first clickable view is the add tile, and the picture is picked through it.
        LowerJobsTest.pickTheGallerysPicture(feedback, AppHost.find(grid, v -> v.hasOnClickListeners()));
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("评论区加载太慢");
        click(feedback.findViewById(R.id.tv_confirm));
        assertTrue("the page closes once the server took the feedback", feedback.isFinishing());
        // The page hands RESULT_OK back to the page that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        // The feedback list opens from the same inner-module link that the me page's function list
        // uses.
        ParseUrl.Companion.parseInnerModule(root.getContext(), "innerModule:18");
        AppHost.idle(1);
        Activity list = AppHost.next();
        AppHost.idle(2);
        // The row is tapped only after the server's list shows the text that was sent.
        Activity detail = click(row(shown(list.getWindow().getDecorView(), "评论区加载太慢")));
        assertEquals("评论区加载太慢", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        View pictures = detail.findViewById(R.id.rv_image);
        // The picture counts as shown only once an ImageView in the list has a drawable, because
        // the image loads after the row appears.
        assertTrue("with the picture the server keeps", AppHost.idleUntil(() -> AppHost.find(pictures, ImageView.class) != null
                && AppHost.find(pictures, ImageView.class).getDrawable() != null, 10));
    }

    @Test
    public void historyShowsReadNews() throws Exception {
        // This test runs signed out, so the history is kept on the device or for the anonymous
        // user.
        View root = AppHost.startApp().getWindow().getDecorView();
        // a row of the home tab's first channel, below its header cards
        AppHost.idleUntil(() -> AppHost.find(root, RecyclerView.class) != null, 10);
        RecyclerView list = AppHost.find(root, RecyclerView.class);
        // The list is scrolled 300 px at a time, for at most 60 steps (18,000 px), until the title
        // is laid out; if it never appears, the row lookup below fails.
        for (int i = 0; i < 60 && AppHost.findText(list, "冬季供暖全面启动") == null; i++) {
            list.scrollBy(0, 300);
            AppHost.idle(1);
        }
        Activity article = click(row(AppHost.findText(list, "冬季供暖全面启动")));
        // The article counts as read once its page shows the title.
        AppHost.idleUntil(() -> AppHost.findText(article.getWindow().getDecorView(), "冬季供暖全面启动") != null, 10);
        article.finish();
        // Finishing the article brings the shell back to the front, and the me tab is then tapped
        // directly.
        row(AppHost.findText(root, "我的")).performClick();
        AppHost.idle(2);
        View history = click(root, R.id.rl_read_history).getWindow().getDecorView();
        assertNotNull(AppHost.findText(history, "冬季供暖全面启动"));
        // An unread title must be absent, which shows the history lists only what was opened.
        assertNull("an article not read", AppHost.findText(history, "城市地铁三号线今日开通运营"));
    }

    /** The collection row that shows this title. */
    private static View collectionRow(View page, String title) throws InterruptedException {
        View row = shown(page, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void collectionsListWhatTheUserCollectedAndEditModeDeletesOne() throws Exception {
        View root = signIn();
        // Both collections are posted for the signed-in user before the page opens, so its first
        // load already lists them.
        post("contentapi/api/content/collect", "id=n-0003");
        post("contentapi/api/content/collect", "id=n-0105");
        Activity collect = click(root, R.id.barrier_ll_collect);
        View page = collect.getWindow().getDecorView();
        assertEquals("a topic is tagged", "专题", ((TextView) collectionRow(page, "专题：城市更新进行时").findViewById(R.id.tv_tag)).getText().toString());
        // A plain news row hides the tag view instead of leaving it empty.
        assertEquals(View.GONE, collectionRow(page, "图书馆延长周末开放时间").findViewById(R.id.tv_tag).getVisibility());
        // Edit mode changes each row's edit_ll so that tapping it deletes the row.
        click(collect.findViewById(R.id.edit_ll));
        collectionRow(page, "图书馆延长周末开放时间").findViewById(R.id.edit_ll).performClick();
        // The row disappears only after the server's reply, so the test waits for it and then
        // checks that the other row is still there.
        assertTrue("the server drops it from the collection", AppHost.idleUntil(() -> AppHost.findText(page, "图书馆延长周末开放时间") == null, 10));
        assertNotNull(AppHost.findText(page, "专题：城市更新进行时"));
    }

    @Test
    public void myCommentsListWhatTheUserWroteAndDeleteIt() throws Exception {
        View root = signIn();
        // The text is URL-encoded because the form is sent as bytes and holds non-ASCII
        // characters.
        post("contentapi/api/content/addComment", "contentId=n-0003&txt=" + URLEncoder.encode("周末去看书", "UTF-8"));
        post("contentapi/api/content/addComment", "contentId=n-0003&txt=" + URLEncoder.encode("借阅更方便了", "UTF-8"));
        Activity comments = click(root, R.id.ll_comment);
        View page = comments.getWindow().getDecorView();
        // This comment is already in the server's data for the user; the test did not post it.
        assertNotNull(shown(page, "希望多开几条线"));
        // The long press goes to the whole item view, found through collectionRow.
        collectionRow(page, "希望多开几条线").performLongClick(); // a long press offers the deletion, which a popup asks to confirm
        AppHost.idle(1);
        // The sheet is the latest dialog and offers cancel and delete.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppHost.findText(sheet, "取消"));
        AppHost.findText(sheet, "删除").performClick();
        AppHost.idle(1);
        View ask = null;
        // The confirmation popup is not the latest dialog, so every window view in the process is
        // searched for its question text, and the last match is kept.
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (AppHost.findText(window, "删除评论后将不可恢复，确认删除？") != null) ask = window;
        }
        assertNotNull("the popup asks", ask);
        AppHost.findText(ask, "确定").performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(page, "希望多开几条线") == null, 10));
        // In edit mode the delete icon removes the comment with no popup.
        click(comments.findViewById(R.id.edit_ll)); // the edit mode's delete icon deletes at once
        collectionRow(page, "周末去看书").findViewById(R.id.iv_delete_comment).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(page, "周末去看书") == null, 10));
        // The page is finished and opened again so the list comes fresh from the server.
        comments.finish();
        View again = click(root, R.id.ll_comment).getWindow().getDecorView();
        assertNotNull(shown(again, "借阅更方便了"));
        assertNull("the server deleted them", AppHost.findText(again, "希望多开几条线"));
        assertNull(AppHost.findText(again, "周末去看书"));
        // The comment was posted on n-0003, and tapping its row opens that news item.
        AppHost.tap(AppHost.findText(again, "借阅更方便了")); // a row opens the news it was written on
        NewsDetailActivity detail = (NewsDetailActivity) AppHost.next();
        // articleDetail is non-null once the detail page has loaded the item, and the title is
        // only compared after that.
        assertTrue(AppHost.idleUntil(() -> detail.articleDetail != null, 10));
        assertEquals("图书馆延长周末开放时间", detail.tvTitle.getText().toString());
    }

    @Test
    public void receivedCommentsListRepliesToMine() throws Exception {
        View root = signIn();
        // The comments page opens on the user's own comments, and right_comment switches it to
        // replies from others.
        Activity comments = click(root, R.id.ll_comment);
        Activity received = click(comments.findViewById(R.id.right_comment));
        AppHost.idle(2);
        assertNotNull(shown(received.getWindow().getDecorView(), "李四：同意"));
    }

    @Test
    public void fontSizeChoiceIsKept() throws Exception {
        View root = openMeTab();
        Activity size = click(row(AppHost.findText(root, "字体大小")));
        ((RangeBar) size.findViewById(R.id.rangeBar)).setThumbIndices(3);
        assertEquals("the largest of the four sizes is kept", 4, SPUtils.getInt(2, "WORD_SIZE", size));
        TextView sample = size.findViewById(R.id.tv_detail);
        assertEquals("the sample is the site's description", "示例新闻客户端：本地新闻、政务服务与生活资讯。", sample.getText().toString());
        // The sample is expected at 22 sp: 22 times scaledDensity in pixels, with up to 0.5 px of
        // tolerance.
        assertEquals(22 * size.getResources().getDisplayMetrics().scaledDensity, sample.getTextSize(), 0.5f);
        assertTrue("the page's title shows", AppHost.findText(size.getWindow().getDecorView(), "字体大小").isShown());
        click(size.findViewById(R.id.ib_back));
        assertTrue("its back button closes it", size.isFinishing());
    }

    @Test
    public void readAloudSpeedIsKept() throws Exception {
        Activity settings = click(openMeTab(), R.id.system_settings);
        Activity broadcast = click(settings.getWindow().getDecorView(), R.id.rl_broadcast_setting);
        assertEquals("正常", ((TextView) broadcast.findViewById(R.id.tv_speed)).getText().toString());
        ((RangeBar) broadcast.findViewById(R.id.rangeBar)).setThumbIndices(3);
        assertEquals("快速", ((TextView) broadcast.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals(3, SPUtils.getInt(1, "BROADCAST_VOICE_SPEED_GRADE", broadcast));
    }

    @Test
    public void nicknameChangeGoesToReview() throws Exception {
        View root = signIn();
        Activity info = click(root, R.id.iv_user_logo);
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
        // The bound phone is shown with its middle four digits masked.
        assertEquals("138****0001", ((TextView) info.findViewById(R.id.tv_bind)).getText().toString());
        click(info.findViewById(R.id.rl_nick));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("");
        rename.findViewById(R.id.confirm).performClick();
        assertEquals("an empty name says what is missing", "请输入新昵称", latestToast());
        ((EditText) rename.findViewById(R.id.name)).setText("张三丰");
        rename.findViewById(R.id.confirm).performClick();
        AppHost.idle(3);
        // A usernameStatus of 1 on the cached user means the new name is waiting for review, while
        // the profile already shows it.
        assertEquals("the server took the new name for review", 1, UserCache.getInstance().getUserInfo().getUsernameStatus());
        assertEquals("张三丰", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void renameDialogClosesOnBack() throws Exception {
        Activity info = click(signIn(), R.id.iv_user_logo);
        click(info.findViewById(R.id.rl_nick));
        Dialog rename = ShadowDialog.getLatestDialog();
        // Back is sent as a down and then an up, the same pair a hardware key produces.
        rename.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rename.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle(1);
        assertFalse("back closes the rename dialog", rename.isShowing());
    }

    @Test
    public void signOutFromProfilePage() throws Exception {
        View root = signIn();
        Activity info = click(root, R.id.iv_user_logo);
        // Signing out from the profile page both closes that page and opens the login page.
        Activity login = click(info.findViewById(R.id.btn_logout));
        assertTrue("the profile page closes", info.isFinishing());
        assertFalse(UserCache.getInstance().isLogin());
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getClass().getName());
        // The me page behind it switches to the sign-in prompt without being reopened.
        assertNotNull("the me page asks to sign in again", AppHost.findText(root, "登录账号"));
    }

    @Test
    public void passwordChangeTakesTheNewOne() throws Exception {
        Activity info = click(signIn(), R.id.iv_user_logo);
        Activity pwd = click(info.findViewById(R.id.rl_modify_pwd));
        ((EditText) pwd.findViewById(R.id.et_user_pwd)).setText("pass1001");
        ((EditText) pwd.findViewById(R.id.new_pwd)).setText("pass2002");
        ((EditText) pwd.findViewById(R.id.confirm_new_pwd)).setText("pass2002");
        // The finally block sets the password back even when an assertion fails, so tests that
        // sign in with the first password keep working.
        try {
            click(pwd.findViewById(R.id.btn_regist));
            assertTrue("the page closes once the server took the new password", pwd.isFinishing());
            // Passwords are sent to the server as their MD5 hash.
            String login = post("memberapi/api/member/login", "phone=13800000001&password=" + MD5Utils.md5("pass2002"));
            assertTrue("the new password signs in", login.contains("\"status\":200"));
        } finally {
            // The user is still signed in after the change, so post's userId still names the
            // account.
            post("memberapi/api/member/modifyPwd", "oldPassword=" + MD5Utils.md5("pass2002") + "&password=" + MD5Utils.md5("pass1001"));
        }
    }

    /** A partner app's sign-in link, as the system delivers it to the app. */
    private static Activity openPartnerLink() throws Exception {
        // The link names the calling app and the activity that should receive the result.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("partner://open/receive_scheme?appName=示例应用"
                + "&packageName=org.example.partner&resultActivity=org.example.partner.AuthResult"));
        // The target class is set explicitly, so the intent goes to that activity without
        // intent-filter matching.
        link.setClassName(RuntimeEnvironment.getApplication(), "com.dravator.basic.me.activity.jxlogin.JxLoginSchemeActivity");
        AppHost.start(link);
        return AppHost.next();
    }

    @Test
    public void partnerAppLinkSignsInFirst() throws Exception {
        AppHost.startApp();
        // Nobody is signed in, so the link opens the partner login page first.
        Activity login = openPartnerLink();
        // tv_register switches the page so that et_user_pwd takes a password; without that tap, as
        // in the next test, it takes an SMS code.
        login.findViewById(R.id.tv_register).performClick();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText("pass1002");
        Activity auth = click(login.findViewById(R.id.btn_login));
        AppHost.idle(2);
        assertEquals("com.dravator.basic.me.activity.jxlogin.JxAuthActivity", auth.getClass().getName());
        assertEquals("李四", ((TextView) auth.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void partnerAppLinkSignsInByTheCodeItSends() throws Exception {
        AppHost.startApp();
        Activity login = openPartnerLink();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000003");
        // find_pwd is the send-code link on this page. The SMS is read back from the server's
        // outbox after the idle.
        login.findViewById(R.id.find_pwd).performClick();
        AppHost.idle(2);
        String code = smsCode("13800000003");
        assertNotNull("the send-code link sends a code to the phone", code);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(code);
        Activity auth = click(login.findViewById(R.id.btn_login));
        AppHost.idle(2);
        assertEquals("com.dravator.basic.me.activity.jxlogin.JxAuthActivity", auth.getClass().getName());
        assertEquals("王五", ((TextView) auth.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void partnerAppSignInRefusesAShortenedPassword() throws Exception {
        AppHost.startApp();
        Activity login = openPartnerLink();
        login.findViewById(R.id.tv_register).performClick();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000002");
        EditText password = login.findViewById(R.id.et_user_pwd);
        password.setText("pass1002");
        // With an 8-character password the button is enabled; at 4 characters it is disabled.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        password.setText("pass");
        assertFalse("a password under six characters can't be sent", login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void partnerAppSignInAsksTheUserToAuthorise() throws Exception {
        // Since the user is already signed in, the link goes straight to the authorisation page.
        signIn();
        Activity auth = openPartnerLink();
        assertEquals("示例应用", ((TextView) auth.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("张三", ((TextView) auth.findViewById(R.id.tv_user_name)).getText().toString());
        auth.findViewById(R.id.btn_jx_accept).performClick();
        // Accepting starts the resultActivity named in the link, and the test reads that intent
        // from the application's started activities.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.partner.AuthResult", back.getComponent().getClassName());
        assertNotNull("the partner app gets the account's openid", back.getStringExtra("openid"));
    }

    @Test
    public void pointsPageShowsTasksAndRecords() throws Exception {
        Activity points = click(signIn(), R.id.tv_score_detail);
        AppHost.idle(2);
        View root = points.getWindow().getDecorView();
        assertNotNull("today's sign-in task is done", shown(root, "每日登录"));
        // The same total as on the me page: 5 for today's login, plus 20 earned earlier, minus 10
        // spent.
        assertEquals("login 5 + earlier 20 - 10", "15", ((TextView) points.findViewById(R.id.integral)).getText().toString());
        // 1/1 is today's login task, counted against its daily limit of one.
        assertNotNull(AppHost.findText(root, "1/1"));
        // The detail tab is tapped directly, and the idle lets the records load.
        AppHost.findText(root, "积分明细").performClick();
        AppHost.idle(2);
        assertNotNull(shown(root, "完善资料"));
        assertNotNull("a spent record shows its minus", AppHost.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("-10")));
    }

    @Test
    public void pointsRuleListsTheTasks() throws Exception {
        Activity points = click(signIn(), R.id.tv_score_detail);
        Activity rule = click(points.findViewById(R.id.integral_rule));
        TextView text = rule.findViewById(R.id.tv_content);
        AppHost.idleUntil(() -> text.getText().toString().startsWith("每日登录"), 10);
        // The two lines match the two tasks and their daily limits.
        assertEquals("每日登录：每次5积分，每日最多1次\n发表评论：每次2积分，每日最多5次", text.getText().toString());
    }

    /** A link of the app's own pages (innerModule:N), as the me page's function list or a web page hands it over. */
    private static Activity openModule(View root, String module) throws Exception {
        // The link is handled against the given view's context. AppHost.next() is read after the
        // first idle, and the second idle gives the page time to load.
        ParseUrl.Companion.parseInnerModule(root.getContext(), "innerModule:" + module);
        AppHost.idle(1);
        Activity page = AppHost.next();
        AppHost.idle(2);
        return page;
    }

    @Test
    public void phoneChangeTakesTheCodeSentToTheNewPhone() throws Exception {
        Activity info = click(signIn(), R.id.iv_user_logo);
        Activity bind = click(info.findViewById(R.id.rl_bind));
        assertEquals("the account has a phone: the page changes it", "更换手机号", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) bind.findViewById(R.id.et_user_phone)).setText("13800000009");
        click(bind.findViewById(R.id.tv_send_code));
        // The send button stays disabled while its countdown runs.
        assertFalse("the code is sent: it can be asked again after the countdown", bind.findViewById(R.id.tv_send_code).isEnabled());
        ((EditText) bind.findViewById(R.id.et_user_code)).setText(smsCode("13800000009"));
        click(bind.findViewById(R.id.btn_submit));
        assertTrue("the page closes once the server took the new phone", bind.isFinishing());
        assertEquals("13800000009", UserCache.getInstance().getUserInfo().getPhone());
        // Only the phone changed, so the first user's old password signs in with the new phone.
        assertTrue("the new phone signs in", post("memberapi/api/member/login", "phone=13800000009&password=" + MD5Utils.md5("pass1001")).contains("\"status\":200"));
    }

    @Test
    public void codeSignInOfAnAccountWithoutPasswordAndTheSlideCheckBeforeItsNextCode() throws Exception {
        // Setting the flag puts the slide check in front of this site's SMS codes.
        publishConfig("{\"isSlideVerifyCodeEnabled\":true}");
        View root = openMeTab();
        Activity login = click(root, R.id.tv_username);
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000003");
        // The first SMS code is sent from the login page itself.
        click(login.findViewById(R.id.tv_send_code));
        ((EditText) login.findViewById(R.id.et_user_code)).setText(smsCode("13800000003"));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        // This sign-in uses an SMS code, so the mode switch in tapSignIn is skipped.
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull("signed in by the SMS code", shown(root, "王五"));
        assertTrue(login.isFinishing());
        // no password yet: setting one asks for an SMS code, which this site sends only after its slide check
        Activity info = click(root, R.id.iv_user_logo);
        click(info.findViewById(R.id.rl_modify_pwd));
        // The third user has no password, so the profile's password row opens a dialog, and
        // confirming it leads to the slide check page.
        Activity slide = click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("com.dravator.basic.me.activity.SlidingVerifyActivity", slide.getClass().getName());
        // Splitting the outbox on the prefix counts its occurrences: "a验证码是1b" splits into 2
        // parts, which gives 1. A count of 1 means only the login code was ever sent. split drops
        // trailing empty strings, so text that ends with the prefix would count one short.
        assertEquals("no code before the check", 1, new String(new URL(AppHost.server() + "sms/outbox?phone=13800000003").openStream().readAllBytes(),
                StandardCharsets.UTF_8).split("验证码是").length - 1);
    }

    @Test
    public void entriesPageOpensFromItsLink() throws Exception {
        // Inner module 35 opens the user's entries list.
        Activity entries = openModule(signIn(), "35");
        assertEquals("我的报名", ((TextView) entries.findViewById(R.id.title_tv)).getText().toString());
        View list = entries.getWindow().getDecorView();
        assertNotNull("the entry service's fixed address reaches the server, which lists the user's entries", shown(list, "BM-20261201-0001"));
        assertNull("another user's entry stays out", AppHost.findText(list, "BM-20261202-0002"));
        // The title bar's right-hand text is empty on this page.
        assertEquals("", ((TextView) entries.findViewById(R.id.right_tv)).getText().toString());
    }

    @Test
    public void answersListTheRepliesToMyQuestions() throws Exception {
        // Inner module 57 opens the answers to the user's questions.
        Activity answers = openModule(signIn(), "57");
        View root = answers.getWindow().getDecorView();
        assertNotNull(shown(root, "周末图书馆开放到晚上九点"));
        assertNull("another user's answer stays out", AppHost.findText(root, "公交卡可在地铁站充值"));
    }

    @Test
    public void collectionsMediaTabListsCollectedPosts() throws Exception {
        View root = signIn();
        post("mpapi/api/media/mediaAddCollect", "contentId=pp-0001");
        Activity collect = click(root, R.id.barrier_ll_collect);
        // The media tab label sits inside its clickable row, so the tap goes through row.
        row(AppHost.findText(collect.getWindow().getDecorView(), "媒体号")).performClick();
        AppHost.idle(2);
        assertNotNull(shown(collect.getWindow().getDecorView(), "街角的老字号早点"));
    }

    @Test
    public void myCommentsMediaTabListsCommentsOnPostsAndDeletesOne() throws Exception {
        View root = signIn();
        // The content is sent unencoded here, unlike the news comments above.
        post("mpapi/api/media/mAddFirstComment", "contentId=pp-0002&content=高峰期太堵了");
        post("mpapi/api/media/mAddFirstComment", "contentId=pp-0001&content=豆浆很香");
        Activity comments = mediaComments(root);
        View page = comments.getWindow().getDecorView();
        assertNotNull(shown(page, "高峰期太堵了"));
        // Each media comment row also shows the title of the post it was written on.
        assertNotNull("with the post's title", AppHost.findText(page, "晚高峰的环线"));
        click(comments.findViewById(R.id.edit_ll)); // the edit mode's delete icon deletes it
        collectionRow(page, "高峰期太堵了").findViewById(R.id.iv_delete_comment).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(page, "高峰期太堵了") == null, 10));
        comments.finish();
        View again = mediaComments(root).getWindow().getDecorView();
        assertNotNull(shown(again, "豆浆很香"));
        assertNull("the server deleted it", AppHost.findText(again, "高峰期太堵了"));
    }

    /** The media tab of 我的评论, opened from the me page. */
    private static Activity mediaComments(View root) throws Exception {
        Activity comments = click(root, R.id.ll_comment);
        // The tab tap is direct, and the idle lets the media list load.
        row(AppHost.findText(comments.getWindow().getDecorView(), "媒体号")).performClick();
        AppHost.idle(2);
        return comments;
    }

    @Test
    public void tipOffSentFromItsLinkShowsInTheUsersTipOffs() throws Exception {
        // The burst foot tab is published at index 4 before signIn starts the app.
        publishFoot(4, "爆料", "burst", "");
        View root = signIn();
        Activity burst = openModule(root, "34");
        LowerJobsTest.gallery(new File("stubs/server/data/files/icon.png"));
        RecyclerView grid = burst.findViewById(R.id.recyclerView);
        // An empty grid holds only the add tile, and a picked picture is added in front of it,
        // which makes two items.
        assertEquals("no picture yet: just the add tile", 1, grid.getAdapter().getItemCount());
        LowerJobsTest.pickTheGallerysPicture(burst, grid.getChildAt(0).findViewById(R.id.fiv));
        assertEquals("the picked picture and the add tile", 2, grid.getAdapter().getItemCount());
        ((EditText) burst.findViewById(R.id.et_burst_content)).setText("地铁站出口电梯停运");
        click(burst.findViewById(R.id.tv_burst_send));
        assertTrue("the form closes once the server took it", burst.isFinishing());
        // The user's tip-off list from the server must include an uploaded file path, which shows
        // the picture was sent with the form.
        assertTrue("with its picture", post("burstapi/api/burst/getUserBurstList", "").contains("files/upload/"));
        // The foot tab is found by both its id and its label, so any other text with the same
        // label is ignored.
        row(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "爆料".equals(((TextView) v).getText().toString()))).performClick();
        assertNotNull("the user's tip-offs list it", shown(root, "地铁站出口电梯停运"));
    }

    @Test
    public void lighthouseChannelListsTheShots() throws Exception {
        Activity shell = AppHost.startApp();
        // The channel is opened by its code from the shell while signed out.
        ARouterUtils.openChannelByCode(shell, "dengta");
        AppHost.idle(2);
        View root = AppHost.next().getWindow().getDecorView();
        assertNotNull(shown(root, "小区门口路灯不亮了"));
        assertNotNull(AppHost.findText(root, "公园步道有一处塌陷"));
        assertNotNull("the handled shot says so", AppHost.findText(root, "已处理"));
        // The visit count is checked as plain text in the list.
        assertNotNull("with its visits", AppHost.findText(root, "36"));
    }

    @Test
    public void liveBookingLinkListsTheBookedLives() throws Exception {
        View root = signIn();
        // Only this live is booked, so the other preview must stay out of the list.
        post("liveapi/live/setBooking", "liveId=lv-0001&type=1");
        Activity bookings = openModule(root, "53");
        assertEquals("com.dravator.basic.me.activity.LiveNewAppointmentActivity", bookings.getClass().getName());
        View page = bookings.getWindow().getDecorView();
        assertNotNull(AppHost.findText(page, "直播预约"));
        assertNotNull(shown(page, "两会特别报道直播预告"));
        assertNull("a preview not booked stays out", AppHost.findText(page, "冬季长跑比赛直播预告"));
    }

    /** The server's theme serves this foot tab in place of the one at the index (the app fetches its theme at the start). */
    private static void publishFoot(int index, String name, String tool, String template) throws Exception {
        // The name is URL-encoded, but tool and template are put into the query as they are. An
        // empty template sends "tpl=" with no value.
        new URL(AppHost.server() + "json/theme/foot/publish?index=" + index + "&name=" + URLEncoder.encode(name, "UTF-8")
                + "&tool=" + tool + "&tpl=" + template).openStream().close();
    }

    @Test
    public void burstFootTabListsTheUsersTipOffsAndOpensTheForm() throws Exception {
        publishFoot(4, "爆料", "burst", "");
        View root = signIn();
        // This is the same foot tab lookup as in the tip-off test, done with a direct tap.
        row(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "爆料".equals(((TextView) v).getText().toString()))).performClick();
        assertNotNull("the user's tip-offs from the server", shown(root, "小区门前积水严重"));
        // The bracketed status marks a tip-off that has not yet been handled.
        assertNotNull("a waiting one says so", AppHost.findText(root, "【待处理】"));
        assertNotNull(AppHost.findText(root, "路口信号灯故障"));
        assertNull("another user's tip-off stays out", AppHost.findText(root, "公园长椅损坏"));
        Activity form = click(root.findViewById(R.id.btn_burst_submit));
        assertEquals("com.dravator.basic.me.activity.BurstSubmitActivity", form.getClass().getName());
    }

    @Test
    public void coverStyleMeTabShowsTheSignedInUser() throws Exception {
        // Index 2 is replaced with the cover-style me page, which the next start of the app picks
        // up.
        publishFoot(2, "我的", "personal", "personalCover2");
        signIn();
        // the user opens the app again: the cover-style page shows the signed-in user from its start
        View page = openMeTab();
        TextView points = page.findViewById(R.id.tv_use_integral);
        // The points come from a later reply, so the test waits for them before checking the name
        // and phone.
        AppHost.idleUntil(() -> "15".equals(points.getText().toString()), 10);
        assertEquals("张三", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("13800000001", ((TextView) page.findViewById(R.id.iv_desc)).getText().toString());
        assertEquals("login 5 + earlier 20 - 10", "15", points.getText().toString());
    }
}
