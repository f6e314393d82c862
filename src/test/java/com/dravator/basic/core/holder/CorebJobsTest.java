/*
 * Drives the whole app under Robolectric and checks that news, live, leader, topic, share and
 * report screens show the server's data and that taps start the expected activity with the
 * expected extras. Many tests fill the shared list field, find a row by its title through row(),
 * tap it, and read the next started intent from the shadow application. Started intents are
 * recorded in order; getNextStartedActivity removes the one it returns and peekNextStartedActivity
 * does not. Tests that must later launch a tapped screen therefore peek first and then let the
 * assertion consume it.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.CoreJobsTest;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.adapter.NewsTopicOnlyImageListAdapter;
import com.dravator.basic.core.adapter.ChildChannel1Adapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;

import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** The home channel's news list: each kind of row the server sends binds its item, and its taps open the item's route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class CorebJobsTest {
    /**
     * The list that row() searches; openHomeList, openChannelList or a test must set it before
     * row() is called.
     */
    private RecyclerView list;

    /** Starts the app; its home tab shows the first channel's list. */
    private void openHomeList() throws Exception {
        // Launches the app's first screen, then lets queued work run so the home tab has time to
        // build its list.
        Activity shell = AppHost.startApp();
        AppHost.idle(3);
        // Takes the first view in the window's tree that is a RecyclerView backed by a
        // NewsListAdapter.
        list = (RecyclerView) AppHost.find(shell.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewsListAdapter);
    }

    /** The row that shows the item with the given title, scrolled into view. */
    private View row(String title) throws Exception {
        // BaseQuickAdapter keeps the bound items in getData(), which excludes header views.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(((NewsItemBean) adapter.getData().get(i)).getTitle())) {
                // Adapter positions count header views before the data, so with one header the
                // item at data index 2 sits at position 3.
                int position = i + adapter.getHeaderLayoutCount();
                // findViewByPosition returns null for a row that is not laid out, so the list is
                // scrolled there and idled before the lookup.
                list.scrollToPosition(position);
                AppHost.idle(1);
                return list.getLayoutManager().findViewByPosition(position);
            }
        }
        // Reaching here means no item in the adapter's data carries this title.
        throw new AssertionError("the list shows no item " + title);
    }

    private static String text(View row, int id) {
        // The id must name a TextView inside the row, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertOpened(String activity, String itemId) {
        // Takes and removes the oldest recorded started intent, so each tap is checked once and in
        // order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opens a screen", next);
        assertEquals(activity, next.getComponent().getClassName());
        // The item travels as a NewsItemBean parcelable under news_item; its id ties the opened
        // screen to the tapped row.
        assertEquals(itemId, ((NewsItemBean) next.getParcelableExtra("news_item")).getId());
    }

    @Test
    public void textAndPictureRowsOpenTheArticle() throws Exception {
        openHomeList();
        View plain = row("市民热线开通夜间服务");
        assertTrue(text(plain, R.id.tv_news_title).contains("市民热线开通夜间服务"));
        // findViewById returns null here, so the text-only row's layout has no picture view at
        // all, not just a hidden one.
        assertNull("a text row has no picture", plain.findViewById(R.id.iv_news_pic));
        // A left edge above zero means the title is offset from the row's left side.
        assertTrue("its title is padded in", plain.findViewById(R.id.tv_news_title).getLeft() > 0);
        View source = plain.findViewById(R.id.tv_news_source);
        // The two views count as on one line when their tops differ by less than half the source
        // view's height.
        assertTrue("source and time on one line", Math.abs(source.getTop() - plain.findViewById(R.id.tv_news_time).getTop()) < source.getHeight() / 2);
        View picture = row("冬季供暖全面启动");
        assertEquals("示例新闻", text(picture, R.id.tv_news_source));
        // Gives the image load time to deliver the cover before the drawable is read.
        AppHost.idle(2);
        Drawable cover = ((ImageView) picture.findViewById(R.id.iv_news_pic)).getDrawable();
        // A crossfade drawable such as TransitionDrawable is a LayerDrawable; its last layer holds
        // the image that was loaded.
        if (cover instanceof LayerDrawable) {
            cover = ((LayerDrawable) cover).getDrawable(((LayerDrawable) cover).getNumberOfLayers() - 1);
        }
        assertTrue("the server's cover is shown", cover instanceof BitmapDrawable);
        // The row is looked up again because scrolling to the picture row may have recycled the
        // earlier view.
        row("市民热线开通夜间服务").performClick();
        assertOpened("com.dravator.basic.news.detail.NewsDetailActivity", "n-0101");
    }

    @Test
    public void galleryRowShowsTwoPicturesAndOpensThePhotos() throws Exception {
        openHomeList();
        View gallery = row("雪后公园美景");
        assertEquals("图集", text(gallery, R.id.tv_news_type));
        // Tapping the second picture of the gallery row opens the photo viewer, not only a tap on
        // the whole row.
        gallery.findViewById(R.id.iv_news_pic2).performClick();
        // Peeked first so the intent stays recorded for assertOpened to consume and the viewer can
        // still be started from it below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertOpened("com.dravator.basic.news.activity.PhotoDetailActivity", "n-0102");
        Activity photos = AppHost.start(next);
        // The viewer's pager holds one page per picture of the gallery item, two here.
        assertEquals("the viewer pages through the gallery's pictures", 2, ((ViewPager) photos.findViewById(com.dravator.basic.news.R.id.vp_photo)).getAdapter().getCount());
    }

    @Test
    public void videoRowsShowTheVideoAndOpenIt() throws Exception {
        openHomeList();
        XYVideoPlayer player = row("地铁三号线首日运营直击").findViewById(R.id.video_player);
        assertEquals("地铁三号线首日运营直击", player.getCoverTitle().getText().toString());
        // A tap on the player's cover image opens the video detail screen instead of playing in
        // the list.
        player.getmCoverImage().performClick();
        assertOpened("com.dravator.basic.news.detail.VideoDetailActivity", "n-0103");
        View small = row("一分钟看懂供暖新规");
        // The small video row marks itself as a video with a visible overlay icon.
        assertEquals(View.VISIBLE, small.findViewById(R.id.iv_video_mark).getVisibility());
        small.performClick();
        assertOpened("com.dravator.basic.news.detail.VideoDetailActivity", "n-0104");
    }

    @Test
    public void topicPageListsEveryNewsOfEachChannelUnderItsTitleBar() throws Exception {
        openHomeList();
        row("专题：城市更新进行时").performClick();
        // AppHost.next gives the screen the tap started; its decor view is searched for the
        // topic's content.
        View page = AppHost.next().getWindow().getDecorView();
        // Waits for a channel heading of the topic to appear before checking titles, up to a limit
        // of 10.
        AppHost.idleUntil(() -> AppHost.findText(page, "民生服务") != null, 10);
        // the topic's two channels (topics.json), three news each
        for (String title : new String[] {"城市地铁三号线今日开通运营", "地铁夜间加开班次", "地铁三号线首日运营直击", "冬季供暖全面启动", "图书馆延长周末开放时间", "市民热线开通夜间服务"}) {
            // Each title must be found somewhere on the page, whichever channel lists it.
            assertNotNull(title, AppHost.findText(page, title));
        }
        // Equal tops of the back and share buttons show they sit in the same bar.
        assertEquals("back and share sit in one bar with the title", page.findViewById(R.id.left_btn).getTop(), page.findViewById(R.id.right_btn).getTop());
    }

    @Test
    public void mediaLiveRowShowsTheMediaAndItsState() throws Exception {
        openHomeList();
        View live = row("新闻发布会直播");
        assertEquals("市政务发布", text(live, R.id.tv_media_name));
        assertEquals("直播中", text(live, R.id.tv_live_state));
        live.performClick();
        // The media live row opens the web page screen with the server's content page for the
        // item's id.
        assertEquals("the media's live show opens its link", AppHost.server() + "pages/content.html?id=n-0106", openedPage());
    }

    /** The address of the web page that the tap opened. */
    private static String openedPage() {
        // Consumes the oldest started intent, which must be the web page screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opens a screen", next);
        assertEquals("com.dravator.basic.main.guide.UrlActivity", next.getComponent().getClassName());
        // The page address is read from the WebBean parcelable passed under web_bean.
        return ((WebBean) next.getParcelableExtra("web_bean")).getUrl();
    }

    @Test
    public void middleNavChildChannelOpensTheChannelPage() throws Exception {
        // CoreJobsTest.openLocalChannel returns the root view of the local tab's channel with this
        // name.
        View root = CoreJobsTest.openLocalChannel("城市服务");
        // The middle navigation is the RecyclerView whose adapter is a ChildChannel1Adapter.
        View nav = AppHost.find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ChildChannel1Adapter);
        assertNotNull("the child channels show in the middle navigation", nav);
        ((View) AppHost.findText(nav, "交通出行").getParent()).performClick();
        // Tapping a child channel opens a NewsActivity for that channel.
        Activity channelPage = AppHost.next();
        assertEquals("com.dravator.basic.main.activity.NewsActivity", channelPage.getClass().getName());
        // The channel page loads its list after starting, so the test waits for one news title
        // before asserting it.
        AppHost.idleUntil(() -> AppHost.findText(channelPage.getWindow().getDecorView(), "公交新线路开通") != null, 10);
        assertNotNull("the child channel lists its news", AppHost.findText(channelPage.getWindow().getDecorView(), "公交新线路开通"));
    }

    @Test
    public void subscribeTapWhenSignedOutOpensOneSignIn() throws Exception {
        openHomeList();
        // Subscribing needs a user; with nobody signed in the tap must lead to the phone sign-in
        // screen.
        row("地铁夜间加开班次").findViewById(R.id.tv_subscribe).performClick();
        AppHost.idle(1);
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", AppHost.next().getClass().getName());
        // Once the sign-in screen is taken, no further started intent is recorded, so the tap
        // started exactly one screen.
        assertNull("no second sign-in screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myPaiPaiListShowsPostRows() throws Exception {
        View me = MeJobsTest.openMeTab();
        // Tapping the user name on the Me tab opens sign-in, which is filled with a test account
        // and submitted.
        MeJobsTest.tapSignIn(MeJobsTest.click(me.findViewById(com.dravator.basic.me.R.id.tv_username)), "13800000002", "pass1002");
        // The inner module link below shows the signed-in user's posts, so it must wait until the
        // user cache reports a login.
        AppHost.idleUntil(() -> com.dravator.basic.dao.appConfig.UserCache.getInstance().isLogin(), 15);
        // the app's link to the user's PaiPai posts (innerModule:11), as a page or an advert hands it over
        ParseUrl.Companion.parseInnerModule(me.getContext(), "innerModule:11");
        // Lets the link's navigation run before the started screen is taken.
        AppHost.idle(1);
        Activity page = AppHost.next();
        RecyclerView list = page.findViewById(com.dravator.basic.subscribe.R.id.recycler_view);
        // The post list loads from the server, so the test waits for the post's title before
        // counting rows.
        AppHost.idleUntil(() -> AppHost.findText(list, "街角的老字号早点") != null, 10);
        // The signed-in account has one post, so the adapter holds one item.
        assertEquals("a row for each post of the user's account (城市美食)", 1, list.getAdapter().getItemCount());
        AppHost.tap(AppHost.findText(list, "街角的老字号早点"));
        AppHost.idle(1);
        Activity post = AppHost.next();
        // Gives the short video screen time to bind its player before its play URL is read.
        AppHost.idle(3);
        assertEquals("com.dravator.basic.subscribe.activity.MediaShortVideoListActivity", post.getClass().getName());
        // The player's URL ends with the tapped post's video file, so the list opened at that
        // post.
        assertTrue("the tapped post plays", AppHost.find(post.getWindow().getDecorView(), XYVideoPlayer.class).getPlayUrl().endsWith("pai/pp-0001.mp4"));
    }

    @Test
    public void leaderCardLeaderOpensHisDetailAndItsMoreTheLeaderChannel() throws Exception {
        Activity shell = AppHost.startApp();
        AppHost.idle(3);
        // The leader card on the home screen is found by the leader's displayed name.
        View name = AppHost.findText(shell.getWindow().getDecorView(), "陈立新");
        View item = name;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dravator.basic.main.activity.AQLeaderDetailActivity", detail.getComponent().getClassName());
        // The detail screen receives the leader as a LeaderBean under LEADER_DATA, with the tapped
        // leader's id.
        assertEquals("ld-0001", ((LeaderBean) detail.getParcelableExtra("LEADER_DATA")).getId());
        View card = name;
        while (card.findViewById(R.id.tv_more) == null) card = (View) card.getParent();
        card.findViewById(R.id.tv_more).performClick();
        // The more link opens a channel by its code, passed as the channelCode extra.
        assertEquals("mmpoliticalleader", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("channelCode"));
    }

    @Test
    public void leaderTypeTabsStandApartAndMarkTheTappedOne() throws Exception {
        // The leader types and their pager live inside this fragment container of the channel.
        View leaders = CoreJobsTest.openLocalChannel("领导之窗").findViewById(com.dravator.basic.main.R.id.fl_leader_fragment_container);
        TextView city = AppHost.findText(leaders, "市级领导"), county = AppHost.findText(leaders, "区县领导");
        int[] cityAt = new int[2], countyAt = new int[2];
        city.getLocationOnScreen(cityAt);
        county.getLocationOnScreen(countyAt);
        // The first title's right edge lies left of the second title's left edge, so they do not
        // touch or overlap.
        assertTrue("a gap between the titles", cityAt[0] + city.getWidth() < countyAt[0]);
        // The expected colour comes from the app's current theme rather than a fixed value.
        int theme = AppThemeInstance.getInstance().getAppThemeColor();
        assertEquals("shown first, the first type takes the theme colour", theme, city.getCurrentTextColor());
        assertNotEquals("the other one does not", theme, county.getCurrentTextColor());
        AppHost.tap(county);
        AppHost.idle(1);
        // Tapping the second type moves the pager to index 1.
        assertEquals(1, ((ViewPager) leaders.findViewById(com.dravator.basic.main.R.id.viewPager)).getCurrentItem());
        assertEquals("the tapped type takes the theme colour", theme, county.getCurrentTextColor());
        assertNotEquals("the other one loses it", theme, city.getCurrentTextColor());
    }

    private static void signIn(Activity login) throws Exception {
        // Signs in with the same test account the other tests use, then idles so the screen that
        // asked for sign-in can update.
        MeJobsTest.tapSignIn(login, "13800000002", "pass1002");
        AppHost.idle(3);
    }

    /** The appoint button of the row that shows this title. */
    private static TextView appointButton(Activity page, String title) {
        // The title text is the starting point; its ancestors are climbed to the row that holds an
        // appoint button.
        View row = AppHost.findText(page.getWindow().getDecorView(), title);
        assertNotNull("the list shows " + title, row);
        while (row.findViewById(com.dravator.basic.me.R.id.tv_appoint) == null) row = (View) row.getParent();
        // Looked up afresh on each call, so a row rebuilt after sign-in or after a tap is still
        // found.
        return row.findViewById(com.dravator.basic.me.R.id.tv_appoint);
    }

    @Test
    public void livePreviewsListThePreviewsAndAppointOnceSignedIn() throws Exception {
        View root = CoreJobsTest.openLocalChannel("直播");
        AppHost.idleUntil(() -> AppHost.findText(root, "两会特别报道直播预告") != null, 10);
        // Only the preview count view that is shown is tapped, since the channel can hold the same
        // id in a view that is not shown.
        AppHost.find(root, v -> v.getId() == com.dravator.basic.news.R.id.tv_live_preview_count && v.isShown()).performClick();
        Activity previews = AppHost.next();
        AppHost.idle(3);
        // The previews screen leaves out a live that is on air.
        assertNull("a live on air is no preview", AppHost.findText(previews.getWindow().getDecorView(), "城市消防演练直播"));
        // With nobody signed in, the appoint tap opens sign-in; signIn completes it on that
        // screen.
        appointButton(previews, "两会特别报道直播预告").performClick();
        signIn(AppHost.next());
        TextView appoint = appointButton(previews, "两会特别报道直播预告");
        // After sign-in the row offers 预约, and a second tap turns it into 已预约 once the server
        // answers.
        assertEquals("预约", appoint.getText().toString());
        appoint.performClick();
        AppHost.idle(2);
        assertEquals("已预约", appointButton(previews, "两会特别报道直播预告").getText().toString());
    }

    @Test
    public void newLivePreviewsOfAColumnBookOnceSignedIn() throws Exception {
        // Opens the live channel by its code from the freshly started app.
        ARouterUtils.openChannelByCode(AppHost.startApp(), "live-news");
        AppHost.idle(2);
        View channel = AppHost.next().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(channel, "城市消防演练直播") != null, 10);
        // This channel's layout shows its preview count in the second preview view.
        channel.findViewById(com.dravator.basic.news.R.id.tv_live_preview_count2).performClick();
        Activity previews = AppHost.next();
        AppHost.idle(3);
        // The previews screen lists only the column's previews, leaving out one from another
        // column.
        assertNull("another column's preview is not listed", AppHost.findText(previews.getWindow().getDecorView(), "冬季长跑比赛直播预告"));
        appointButton(previews, "两会特别报道直播预告").performClick();
        signIn(AppHost.next());
        appointButton(previews, "两会特别报道直播预告").performClick();
        AppHost.idle(2);
        assertEquals("已预约", appointButton(previews, "两会特别报道直播预告").getText().toString());
        // 我的预约 (the app's innerModule:53 link) lists the booked live; its row opens the live's page
        ParseUrl.Companion.parseInnerModule(previews, "innerModule:53");
        // Lets the inner module link start its screen before it is taken.
        AppHost.idle(1);
        View bookings = AppHost.next().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(bookings, "两会特别报道直播预告") != null, 10);
        AppHost.tap(AppHost.findText(bookings, "两会特别报道直播预告"));
        // Tapping the booked live opens its live page on the server by the live's id.
        assertEquals(AppHost.server() + "pages/live.html?id=lv-0001", openedPage());
    }

    @Test
    public void newLiveChannelListsItsColumnsLivesAndOpensATappedLive() throws Exception {
        // Started before the app so the configuration below can be published to it first.
        AppHost.startServer(); // a site that lists the live platform's columns on its live channel
        // Publishes showLiveChannelList as true before startApp, the order this test relies on for
        // the channel to list the columns.
        new URL(AppHost.server() + "json/config/publish?config=" + URLEncoder.encode("{\"showLiveChannelList\":true}", "UTF-8")).openStream().close();
        ARouterUtils.openChannelByCode(AppHost.startApp(), "live-news");
        AppHost.idle(2);
        View channel = AppHost.next().getWindow().getDecorView();
        View columns = channel.findViewById(com.dravator.basic.news.R.id.rv_live_channel);
        // Columns load after the channel opens, so it waits for a column title before checking its
        // lives.
        AppHost.idleUntil(() -> AppHost.findText(columns, "体育直播") != null, 10);
        assertNotNull("a column lists its lives of every state", AppHost.findText(columns, "秋季运动会开幕式回放"));
        assertNotNull(AppHost.findText(columns, "冬季长跑比赛直播预告"));
        // Of the three preview layouts in the channel, exactly one is visible.
        assertEquals("one previews section shows", 1, shown(channel, com.dravator.basic.news.R.id.cl_live_preview,
                com.dravator.basic.news.R.id.cl_live_preview2, com.dravator.basic.news.R.id.cl_live_preview3));
        assertEquals("one on-air section shows", 1, shown(channel, com.dravator.basic.news.R.id.cl_on_live, com.dravator.basic.news.R.id.cl_on_live2));
        // the on-air block shows the server's lives on air
        View onAir = channel.findViewById(com.dravator.basic.news.R.id.cv_on_live);
        // The on-air count reads 2场 for the server's two lives on air.
        assertEquals("2场", text(channel, com.dravator.basic.news.R.id.tv_on_live_count));
        // A zero width or height would mean the carousel is present but not laid out.
        assertTrue("the on-air carousel is laid out", onAir.getHeight() > 0 && onAir.getWidth() > 0);
        assertNotNull(AppHost.findText(onAir, "老字号糕点铺探店"));
        AppHost.tap(AppHost.findText(onAir, "城市消防演练直播"));
        // Each tap consumes one started intent, so the column tap below is checked on its own.
        assertEquals("the tapped on-air live's page", AppHost.server() + "pages/live.html?id=lv-0003", openedPage());
        AppHost.tap(AppHost.findText(columns, "老字号糕点铺探店"));
        assertEquals("the tapped live's page", AppHost.server() + "pages/live.html?id=lv-0004", openedPage());
    }

    /** How many of the views with these ids show. */
    private static int shown(View root, int... ids) {
        // Every id must exist under root, otherwise findViewById returns null and isShown fails.
        int count = 0;
        for (int id : ids) {
            // isShown needs the view and each of its ancestors to be visible, not just the view.
            if (root.findViewById(id).isShown()) count++;
        }
        return count;
    }

    @Test
    public void liveRowsShowTheLivesStateAndAPlatformLiveOpensItsPage() throws Exception {
        View root = CoreJobsTest.openLocalChannel("县区");
        AppHost.idleUntil(() -> AppHost.findText(root, "两会特别报道直播预告") != null, 10);
        // Picks the NewsListAdapter list that holds the live titles, not merely the first such
        // list in the channel.
        list = (RecyclerView) AppHost.find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewsListAdapter
                && AppHost.findText(v, "两会特别报道直播预告") != null);
        // A live row's type label shows its state: preview, on air or replay.
        assertEquals("预告", text(row("两会特别报道直播预告"), R.id.tv_news_type));
        assertEquals("直播中", text(row("城市消防演练直播"), R.id.tv_news_type));
        assertEquals("回放", text(row("秋季运动会开幕式回放"), R.id.tv_news_type));
        // A live of the live platform opens its page on the server by its id.
        row("老字号糕点铺探店").performClick();
        assertEquals("a live of the live platform opens its page", AppHost.server() + "pages/live.html?id=lv-0004", openedPage());
    }

    @Test
    public void liveOnAirOpensTheArticlePageOnTheLivesPage() throws Exception {
        View root = CoreJobsTest.openLocalChannel("直播");
        AppHost.idleUntil(() -> AppHost.findText(root, "两会特别报道直播预告") != null, 10);
        // The on-air count that is shown opens the screen listing lives on air.
        AppHost.find(root, v -> v.getId() == com.dravator.basic.news.R.id.tv_on_live_count && v.isShown()).performClick();
        View onAir = AppHost.next().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(onAir, "城市消防演练直播") != null, 10);
        AppHost.tap(AppHost.findText(onAir, "城市消防演练直播"));
        NewsDetailActivity detail = (NewsDetailActivity) AppHost.next();
        // The detail title fills in after loading, so the test waits until it matches the tapped
        // live.
        AppHost.idleUntil(() -> "城市消防演练直播".contentEquals(detail.tvTitle.getText()), 10);
        assertEquals("城市消防演练直播", detail.tvTitle.getText().toString());
        assertEquals("the live's page", AppHost.server() + "pages/live.html?id=lv-0003",
                shadowOf((android.webkit.WebView) detail.webView.getView()).getLastLoadedUrl());
        // The empty view must not be shown over the loaded page.
        assertFalse("no loading or empty state over it", detail.emptyView.isShown());
    }

    /** A comment on a live's article page (its reply holds no article) is sent and joins the page's comments. */
    @Test
    public void aCommentOnALivesArticlePageJoinsItsComments() throws Exception {
        View root = CoreJobsTest.openLocalChannel("直播");
        AppHost.idleUntil(() -> AppHost.findText(root, "两会特别报道直播预告") != null, 10);
        AppHost.find(root, v -> v.getId() == com.dravator.basic.news.R.id.tv_on_live_count && v.isShown()).performClick();
        View onAir = AppHost.next().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(onAir, "城市消防演练直播") != null, 10);
        AppHost.tap(AppHost.findText(onAir, "城市消防演练直播"));
        NewsDetailActivity detail = (NewsDetailActivity) AppHost.next();
        AppHost.idleUntil(() -> "城市消防演练直播".contentEquals(detail.tvTitle.getText()), 10);
        // The first tap, signed out, opens sign-in; the second one, after signIn, opens the
        // comment input.
        detail.findViewById(com.dravator.basic.news.R.id.tv_write_comment).performClick();
        signIn(AppHost.next());
        detail.findViewById(com.dravator.basic.news.R.id.tv_write_comment).performClick();
        AppHost.idle(1);
        // The comment input is the most recently shown dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(com.dravator.basic.news.R.id.et_comment)).setText("演练很专业");
        input.findViewById(com.dravator.basic.news.R.id.tv_reply).performClick();
        // idleUntil's result is asserted, so the comment must appear in the comment list within
        // its limit of 10.
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(detail.rvComment, "演练很专业") != null, 10));
    }

    /** Started on an emulator, the app says it can't run there and offers only to quit (ConfirmOnlyPopView). */
    @Test
    public void emulatorStartShowsTheEmulatorNotice() throws Exception {
        // The build fingerprint is set before the app starts, so the app's start sees an
        // emulator-style build.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64xa:15/AP3A/1:user/release-keys");
        AppHost.startApp();
        View notice = null;
        // The notice can sit in its own window, so every window root is searched; the last window
        // holding the text is kept.
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (AppHost.findText(window, "禁止在模拟器上使用") != null) notice = window;
        }
        assertNotNull("the notice shows", notice);
        // The notice offers the quit action.
        assertNotNull(AppHost.findText(notice, "退出"));
    }

    /** The local tab's sub-channel with this name; its list of the given adapter type. */
    private void openChannelList(String name, Class<?> adapterType) throws Exception {
        View root = CoreJobsTest.openLocalChannel(name);
        // adapterType.isInstance picks the first RecyclerView whose adapter is of the requested
        // type, whatever its generic parameters.
        list = (RecyclerView) AppHost.find(root, v -> v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter()));
    }

    @Test
    public void huTuListShowsLaterItemsAsThreePictureRows() throws Exception {
        openChannelList("图说城市", HuTuNewsAdapter.class);
        View gallery = row("湿地公园候鸟");
        assertEquals("湿地公园候鸟", text(gallery, R.id.tv_news_title));
        // A later row of this list carries a third picture view.
        assertNotNull("a later row holds three pictures", gallery.findViewById(R.id.iv_news_pic3));
        gallery.performClick();
        assertOpened("com.dravator.basic.news.activity.PhotoDetailActivity", "n-0602");
    }

    @Test
    public void topicImageListShowsATopicAsItsPictureThatOpensIt() throws Exception {
        openChannelList("专题图片", NewsTopicOnlyImageListAdapter.class);
        View topic = row("专题：冬季旅游季");
        // The topic row has no title text; its picture takes the title's place.
        assertNull("the picture stands for the title", topic.findViewById(R.id.tv_news_title));
        assertNotNull(topic.findViewById(R.id.iv_news_pic));
        topic.performClick();
        // Peeked so the same intent can be started after assertOpened consumes it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertOpened("com.dravator.basic.news.detail.SpecialActivity", "n-0603");
        // the server knows no channels of this topic: the page shows the error state with the app's word for a 404
        View page = AppHost.start(next).getWindow().getDecorView();
        // The page must reach the error state with this text within the limit of 10.
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(page, "数据已下线或已删除") != null, 10));
    }

    /** Taps the entry of the share sheet with this label. */
    private static void tapShareEntry(String label) {
        // The share sheet is the most recently shown dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View entry = AppHost.findText(sheet.getWindow().getDecorView(), label);
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();
    }

    @Test
    public void shareSheetReportsTheItemOnceSignedIn() throws Exception {
        openHomeList();
        // The share button of the video row opens the share sheet.
        row("地铁三号线首日运营直击").findViewById(R.id.tv_share).performClick();
        AppHost.idle(1);
        // The first report tap, signed out, opens sign-in; after signIn the sheet is tapped again
        // and opens the report screen.
        tapShareEntry("举报");
        signIn(AppHost.next());
        tapShareEntry("举报");
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dravator.basic.main.activity.LiveReportActivity", report.getComponent().getClassName());
        // The report screen receives the item's id as contentId and its title as title.
        assertEquals("n-0103", report.getStringExtra("contentId"));
        assertEquals("地铁三号线首日运营直击", report.getStringExtra("title"));
        Activity page = AppHost.start(report);
        AppHost.idle(1);
        page.findViewById(R.id.tv_submit).performClick();
        // Submitting without a reason must leave the screen open.
        assertFalse("a report needs a reason", page.isFinishing());
        View reason = AppHost.findText(page.findViewById(R.id.rv_reason), "虚假信息");
        while (!(reason.getParent() instanceof RecyclerView)) reason = (View) reason.getParent();
        reason.performClick();
        ((EditText) page.findViewById(R.id.et_report)).setText("标题与内容不符");
        page.findViewById(R.id.tv_submit).performClick();
        // The screen finishing within the limit of 15 shows the server accepted the report.
        assertTrue("the server took the report", AppHost.idleUntil(page::isFinishing, 15));
    }

    @Test
    public void videoDetailNamesItsReportersAndOpensAReportersMediaPage() throws Exception {
        openHomeList();
        row("一分钟看懂供暖新规").performClick();
        Activity video = AppHost.next();
        // Gives the video detail screen time to load its reporters before they are read.
        AppHost.idle(3);
        View reporters = video.findViewById(com.dravator.basic.news.R.id.rv_reporter);
        // A reporter with no media page is still listed by name.
        assertNotNull("a reporter without a media page is named too", AppHost.findText(reporters, "李记者"));
        View wang = AppHost.findText(reporters, "王记者");
        while (!(wang.getParent() instanceof RecyclerView)) wang = (View) wang.getParent();
        wang.performClick();
        // Tapping a reporter with a media page opens it with that media's id as mediaId.
        assertEquals("m-0001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("mediaId"));
    }
}
