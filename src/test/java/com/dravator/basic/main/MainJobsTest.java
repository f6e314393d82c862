/*
 * Robolectric tests that drive the main part's screens as a user would. Each test starts the app
 * through AppHost and taps views found by text, id or content description. It waits for posted
 * work with AppHost.idle or idleUntil, then checks the texts, loaded URLs or started activities.
 * AppHost.next picks up the activity that a tap or call started. Some tests first publish a theme
 * button, foot tab or config to the AppHost server so the app started next reads it. The
 * openLocalTab and tapTitleBarTool helpers bundle the usual start steps, and searchResults and
 * shownSearchTab read the search page's fragments.
 */
package com.dravator.basic.main;

import static com.dravator.host.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.activity.ServiceActivity;
import com.dravator.basic.main.fragment.LiveExplorationShopFragment;
import com.dravator.basic.main.fragment.NuanRongRongFragment;
import com.dravator.basic.main.shortvideo.ShortVideoListFragment;
import com.dravator.basic.main.fragment.VideoLiveListFragment;
import com.dravator.basic.main.fragment.UrlChannelOrdosBroadcastFragment;
import com.dravator.basic.main.service.GeTuiIntentService;
import com.dravator.host.AppHost;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.igexin.sdk.message.GTTransmitMessage;


import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs of the main part's screens, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainJobsTest {

    @Test
    public void channelWithSubChannelsShowsTheirTabs() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        // Unlike openLocalTab, this looks up the text across the whole window, so whichever view
        // shows 本地 first gets the tap.
        tap(AppHost.findText(root, "本地"));
        AppHost.idle(3);
        // 城区 and 县区 are checked as two separate sub-channel tabs. The news title proves that the
        // first tab's list loaded, not just the tab strip.
        assertNotNull("本地's sub-channels show as tabs", AppHost.findText(root, "城区"));
        assertNotNull(AppHost.findText(root, "县区"));
        assertNotNull("the first sub-channel lists its news", AppHost.findText(root, "城区新增两处口袋公园"));
    }

    @Test
    public void secondFootTabShowsItsChannels() throws Exception {
        View root = openLocalTab();
        // openLocalTab has already idled twice; one more round gives the tab's posted work time to
        // fill the strip.
        AppHost.idle(1);
        assertNotNull("the tab lists the channels under its channel id", AppHost.findText(root, "城区"));
    }

    @Test
    public void linkChannelShowsItsWebPage() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "办事指南"));
        AppHost.idle(2);
        WebView web = AppHost.find(root, WebView.class);
        assertNotNull("the link channel shows a web page", web);
        // The exact URL is compared, so the link channel's address must be loaded with no query
        // added. The new-window channel further down keeps its xhOpenNewWindow=1 flag instead.
        assertEquals("https://www.news.example/guide/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void serviceTabShowsServiceGroups() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        // The foot tab is matched by both the id tv_foot_name and its text, so a service or group
        // named the same elsewhere in the window can't take the tap.
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "服务".equals(((TextView) v).getText().toString())));
        // Idles one round at a time, up to 30 rounds, until both the first service and the group
        // tab show. The loop stops early once both are found, and the two asserts below then show
        // which one never came.
        for (int i = 0; i < 30 && (AppHost.findText(root, "水费缴纳") == null || AppHost.findText(root, "政务服务") == null); i++) {
            AppHost.idle(1);
        }
        assertNotNull("the groups show as tabs", AppHost.findText(root, "政务服务"));
        assertNotNull("the first group lists its services", AppHost.findText(root, "水费缴纳"));
    }

    @Test
    public void serviceSearchFindsServicesByName() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "服务".equals(((TextView) v).getText().toString())));
        AppHost.idle(2);
        tap(AppHost.find(root, v -> v.getId() == R.id.btn_search));
        // The search button starts a separate activity, so the search field and results are read
        // from that activity's window, not the shell's.
        Activity search = AppHost.next();
        AppHost.idle(2);
        View page = search.getWindow().getDecorView();
        ((TextView) search.findViewById(R.id.et_search)).setText("公交");
        tap(search.findViewById(R.id.tv_search));
        AppHost.idle(1);
        assertNotNull(AppHost.findText(page, "公交查询"));
        assertNull("services that don't match are left out", AppHost.findText(page, "水费缴纳"));
    }

    @Test
    public void shortVideoChannelListsItsVideos() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "小视频"));
        AppHost.idle(3);
        assertNotNull("the first video shows", AppHost.findText(root, "老街夜市开张"));
    }

    @Test
    public void newWindowLinkChannelOpensTheWebPage() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "停水通知"));
        AppHost.idle(2);
        // This channel opens a separate activity instead of a page inside the tab strip. The URL
        // check reads the WebView from that activity's window.
        Activity page = AppHost.next();
        assertNotNull("the link opens in its own page", page);
        AppHost.idle(2);
        WebView web = AppHost.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("https://www.news.example/notice/water.html?xhOpenNewWindow=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchShowsTheNewsThatMatchTheTypedWord() throws Exception {
        // Publishes a search button for the home title bar, starts the app and taps it, so the
        // next started activity is the search page.
        tapTitleBarTool("search", "搜索");
        Activity search = AppHost.next();
        AppHost.idle(1);
        View page = search.getWindow().getDecorView();
        ((TextView) search.findViewById(R.id.et_search)).setText("地铁");
        AppHost.idle(2);
        assertNotNull("suggestions list the matching titles", AppHost.findText(page, "本地企业发布新一代地铁信号系统"));
        tap(search.findViewById(R.id.tv_search));
        AppHost.idle(3);
        // After the submit, the results must list a title that matches 地铁 and leave out one that
        // doesn't.
        assertNotNull("the results list the matching news", AppHost.findText(page, "城市地铁三号线今日开通运营"));
        assertNull("news that don't match are left out", AppHost.findText(page, "冬季供暖全面启动"));
    }

    @Test
    public void searchWithinAPickedMonthListsThatMonthsNewsOnly() throws Exception {
        // a site that shows the search's channel tabs
        AppHost.startServer();
        // Publishes hideSearchSubChannelTab=false before the app starts so the started app reads
        // it. Opening the stream sends the request, and close drops the answer unread.
        new URL(AppHost.server() + "json/config/publish?config=" + URLEncoder.encode("{\"hideSearchSubChannelTab\":false}", "UTF-8")).openStream().close();
        AppHost.startApp();
        // The search is opened directly with a null first argument instead of through a title-bar
        // button; AppHost.next picks up the page it starts.
        ARouterUtils.openSearch(null, 1, true, "");
        FragmentActivity search = (FragmentActivity) AppHost.next();
        ((TextView) search.findViewById(R.id.et_search)).setText("地铁");
        tap(search.findViewById(R.id.tv_search));
        // Waits up to 15 rounds for the results fragment to exist and for its titles to contain
        // 头条. The null checks are needed because both appear only after the search's answer comes
        // back.
        AppHost.idleUntil(() -> searchResults(search) != null && searchResults(search).titles != null && searchResults(search).titles.contains("头条"), 15);
        tap(AppHost.findText(searchResults(search).magicIndicator, "头条"));
        AppHost.idleUntil(() -> AppHost.findText(shownSearchTab(search), "城市地铁三号线今日开通运营") != null, 15);
        assertNotNull("the channel's news of every day", AppHost.findText(shownSearchTab(search), "城市地铁三号线今日开通运营"));
        // the results' filter: November 2026
        tap(searchResults(search).filterView);
        com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog dates = (com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog) ShadowDialog.getLatestDialog();
        // Each wheel is moved to the index whose adapter item equals its label, 2026年 for the year
        // wheel and 11月 for the month wheel. onItemSelected then reports the choice, and one idle
        // round follows before the next wheel is set.
        for (com.contrarywind.view.WheelView wheel : new com.contrarywind.view.WheelView[] {dates.yearWheel, dates.monthWheel}) {
            String item = wheel == dates.yearWheel ? "2026年" : "11月";
            for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
                if (item.equals(wheel.getAdapter().getItem(i))) wheel.setCurrentItem(i);
            }
            wheel.onItemSelected();
            AppHost.idle(1);
        }
        // Keeps the current results fragment so the wait below can tell when the confirm has put a
        // new one in its place.
        Fragment before = searchResults(search);
        tap(dates.confirmText);
        AppHost.idleUntil(() -> searchResults(search) != before && AppHost.findText(shownSearchTab(search), "地铁夜间加开班次") != null, 15);
        // The selected index comes from the new fragment's pager and is mapped through its titles,
        // so the check passes only if the filtered search reopened on the 头条 tab.
        assertEquals("the results stay on the channel's tab", "头条", searchResults(search).titles.get(searchResults(search).viewPager.getCurrentItem()));
        assertNull("news of other months are left out", AppHost.findText(shownSearchTab(search), "城市地铁三号线今日开通运营"));
        assertNotNull("the month's news", AppHost.findText(shownSearchTab(search), "地铁夜间加开班次"));
    }

    private static com.dravator.basic.main.search.fragment.SearchMainFragment searchResults(FragmentActivity search) {
        // findFragmentById gives null until the search page has placed a fragment in fl_container,
        // and callers handle that null.
        return (com.dravator.basic.main.search.fragment.SearchMainFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The results of the search's selected channel tab. */
    private static View shownSearchTab(FragmentActivity search) {
        com.dravator.basic.main.search.fragment.SearchMainFragment results = searchResults(search);
        // Null when there are no results yet or no tab fragments; otherwise the view of the
        // fragment at the pager's selected index, which may itself still be null.
        View tab = results == null || results.fragments.isEmpty() ? null : results.fragments.get(results.viewPager.getCurrentItem()).getView();
        // Falls back to a new, unattached View, so the findText calls in the waits need no null
        // check and simply find nothing.
        return tab != null ? tab : new View(search);
    }

    @Test
    public void channelPageByCodeShowsItsChildChannels() throws Exception {
        ParseUrl.Companion.parseInnerModule(AppHost.startApp(), "innerModule:46?alias=bendi");
        Activity page = AppHost.next();
        // The innerModule link carries the module number 46 and an alias query. The check names
        // the activity class it must start, by simple name.
        assertEquals("the link opens the page of a channel by its code, with tabs of its own", "InnerModule46ChannelActivity", page.getClass().getSimpleName());
        AppHost.idle(3);
        View root = page.getWindow().getDecorView();
        assertNotNull("the child channels show as tabs", AppHost.findText(root, "县区"));
        assertNotNull("the first child channel lists its news", AppHost.findText(root, "城区新增两处口袋公园"));
    }

    @Test
    public void nuanRongRongChannelShowsItsChildChannelsAsTabs() throws Exception {
        ARouterUtils.openChannelByCode(AppHost.startApp(), "eerds_nuanrongrong");
        AppHost.idle(2);
        FragmentActivity page = (FragmentActivity) AppHost.next();
        View root = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(root, "社区为独居老人送上冬衣") != null, 10);
        // The channel fragment sits in fl_content of the page opened by alias code. It is read
        // only after the first child channel's news showed.
        Fragment channel = page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(channel instanceof NuanRongRongFragment);
        assertNotNull("the channel's child channels show as tabs", AppHost.findText(root, "暖心帮扶"));
        assertNotNull("the first child channel lists its news", AppHost.findText(root, "社区为独居老人送上冬衣"));
        tap(AppHost.findText(root, "志愿风采"));
        AppHost.idleUntil(() -> AppHost.findText(root, "志愿者走进敬老院") != null, 10);
        // Index 1 is the second tab, 志愿风采, so the pager itself must have moved to the tapped tab,
        // not just loaded that tab's list.
        assertEquals("a tab shows its channel's page", 1, ((NuanRongRongFragment) channel).viewPager.getCurrentItem());
        assertNotNull(AppHost.findText(root, "志愿者走进敬老院"));
    }

    @Test
    public void leafChannelPageListsTheChannelsNews() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openChannelByCode(shell, "chengqu");
        AppHost.idle(2);
        Activity page = AppHost.next();
        AppHost.idle(3);
        View root = page.getWindow().getDecorView();
        // The page is a separate activity, so 城区 is matched in its own window, where it is the
        // channel's name in the title.
        assertNotNull("the title is the channel's name", AppHost.findText(root, "城区"));
        assertNotNull("the channel lists its news", AppHost.findText(root, "城区新增两处口袋公园"));
    }

    @Test
    public void channelWithoutAliasListsItsNews() throws Exception {
        Activity shell = AppHost.startApp();
        // a channel as the server may send it: id, name and types, no alias code
        com.dravator.basic.dao.model.response.ChannelBean channel = new com.dravator.basic.dao.model.response.ChannelBean();
        channel.setId("ch-local-city");
        channel.setName("城区");
        channel.setChannelType(1);
        channel.setSourceType("inner");
        // The bean is built in the test with id, name and types only. The news check shows the
        // page opens from these fields, with no alias code.
        ARouterUtils.openChannel(shell, channel);
        AppHost.idle(2);
        Activity page = AppHost.next();
        AppHost.idle(3);
        assertNotNull("the channel lists its news", AppHost.findText(page.getWindow().getDecorView(), "城区新增两处口袋公园"));
    }

    @Test
    public void pushMessageShowsANotification() throws Exception {
        Activity shell = AppHost.startApp();
        // setupService creates the push service and runs its create step; its message handler is
        // then called directly with the app context.
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        // The payload field is set by reflection to UTF-8 JSON bytes with a title and content. The
        // asserts expect these to become the notification's title and text.
        ReflectionHelpers.setField(msg, "payload", "{\"title\":\"暴雨预警\",\"content\":\"今夜有大到暴雨\"}".getBytes("UTF-8"));
        service.onReceiveMessageData(shell.getApplicationContext(), msg);
        // Reads the first notification that the shadow notification manager holds after the
        // message was handled.
        Notification shown = shadowOf((NotificationManager) shell.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("暴雨预警", shadowOf(shown).getContentTitle().toString());
        assertEquals("今夜有大到暴雨", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void servicesPageListsTheServiceGroups() throws Exception {
        // innerModule:51 opens the services page. Up to 30 idle rounds are allowed for the service
        // list to arrive.
        ParseUrl.Companion.parseInnerModule(AppHost.startApp(), "innerModule:51");
        Activity page = AppHost.next();
        View root = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(root, "水费缴纳") != null, 30);
        assertNotNull("the page's own title", AppHost.findText(root, "热门服务"));
        assertNotNull("the service list shows in it", AppHost.findText(root, "水费缴纳"));
    }

    @Test
    public void servicesPageKeepsItsListWhenRecreated() throws Exception {
        ParseUrl.Companion.parseInnerModule(AppHost.startApp(), "innerModule:51");
        // The started intent is taken from the shadow application, and the activity is built from
        // it with a controller, so the test can call recreate on it.
        ActivityController<ServiceActivity> page = Robolectric.buildActivity(ServiceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity; the list is then read from the new
        // instance's window through page.get().
        page.recreate();
        View root = page.get().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(root, "水费缴纳") != null, 30);
        assertNotNull("the restored service list shows", AppHost.findText(root, "水费缴纳"));
    }

    @Test
    public void elderHomeOpensTheTvChannels() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.exitElderMode(shell);
        Activity elder = AppHost.next();
        AppHost.idle(1);
        // The elder page's TV button is found by its content description 看电视, not by a shown text.
        tap(AppHost.find(elder.getWindow().getDecorView(), v -> "看电视".contentEquals(String.valueOf(v.getContentDescription()))));
        Activity tv = AppHost.next();
        AppHost.idle(3);
        assertNotNull("the TV channels are listed", AppHost.findText(tv.getWindow().getDecorView(), "综合频道"));
    }

    @Test
    public void flyCardChannelOpensItsCardsAsPages() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "飞卡阅读"));
        AppHost.idle(1);
        Activity cards = AppHost.next();
        assertNotNull("the fly-card channel opens its own page", cards);
        AppHost.idle(4);
        View page = cards.getWindow().getDecorView();
        assertNotNull("a card shows its news", AppHost.findText(page, "一张卡片读懂新版居住证"));
        // An item of the same channel with another list pattern must be missing, so the page keeps
        // only the card items.
        assertNull("items of other list patterns are no cards", AppHost.findText(page, "社区食堂扩大供餐范围"));
    }

    @Test
    public void ePaperTabReadsTheNewestPeriod() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "电子报".equals(((TextView) v).getText().toString())));
        AppHost.idle(3);
        assertNotNull("the period's name shows", AppHost.findText(root, "示例新闻 2026-12-14"));
        WebView web = AppHost.find(root.findViewById(R.id.webView), WebView.class);
        // Only the end of the loaded URL is checked, since the host part depends on the server
        // address. The date in the query must match the period shown in the name.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/paper.html?date=2026-12-14"));
    }

    @Test
    public void shortVideoPagerPlaysTheTappedVideoPagesOnAndAPullReloadsIt() throws Exception {
        View home = AppHost.startApp().getWindow().getDecorView();
        // The tap is limited to the home's channel title strip, so 科技 selects the channel rather
        // than another text with the same words.
        tap(AppHost.findText(home.findViewById(R.id.magic_indicator_title), "科技"));
        AppHost.idleUntil(() -> AppHost.findText(home, "专题：科技创新周") != null, 10);
        tap(AppHost.findText(home, "专题：科技创新周"));
        View topic = AppHost.next().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(topic, "江边晨跑的人们") != null, 10);
        tap(AppHost.findText(topic, "江边晨跑的人们"));
        Activity page = AppHost.next();
        AppHost.idle(2);
        View root = page.getWindow().getDecorView();
        ViewPager2 pager = AppHost.find(root, ViewPager2.class);
        assertEquals("the topic's five short videos are paged", 5, pager.getAdapter().getItemCount());
        // The player is reached through the ViewPager2's inner RecyclerView, its child 0, and then
        // the view holder at the pager's current item.
        GSYVideoView player = (GSYVideoView) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(R.id.video_view);
        assertTrue("the tapped video plays from its served address", ((XYVideoPlayer) player).getPlayUrl().endsWith("/video/n-0202.mp4"));
        assertTrue(player.isInPlayingState());
        pager.setCurrentItem(3);
        // Moving to index 3, near the end of the five pages, leads to the next page of videos
        // being added. The wait ends once the adapter holds more than five.
        AppHost.idleUntil(() -> pager.getAdapter().getItemCount() > 5, 10);
        List<NewsItemBean> videos = ((ShortVideoListFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getAdapter().getData();
        assertEquals("near the end the channel's next videos follow the fifth", "公园里的太极拳", videos.get(5).getTitle());
        // 7 is the first five videos plus two of the next page; the first new one, 公园里的太极拳, sits
        // at index 5.
        assertEquals(7, videos.size());
        // a pull reaches the page's refresh listener (the layout's own pull animation doesn't run on this host)
        ShortVideoListFragment list = (ShortVideoListFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        list.onRefresh(list.refreshLayout);
        // The reload is done once the pager is back at item 0. The refresh state must then be
        // None, and item 0 must play n-0201, not the tapped n-0202.
        AppHost.idleUntil(() -> pager.getCurrentItem() == 0, 10);
        assertEquals("a pull shows the channel's first page again", RefreshState.None, list.refreshLayout.getState());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((XYVideoPlayer) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_view)).getPlayUrl().endsWith("/video/n-0201.mp4"));
    }

    @Test
    public void districtLinkChannelShowsItsFirstDistrictsNews() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "我的区县"));
        AppHost.idle(4);
        // tv_location holds the chosen district's name, and 城区 is expected as the first district.
        assertEquals("the first district is chosen", "城区", ((TextView) root.findViewById(R.id.tv_location)).getText().toString());
        assertNotNull("its news show", AppHost.findText(root, "城区新增两处口袋公园"));
    }

    @Test
    public void districtTitleBarShowsTheDistrictsWeather() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "我的区县"));
        // Waits up to 10 rounds for the temperature text before reading tv_weather and the icon.
        AppHost.idleUntil(() -> AppHost.findText(root, "℃") != null, 10);
        assertEquals("the served weather of the chosen district (城区)", "17℃", ((TextView) root.findViewById(R.id.tv_weather)).getText().toString());
        assertNotNull("with the icon of its weather", ((ImageView) root.findViewById(R.id.iv_weather)).getDrawable());
    }

    @Test
    public void districtSheetSwitchesTheDistrict() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "我的区县"));
        AppHost.idleUntil(() -> "城区".contentEquals(((TextView) root.findViewById(R.id.tv_location)).getText()), 10);
        tap(root.findViewById(R.id.tv_location));
        AppHost.idle(1);
        // The district sheet is a dialog, so its views are read from the latest dialog's window
        // rather than from root.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("the sheet lists the districts", AppHost.findText(sheet.findViewById(R.id.recycler_view), "县区"));
        tap(AppHost.findText(sheet.findViewById(R.id.recycler_view), "县区"));
        // Picking 县区 in the list only marks it; 确定 applies the choice, and the title bar then
        // shows it.
        tap(AppHost.findText(sheet, "确定"));
        AppHost.idle(3);
        assertEquals("the page shows the picked district", "县区", ((TextView) root.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void channelButtonOpensThePickedChannel() throws Exception {
        FragmentActivity shell = (FragmentActivity) tapTitleBarTool("channel", "频道");
        Activity channels = AppHost.next();
        AppHost.idle(2);
        View page = channels.getWindow().getDecorView();
        assertNotNull("the home tab's channels are listed", AppHost.findText(page, "头条"));
        tap(AppHost.findText(page, "科技"));
        // Picking a channel closes the channel list at once, before any idle round.
        assertTrue(channels.isFinishing());
        // The home tab is the fragment whose arguments hold FOOT_INDEX 0. The default of -1 keeps
        // fragments without that key from matching.
        View home = shell.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments() != null && f.getArguments().getInt("FOOT_INDEX", -1) == 0).findFirst().get().requireView();
        AppHost.idleUntil(() -> AppHost.findText(home, "专题：科技创新周") != null, 10);
        // Index 2 is where 科技 sits in the home's channel pager.
        assertEquals("the home shows the picked channel", 2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull("and its news", AppHost.findText(home, "专题：科技创新周"));
    }

    @Test
    public void titleBarButtonOfAToolTheShellDoesNotNameIsIgnored() throws Exception {
        // the title bar shows a message button; the theme's tool types (AppTheme.ToolType) don't name it
        Activity shell = tapTitleBarTool("message", "消息");
        AppHost.idle(1);
        assertTrue("the tap leaves the shell as it was", !shell.isFinishing());
        assertNotNull(AppHost.findText(shell.getWindow().getDecorView(), "头条"));
    }

    @Test
    public void serviceManagePageSavesTheServiceTabsHomeStrip() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "服务".equals(((TextView) v).getText().toString())));
        AppHost.idleUntil(() -> AppHost.findText(root, "政务服务") != null, 10);
        tap(root.findViewById(R.id.btn_manage));
        Activity manage = AppHost.next();
        AppHost.idle(1);
        View page = manage.getWindow().getDecorView();
        RecyclerView home = page.findViewById(R.id.rv_home_service);
        RecyclerView groups = page.findViewById(R.id.rv_service_group);
        assertNotNull("the tab's groups are listed", AppHost.findText(groups, "政务服务"));
        // Two getParent steps go from the service name to its row, where the row's own add button
        // is found.
        View water = (View) AppHost.findText(groups, "水费缴纳").getParent().getParent();
        tap(water.findViewById(R.id.iv_add_img));
        AppHost.idle(1);
        assertNotNull("an added service goes on the home strip", AppHost.findText(home, "水费缴纳"));
        // The row is looked up again after the tap, and its add button must now be GONE.
        assertEquals("and its add button goes", View.GONE, ((View) AppHost.findText(groups, "水费缴纳").getParent().getParent()).findViewById(R.id.iv_add_img).getVisibility());
        TextView longName = AppHost.findText(groups, "住房公积金提取");
        // A long name shows whole when the layout's last line ends at the text's length, so no
        // characters were cut off or replaced by an ellipsis.
        assertEquals("a long name shows whole", longName.length(), longName.getLayout().getLineEnd(longName.getLineCount() - 1));
        tap(page.findViewById(R.id.left_btn));
        assertTrue(manage.isFinishing());
        // The manage page's result reaches the shell through its shadow, with the manage page's
        // intent as the request.
        shadowOf(shell).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        AppHost.idle(1);
        assertNotNull("the service tab shows the saved strip", AppHost.findText(root.findViewById(R.id.rv_home_service), "水费缴纳"));
        tap(root.findViewById(R.id.btn_manage));
        View again = AppHost.next().getWindow().getDecorView();
        AppHost.idle(1);
        // A second open of the manage page must show the saved strip already on its home list.
        assertNotNull("and hands it on to the manage page", AppHost.findText(again.findViewById(R.id.rv_home_service), "水费缴纳"));
    }

    @Test
    public void homeChannelTitlesTakeTheThemesChannelColours() throws Exception {
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        // Picks the home tab's fragment by FOOT_INDEX 0, as in the channel-button test, to read
        // only the home's title strip.
        View home = shell.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments() != null && f.getArguments().getInt("FOOT_INDEX", -1) == 0).findFirst().get().requireView();
        AppHost.idleUntil(() -> AppHost.findText(home.findViewById(R.id.magic_indicator_title), "本地") != null, 10);
        TextView local = AppHost.findText(home.findViewById(R.id.magic_indicator_title), "本地");
        TextView first = AppHost.findText(home.findViewById(R.id.magic_indicator_title), "头条");
        assertEquals("a channel title has the theme's channel colour", Color.parseColor("#333333"), local.getCurrentTextColor());
        // Colours are compared as ints from parseColor. 本地 is not selected and takes the channel
        // colour, while 头条, chosen at start, takes the theme colour.
        assertEquals("the chosen channel the site's theme colour", Color.parseColor("#D32F2F"), first.getCurrentTextColor());
    }

    @Test
    public void leaderChannelShowsTheLeaderTypesAndTheFirstTypesLeaders() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "领导之窗"));
        AppHost.idle(4);
        View leaders = root.findViewById(R.id.fl_leader_fragment_container);
        assertNotNull("the leader types show as tabs", AppHost.findText(leaders, "区县领导"));
        // The first type's list is the pager's child 0, so only that page is searched, and a
        // leader of another type must not show in it.
        View firstType = ((ViewGroup) leaders.findViewById(R.id.viewPager)).getChildAt(0);
        assertNotNull("the first type's leaders are listed", AppHost.findText(firstType, "李副市长"));
        assertNull("leaders of other types are left out", AppHost.findText(firstType, "王县长"));
    }

    @Test
    public void capsuleFootTabShowsTheChannelsSubChannels() throws Exception {
        // Publishes an extra foot tab with tool outlink and a pagingCapsule link with code bendi
        // before the start; the tap then finds it by its foot name.
        new URL(AppHost.server() + "json/theme/foot/publish?name=" + URLEncoder.encode("本地频道", "UTF-8") + "&tool=outlink&link="
                + URLEncoder.encode("https://www.news.example/pagingCapsule?code=bendi", "UTF-8")).openStream().close();
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        tap(AppHost.find(shell.getWindow().getDecorView(), v -> v.getId() == R.id.tv_foot_name && "本地频道".equals(((TextView) v).getText().toString())));
        // getInt without a default gives 0 when the key is missing, so only the fragment whose
        // FOOT_INDEX is 5, the added tab's expected index, matches.
        View tab = shell.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments() != null && f.getArguments().getInt("FOOT_INDEX") == 5).findFirst().get().requireView();
        AppHost.idleUntil(() -> AppHost.findText(tab, "县区") != null, 10);
        assertNotNull("the code's sub-channels show as capsules", AppHost.findText(tab, "县区"));
        assertNull("the site's top channels are not among them", AppHost.findText(tab, "科技"));
    }

    @Test
    public void leaderNewsChannelShowsTheLeadersItsDescriptionNames() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "领导活动"));
        AppHost.idle(4);
        TextView title = AppHost.findText(root, "政务领导");
        assertNotNull("the header takes its title from the channel's description", title);
        View header = (View) title.getParent();
        while (header.findViewById(R.id.image1) == null) header = (View) header.getParent();
        header.findViewById(R.id.image1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail intent carries the leader as a Parcelable under LEADER_DATA, and its id must
        // be ld-03.
        assertEquals("the left picture is the leader named leaderL", "ld-03", ((LeaderBean) detail.getParcelableExtra("LEADER_DATA")).getId());
    }

    /** Starts the app and taps the 本地 (local) foot tab; returns the shell's root view. */
    private static View openLocalTab() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "本地".equals(((TextView) v).getText().toString())));
        AppHost.idle(2);
        return root;
    }

    /** Serves a button of the tool type on the home tab's title bar, starts the app and taps the button; returns the shell. */
    private static Activity tapTitleBarTool(String tool, String name) throws Exception {
        // Opening and closing the stream sends the publish request; the answer is not read.
        new URL(AppHost.server() + "json/theme/tool/publish?tool=" + tool + "&name=" + URLEncoder.encode(name, "UTF-8")).openStream().close();
        Activity shell = AppHost.startApp();
        // String.valueOf turns a missing content description into the text null, so views without
        // one can't throw in the match.
        tap(AppHost.find(shell.getWindow().getDecorView(), v -> name.contentEquals(String.valueOf(v.getContentDescription()))));
        return shell;
    }

    @Test
    public void firstStartOffersTheHomePageChoice() throws Exception {
        // The first start happens before the config is published; the test then starts the
        // launcher intent itself with the switch on.
        AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        String server = AppHost.server();
        try {
            new URL(server + "json/config/publish?config=" + URLEncoder.encode("{\"isOpenSelectDefaultPage\":true}", "UTF-8")).openStream().close();
            AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Activity shell = AppHost.next();
            Intent open = null;
            // Polls up to 10 idle rounds for the shell to start another activity. If none starts,
            // open stays null and the check below fails.
            for (int i = 0; i < 10 && open == null; i++) {
                AppHost.idle(1);
                open = shadowOf(app).getNextStartedActivity();
            }
            assertTrue("the served switch makes the start offer the home page choice", open.getComponent().getClassName().endsWith("SelectFirstActivity"));
            Activity select = AppHost.start(open);
            AppHost.idle(1);
            View page = select.getWindow().getDecorView();
            assertNotNull("the news page is offered", AppHost.findText(page, "新闻"));
            assertNotNull("and the service page", AppHost.findText(page, "服务"));
            tap(AppHost.findText(page, "进入"));
            assertTrue(select.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
            // With no other choice made before 进入, the stored selectFragmentType must be 0.
            assertEquals("the highlighted page, the site's default (news), is kept", 0, SPUtils.getInt(1, "selectFragmentType", app));
            shadowOf(shell).receiveResult(open, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            AppHost.idle(3);
            ViewPager tabs = AppHost.find(shell.getWindow().getDecorView(), ViewPager.class);
            assertTrue("the start goes on to the tabs", tabs != null && tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        } finally {
            // Placed in finally, so this publish runs even when an assert in the try fails.
            new URL(server + "json/config/publish").openStream().close();
        }
    }

    @Test
    public void substationListOpensTheSubstationsPage() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openChannelByCode(shell, "quanmeifenzhan");
        AppHost.idle(2);
        FragmentActivity channel = (FragmentActivity) AppHost.next();
        AppHost.idle(3);
        Fragment stations = channel.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The substation groups are read from the fragment in fl_content of the channel page.
        assertNotNull("the served substation groups show as tabs", AppHost.findText(stations.requireView(), "区县分站"));
        tap(AppHost.findText(stations.requireView(), "东城分站"));
        AppHost.idle(1);
        Activity page = AppHost.next();
        assertEquals("com.dravator.basic.main.activity.SubstationDetailActivity", page.getClass().getName());
        AppHost.idle(3);
        View root = page.getWindow().getDecorView();
        assertEquals("东城分站", ((TextView) root.findViewById(R.id.title_tv)).getText().toString());
        assertNotNull("the substation's news are listed", AppHost.findText(root, "东城分站举办社区运动会"));
    }

    @Test
    public void substationPageShowsTheErrorStateWhenItsChannelsFail() throws Exception {
        Activity shell = AppHost.startApp();
        // The channel bean is fetched by alias with blockingFirst before the network goes down, so
        // only the page's own loads run while it is down.
        ChannelBean substations = ChannelUtil.getChannelByAlias("quanmeifenzhan").blockingFirst();
        AppHost.withNetworkDown(() -> {
            ARouterUtils.openChannel(shell, substations);
            FragmentActivity channel = (FragmentActivity) AppHost.next();
            View page = channel.getWindow().getDecorView();
            // idleUntil's result is asserted, so the test fails if the error text is not shown
            // within 10 rounds. isShown also requires every parent to be visible.
            assertTrue("the page says its channels could not be loaded", AppHost.idleUntil(() -> {
                TextView error = AppHost.findText(page, "网络不给力，请检查网络后重试");
                return error != null && error.isShown();
            }, 10));
        });
    }

    @Test
    public void ePaperPeriodPickedOpensThatPeriod() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "电子报".equals(((TextView) v).getText().toString())));
        AppHost.idle(3);
        assertTrue("the share button shows", root.findViewById(R.id.iv_share).isShown());
        tap(AppHost.findText(root, "往期"));
        Activity periods = AppHost.next();
        AppHost.idle(3);
        // The period list shows dates; tapping 2026-12-14 must open the e-paper activity for that
        // period.
        tap(AppHost.findText(periods.getWindow().getDecorView(), "2026-12-14"));
        Activity paper = AppHost.next();
        assertEquals("the picked period opens the e-paper page", "com.dravator.basic.main.activity.EPaperActivity", paper.getClass().getName());
        AppHost.idle(2);
        View page = paper.getWindow().getDecorView();
        assertNotNull("the period's name shows", AppHost.findText(page, "示例新闻 2026-12-14"));
        assertTrue(shadowOf(AppHost.find(page.findViewById(R.id.webView), WebView.class)).getLastLoadedUrl().endsWith("/pages/paper.html?date=2026-12-14"));
        assertTrue("its back button shows", page.findViewById(R.id.iv_back).isShown());
        tap(page.findViewById(R.id.iv_back));
        assertTrue("and closes it", paper.isFinishing());
    }

    @Test
    public void districtPickerSwitchesTheDistrict() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "区县频道"));
        AppHost.idleUntil(() -> AppHost.findText(root, "区县联合开展冬季安全检查") != null, 10);
        ImageView weather = root.findViewById(R.id.ic_weather);
        AppHost.idleUntil(() -> weather.getContentDescription() != null, 10);
        // The weather icon's content description carries the condition and temperature as one
        // text, and the test waits for it before checking.
        assertEquals("the title bar's weather is the channel's area's (县区)", "天气 阴 温度 15摄氏度", weather.getContentDescription().toString());
        Bitmap bar = ((BitmapDrawable) weather.getDrawable()).getBitmap();
        // One pixel is sampled 14 dp from the bitmap's left edge at half its height, converted
        // with the display density; at density 2.0 that is x = 28.
        assertEquals("it shows its icon code's (104) icon in the weather colour, left of the temperature", AppThemeInstance.getInstance().getWeatherColor(),
                bar.getPixel((int) (14 * root.getResources().getDisplayMetrics().density), bar.getHeight() / 2));
        root.findViewById(R.id.tv_select).performClick();
        Activity picker = AppHost.next();
        assertEquals("the district selector opens the picker", "com.dravator.basic.main.activity.SelectLocationActivity", picker.getClass().getName());
        AppHost.idle(2);
        assertNotNull("the served districts are offered", AppHost.findText(picker.getWindow().getDecorView(), "西县"));
        tap(AppHost.findText(picker.getWindow().getDecorView(), "东县"));
        assertTrue(picker.isFinishing());
        AppHost.idle(3);
        assertEquals("the page shows the picked district", "东县", ((TextView) root.findViewById(R.id.tv_select)).getText().toString());
        assertNotNull("and its news", AppHost.findText(root, "东县新建文化广场落成"));
        root.findViewById(R.id.tv_select).performClick();
        Activity again = AppHost.next();
        AppHost.idle(2);
        tap(AppHost.findText(again.getWindow().getDecorView(), "西县"));
        AppHost.idle(3);
        // Picking a district with no news must show 暂无数据 and drop the earlier district's list.
        assertEquals("a district without news", "西县", ((TextView) root.findViewById(R.id.tv_select)).getText().toString());
        assertNotNull("says it has none", AppHost.findText(root, "暂无数据"));
        assertNull(AppHost.findText(root, "东县新建文化广场落成"));
    }

    @Test
    public void districtPageComesBackAfterItsViewWasLetGo() throws Exception {
        View root = openLocalTab();
        // far tabs of the strip: the pager lets the district page's view go, then makes it again
        tap(AppHost.findText(root, "添加订阅"));
        AppHost.idle(2);
        // Each far tab opens an activity that is finished at once, so the test is back on the
        // strip for the next tap.
        AppHost.next().finish();
        tap(AppHost.findText(root, "媒体关注"));
        AppHost.idle(2);
        AppHost.next().finish();
        tap(AppHost.findText(root, "区县频道"));
        AppHost.idleUntil(() -> AppHost.findText(root, "区县联合开展冬季安全检查") != null, 10);
        assertTrue("the district page shows its selector again", root.findViewById(R.id.tv_select).isShown());
        assertNotNull("and its news", AppHost.findText(root, "区县联合开展冬季安全检查"));
    }

    @Test
    public void verticalShortVideoChannelShowsItsVideos() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "竖视频"));
        AppHost.idle(3);
        assertNotNull("the channel's short video shows", AppHost.findText(root, "古桥边的晚霞"));
    }
    @Test
    public void serviceLinkChannelShowsTheGroupsServices() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "便民服务"));
        // Waits up to 10 rounds for both the child-group tab and the first service to show.
        AppHost.idleUntil(() -> AppHost.findText(root, "居家服务") != null && AppHost.findText(root, "燃气缴费") != null, 10);
        assertNotNull("the group's child groups show as tabs", AppHost.findText(root, "居家服务"));
        assertNotNull(AppHost.findText(root, "出行服务"));
        assertNotNull("the first child group lists its services", AppHost.findText(root, "燃气缴费"));
    }

    @Test
    public void leaderHeaderOpensAllLeaders() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "领导活动"));
        AppHost.idle(4);
        // Tapping the header title opens the list of all leaders, while tapping the header picture
        // in the test above opens one leader's detail.
        tap(AppHost.findText(root, "政务领导"));
        Activity more = AppHost.next();
        AppHost.idle(2);
        View page = more.getWindow().getDecorView();
        assertEquals("titled with the channel's name", "领导活动", ((TextView) more.findViewById(R.id.title_tv)).getText().toString());
        assertNotNull("every leader is listed", AppHost.findText(page, "李副市长"));
        assertNotNull(AppHost.findText(page, "王县长"));
    }

    @Test
    public void finishedTaskLabelOpensTheLabelsNews() throws Exception {
        View root = openLocalTab();
        tap(AppHost.findText(root, "任务中心"));
        AppHost.idle(2);
        // the task page asks the app to finish a task by reading the news of a label
        WebView web = (WebView) AppHost.find(root, v -> v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("O2OJsInterface") != null);
        Object bridge = shadowOf(web).getJavascriptInterface("O2OJsInterface");
        // Calls jsCallNative by reflection, as the page's script would, with the skipFinishTask
        // action and a JSON that carries finishType and finishLabel.
        ReflectionHelpers.callInstanceMethod(bridge, "jsCallNative",
                ReflectionHelpers.ClassParameter.from(String.class, "skipFinishTask"),
                ReflectionHelpers.ClassParameter.from(String.class, "{\"parameters\":{\"finishType\":2,\"finishLabel\":\"lb-task\"}}"));
        AppHost.idle(1);
        Activity labelNews = AppHost.next();
        AppHost.idle(2);
        assertNotNull("the label's news are listed", AppHost.findText(labelNews.getWindow().getDecorView(), "积分任务说明"));
    }

    @Test
    public void fullscreenLiveChannelShowsTheLiveColumnsAsTabs() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openChannelByCode(shell, "dgzhibo");
        AppHost.idle(2);
        FragmentActivity page = (FragmentActivity) AppHost.next();
        View root = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(root, "主播探店") != null, 10);
        assertNotNull("the live platform's columns show as tabs after the all tab", AppHost.findText(root, "全部"));
        assertNotNull(AppHost.findText(root, "新闻直播"));
        Fragment channel = page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The column pages are child fragments of the channel fragment; the news and shop columns
        // are picked out by class.
        List<Fragment> columns = channel.getChildFragmentManager().getFragments();
        Fragment news = columns.stream().filter(f -> f instanceof VideoLiveListFragment).findFirst().get();
        Fragment shop = columns.stream().filter(f -> f instanceof LiveExplorationShopFragment).findFirst().get();
        tap(AppHost.findText(root, "主播探店"));
        AppHost.idleUntil(() -> AppHost.findText(shop.requireView(), "美食主") != null && AppHost.findText(news.requireView(), "城市消防演练直播") != null, 10);
        assertNotNull("a column's page lists its lives", AppHost.findText(news.requireView(), "城市消防演练直播"));
        assertNull("and no other column's", AppHost.findText(news.requireView(), "冬季长跑比赛直播预告"));
        // The shop column shows host names cut short with an ellipsis, so 美食主… must show while the
        // cut news title 城市消… must not.
        assertNotNull("the shop column lists its lives by their hosts over its videos", AppHost.findText(shop.requireView(), "美食主…"));
        assertNull(AppHost.findText(shop.requireView(), "城市消…"));
    }

    @Test
    public void broadcastLinkChannelAsksToSignInFirst() throws Exception {
        Activity shell = AppHost.startApp();
        // The broadcast channel is opened by its id alone, with null for the two other arguments.
        ARouterUtils.openVirtualChannel(shell, "ch-broadcast", null, null);
        AppHost.idle(2);
        FragmentActivity page = (FragmentActivity) AppHost.next();
        AppHost.idle(3);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof UrlChannelOrdosBroadcastFragment);
        assertNotNull("a signed-out user is told to sign in and bind a phone", AppHost.findText(page.getWindow().getDecorView(), "需要登录且绑定手机号后才能进入看广播"));
    }

    /** Scrolls the list down until a row shows the text; that row's text view, or null at the list's end. */
}
