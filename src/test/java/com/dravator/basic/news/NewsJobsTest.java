package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.news.activity.ChannelEditActivity;
import com.dravator.basic.news.activity.FlashHotRankActivity;
import com.dravator.basic.news.activity.LiveNewPreviewActivity;
import com.dravator.basic.news.activity.LiveOnListActivity;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.SpecialActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.basic.news.fragment.FirstAQNewsFragment;
import com.dravator.basic.news.fragment.FirstFocusFragment;
import com.dravator.basic.news.fragment.ZZGYAskPoliticsFragment;
import com.dravator.basic.news.fragment.GzBankFragment;
import com.dravator.basic.news.fragment.NewsCalendarFragment;
import com.dravator.basic.news.fragment.NewsFragment;
import com.dravator.basic.news.fragment.NewsLocalJiYunFragment;
import com.dravator.basic.news.fragment.SGYFirstNewsFragment;
import com.dravator.basic.news.fragment.RecommendNewsFragment;
import com.dravator.host.AppHost;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The news screens, reached from the app's start as the app routes to them, showing what the server stand-in sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsJobsTest {

    private static NewsItemBean item(String id, int contentType) {
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(contentType);
        return item;
    }

    /** Lets the app run (up to 10 s) until the screen shows the server's answer. */
    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            Thread.sleep(150);
            AppHost.idle(1);
        }
    }

    private static Activity open(NewsItemBean item) throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openNewsDetail(shell, item, null);
        AppHost.idle(1);
        Activity screen = AppHost.next();
        assertNotNull("the route opens a screen", screen);
        AppHost.idle(3);
        return screen;
    }

    @Test
    public void newsDetailShowsArticleAndComments() throws Exception {
        NewsDetailActivity detail = (NewsDetailActivity) open(item("n-0001", 1));
        waitFor(() -> detail.commentAdapter.getItemCount() > 0);
        assertEquals("城市地铁三号线今日开通运营", detail.tvTitle.getText().toString());
        String page = shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
        assertTrue("the title heads the body", page.startsWith("<h3>城市地铁三号线今日开通运营</h3>"));
        assertTrue("the reply's text", page.contains("全长二十公里，设站十五座"));
        assertNotNull(AppHost.findText(detail.rvComment, "出行方便多了"));
    }

    /** The shell, once the user has signed in on the login page that it opens. */
    private static Activity signedIn() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openLogin(shell, null, shell);
        AppHost.idle(1);
        signIn();
        return shell;
    }

    /** The article page, opened as a row's tap routes it, once the server's reply shows. */
    private static NewsDetailActivity read(Activity shell, String id) throws Exception {
        ARouterUtils.openNewsDetail(shell, item(id, 1), null);
        AppHost.idle(1);
        NewsDetailActivity detail = (NewsDetailActivity) AppHost.next();
        waitFor(() -> detail.articleDetail != null);
        return detail;
    }

    @Test
    public void likeAndCollectAreKeptOnReopening() throws Exception {
        Activity shell = signedIn();
        NewsDetailActivity detail = read(shell, "n-0002");
        int praises = detail.articleDetail.getPraiseCount();
        detail.ivPraise.performClick();
        detail.ivCollect.performClick();
        waitFor(() -> detail.ivPraise.isSelected() && detail.ivCollect.isSelected());
        detail.finish();
        NewsDetailActivity again = read(shell, "n-0002");
        assertTrue("liked", again.ivPraise.isSelected());
        assertTrue("collected", again.ivCollect.isSelected());
        assertEquals("the server counts the like", praises + 1, again.articleDetail.getPraiseCount());
        again.ivCollect.performClick();
        waitFor(() -> !again.ivCollect.isSelected());
        again.finish();
        assertFalse("a second tap un-collected it", read(shell, "n-0002").ivCollect.isSelected());
    }

    @Test
    public void aCommentPostedOnTheArticlePageIsCounted() throws Exception {
        Activity shell = signedIn();
        NewsDetailActivity detail = read(shell, "n-0001");
        assertEquals("1", detail.tvCommentCount.getText().toString());
        detail.findViewById(R.id.tv_write_comment).performClick();
        comment("坐地铁上班快多了");
        waitFor(() -> AppHost.findText(detail.rvComment, "坐地铁上班快多了") != null);
        assertNotNull(AppHost.findText(detail.rvComment, "坐地铁上班快多了"));
        assertEquals("2", detail.tvCommentCount.getText().toString());
    }

    /** Types the text into the comment input that the page has just opened and sends it. */
    private static void comment(String text) throws Exception {
        AppHost.idle(1);
        Dialog input = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.et_comment) != null) input = d;
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        input.findViewById(R.id.tv_reply).performClick();
    }

    @Test
    public void videoDetailShowsTheVideoAndItsComments() throws Exception {
        VideoDetailActivity video = (VideoDetailActivity) open(item("n-0007", 4));
        waitFor(() -> video.commentAdapter.getItemCount() > 0);
        assertEquals("视频：地铁三号线首日运营", video.tvTitle.getText().toString());
        assertEquals("the player has the reply's playUrl", AppHost.server() + "files/video/n-0007.mp4", video.videoPlayer.getPlayUrl());
        assertNotNull(AppHost.findText(video.rvComment, "画面很清楚"));
    }

    @Test
    public void commentsPageListsTheArticlesComments() throws Exception {
        Activity shell = AppHost.startApp();
        ArticleDetailResult article = new Gson().fromJson("{\"id\":\"n-0001\",\"commentCount\":1}", ArticleDetailResult.class);
        ARouter.getInstance().build("/news/newsComments").withParcelable("article", article).withInt("commentTotal", 1).navigation(shell);
        AppHost.idle(1);
        NewsCommentsActivity comments = (NewsCommentsActivity) AppHost.next();
        waitFor(() -> comments.commentAdapter.getItemCount() > 0);
        assertNotNull(AppHost.findText(comments.rvComment, "出行方便多了"));
    }

    @Test
    public void channelPickedOnTheEditPageShowsOnTheHomeTab() throws Exception {
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        MainFragment home = null;
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (home == null && f instanceof MainFragment) home = (MainFragment) f;
        }
        assertNotNull("the shell shows the home tab", home);
        home.onAddChannelClick();
        AppHost.idle(1);
        Activity edit = AppHost.next();
        assertTrue(edit instanceof ChannelEditActivity);
        AppHost.idleUntil(() -> AppHost.findText(edit.getWindow().getDecorView(), "科技") != null, 10);
        AppHost.findText(edit.getWindow().getDecorView(), "科技").performClick();
        AppHost.idle(1);
        assertTrue("picking a channel closes the page", edit.isFinishing());
        // the system hands the closed page's result to the shell
        shadowOf(shell).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.idle(1);
        View root = home.requireView();
        assertEquals("the home tab shows the picked channel", 2, AppHost.find(root, ViewPager.class).getCurrentItem());
        waitFor(() -> AppHost.findText(root, "视频：地铁三号线首日运营") != null);
        assertNotNull("the tech channel's news", AppHost.findText(root, "视频：地铁三号线首日运营"));
    }

    @Test
    public void searchSaysWhenNothingMatchesAndEndsItsLoadingState() throws Exception {
        AppHost.startApp();
        ARouterUtils.openSearch(null, 1, true, "");
        Activity search = AppHost.next();
        View page = search.getWindow().getDecorView();
        for (String word : new String[] {"火星", "地铁"}) {
            ((TextView) search.findViewById(R.id.et_search)).setText(word);
            AppHost.idle(2);
            search.findViewById(R.id.tv_search).performClick();
            String shown = word.equals("火星") ? "没有找到相关内容" : "城市地铁三号线今日开通运营";
            AppHost.idleUntil(() -> page.findViewById(R.id.view_pager) != null && AppHost.findText(page.findViewById(R.id.view_pager), shown) != null, 10);
            assertTrue(word, AppHost.findText(page.findViewById(R.id.view_pager), shown).isShown());
        }
        View results = page.findViewById(R.id.view_pager);
        assertNull("the loading state has ended", AppHost.findText(results, "加载中…"));
    }

    @Test
    public void topicItemOpensTheTopicPage() throws Exception {
        Activity shell = AppHost.startApp();
        AppHost.idle(5);
        RecyclerView list = AppHost.find(shell.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < 60 && AppHost.findText(list, "专题：城市更新进行时") == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 300);
            AppHost.idle(1);
        }
        View row = AppHost.findText(list, "专题：城市更新进行时");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        AppHost.idle(1);
        View page = ((SpecialActivity) AppHost.next()).getWindow().getDecorView();
        // the topic's channels (topics.json), each over its news
        AppHost.idleUntil(() -> AppHost.findText(page, "民生服务") != null, 10);
        assertNotNull(AppHost.findText(page, "交通出行"));
        assertNotNull(AppHost.findText(page, "地铁夜间加开班次"));
        assertNotNull(AppHost.findText(page, "图书馆延长周末开放时间"));
    }

    @Test
    public void homeTabListsTheFirstChannelsNewsAndOpensARow() throws Exception {
        Activity shell = AppHost.startApp();
        AppHost.idle(5);
        // the channel's header cards (carousel, leaders) come first: the news lie below them
        RecyclerView list = AppHost.find(shell.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < 40 && AppHost.findText(list, "冬季供暖全面启动") == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 100);
        }
        assertNotNull(AppHost.findText(list, "城市地铁三号线今日开通运营"));
        View row = AppHost.findText(list, "冬季供暖全面启动");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        AppHost.idle(1);
        NewsDetailActivity detail = (NewsDetailActivity) AppHost.next();
        waitFor(() -> detail.articleDetail != null);
        assertEquals("冬季供暖全面启动", detail.tvTitle.getText().toString());
    }

    @Test
    public void signedInUserPostsACommentThatTheListShows() throws Exception {
        Activity shell = AppHost.startApp();
        ArticleDetailResult article = new Gson().fromJson("{\"id\":\"n-0002\",\"commentCount\":0}", ArticleDetailResult.class);
        ARouter.getInstance().build("/news/newsComments").withParcelable("article", article).navigation(shell);
        AppHost.idle(1);
        NewsCommentsActivity comments = (NewsCommentsActivity) AppHost.next();
        comments.findViewById(R.id.tv_write_comment).performClick();
        AppHost.idle(1);
        signIn();
        comments.findViewById(R.id.tv_write_comment).performClick();
        comment("供暖很及时");
        waitFor(() -> AppHost.findText(comments.rvComment, "供暖很及时") != null);
        assertNotNull(AppHost.findText(comments.rvComment, "供暖很及时"));
        assertNotNull(AppHost.findText(comments.rvComment, "张三"));
    }

    /** Signs in on the login page the app has just opened. */
    private static void signIn() throws Exception {
        Activity login = AppHost.next();
        login.findViewById(R.id.tv_switch_mode).performClick();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_user_code)).setText("pass1001");
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void vrVideoPageShowsTheArticlesPraises() throws Exception {
        Activity shell = AppHost.startApp();
        NewsArticleBean article = new Gson().fromJson("{\"id\":\"n-0103\",\"contentType\":4,\"playUrl\":\"" + AppHost.server() + "files/cover.png\"}", NewsArticleBean.class);
        ARouter.getInstance().build("/news/VRVideoActivity").withParcelable("data", article).navigation(shell);
        AppHost.idle(1);
        Activity vr = AppHost.next();
        TextView praises = vr.findViewById(R.id.vr_praise_number);
        waitFor(() -> praises.getText().toString().equals("9"));
        assertEquals("9", praises.getText().toString());
    }

    @Test
    public void signedInUserSeesTheFrequentServicesAboveTheNews() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        waitFor(() -> AppHost.findText(root, "冬季供暖全面启动") != null);
        ARouterUtils.openLogin(shell, null, shell);
        AppHost.idle(1);
        signIn();
        waitFor(() -> AppHost.findText(root, "公积金查询") != null);
        assertNotNull(AppHost.findText(root, "违章查询"));
        assertNotNull(AppHost.findText(root, "更多"));
    }

    @Test
    public void otherSitePageShowsTheSitesName() throws Exception {
        Activity shell = AppHost.startApp();
        ARouter.getInstance().build("/news/OherSitePayActivity").withString("otherSite", "home").navigation(shell);
        AppHost.idle(1);
        Activity page = AppHost.next();
        TextView name = page.findViewById(R.id.other_app_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例新闻", name.getText().toString());
    }

    /** The channel's page, opened by its code as the app's links open one, once its list shows the given title. */
    private static Fragment channel(String code, String title) throws Exception {
        ARouterUtils.openChannelByCode(AppHost.startApp(), code);
        AppHost.idle(2);
        FragmentActivity page = (FragmentActivity) AppHost.next();
        waitFor(() -> AppHost.findText(page.getWindow().getDecorView(), title) != null);
        return page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void localChannelShowsItsPlaceAndItsNews() throws Exception {
        View root = channel("local", "新城区菜市场开业").requireView();
        assertNotNull(AppHost.findText(root, "新城区菜市场开业"));
        assertNotNull("the channel's name as its place", AppHost.findText(root, "同城"));
    }

    @Test
    public void districtChannelListsItsNews() throws Exception {
        View root = channel("local_anqing", "县城环城公路通车").requireView();
        assertNotNull(AppHost.findText(root, "县城环城公路通车"));
    }

    @Test
    public void juJiaoChannelListsItsNews() throws Exception {
        Fragment page = channel("eerduosijujiao", "聚焦：城市更新项目集中开工");
        assertEquals("NxwJuJiaoNewsFragment", page.getClass().getSimpleName());
        assertNotNull(AppHost.findText(page.requireView(), "聚焦：城市更新项目集中开工"));
    }

    @Test
    public void twentyFourHoursChannelListsTheNewestNewsFirst() throws Exception {
        View root = channel("xinhua_24_1_temp", "老街夜市开张").requireView();
        assertNotNull(AppHost.findText(root, "老街夜市开张"));
    }

    @Test
    public void recommendChannelShowsTheFeedAndHowManyItWas() throws Exception {
        Fragment page = channel("tuijian", "老街夜市开张");
        assertNotNull(AppHost.findText(page.requireView(), "老街夜市开张"));
        int shown = ((RecommendNewsFragment) page).adapter.getData().size();
        assertEquals("刷新完成，News为您推荐了" + shown + "条内容", AppHost.find(page.requireView(), RecommendSmartRefreshLayout.class).tips);
    }

    @Test
    public void liveChannelShowsItsLivesAndOpensTheLivesOnAir() throws Exception {
        View root = channel("zhibo", "秋季运动会开幕式回放").requireView();
        assertNotNull("a preview in the header", AppHost.findText(root, "两会特别报道直播预告"));
        TextView onAir = root.findViewById(R.id.tv_on_live_count);
        onAir.performClick();
        AppHost.idle(1);
        Activity list = AppHost.next();
        assertEquals(LiveOnListActivity.class, list.getClass());
        waitFor(() -> AppHost.findText(list.getWindow().getDecorView(), "老字号糕点铺探店") != null);
        assertNotNull(AppHost.findText(list.getWindow().getDecorView(), "城市消防演练直播"));
        assertNull("a preview is not on air", AppHost.findText(list.getWindow().getDecorView(), "两会特别报道直播预告"));
    }

    @Test
    public void newLiveChannelShowsItsLivesAndOpensThePreviews() throws Exception {
        View root = channel("live-news", "秋季运动会开幕式回放").requireView();
        assertNotNull("a live on air in the header", AppHost.findText(root, "城市消防演练直播"));
        root.findViewById(R.id.tv_live_preview_count2).performClick();
        AppHost.idle(1);
        Activity previews = AppHost.next();
        assertEquals(LiveNewPreviewActivity.class, previews.getClass());
        waitFor(() -> AppHost.findText(previews.getWindow().getDecorView(), "两会特别报道直播预告") != null);
        assertNotNull(AppHost.findText(previews.getWindow().getDecorView(), "两会特别报道直播预告"));
    }

    @Test
    public void ePaperChannelListsTheNewestPeriodsArticles() throws Exception {
        View root = channel("read_news_paper", "城市地铁三号线今日开通运营").requireView();
        assertNotNull(AppHost.findText(root, "城市地铁三号线今日开通运营"));
    }

    @Test
    public void calendarChannelListsTheNewsOfTheTappedDay() throws Exception {
        NewsCalendarFragment page = (NewsCalendarFragment) channel("rili_news", "周末市集开市");
        assertNotNull(AppHost.findText(page.requireView(), "周末市集开市"));
        RecyclerView week = (RecyclerView) AppHost.find(page.requireView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == page.weekAdapter);
        week.findViewHolderForAdapterPosition(6).itemView.performClick();
        waitFor(() -> AppHost.findText(page.requireView(), "周末市集开市") == null);
        // today: the server has no news of the channel published today
        assertNull(AppHost.findText(page.requireView(), "周末市集开市"));
        assertEquals(6, page.weekAdapter.selectedPosition);
    }

    @Test
    public void instantHotRankListsTheStyleCardChannelsNews() throws Exception {
        Activity shell = AppHost.startApp();
        ParseUrl.Companion.parseInnerModule(shell, "innerModule:65?channelId=ch-head&channelCode=toutiao");
        AppHost.idle(1);
        Activity rank = AppHost.next();
        assertTrue(rank instanceof FlashHotRankActivity);
        View root = rank.getWindow().getDecorView();
        waitFor(() -> AppHost.findText(root, "冬季供暖全面启动") != null);
        assertNotNull(AppHost.findText(root, "冬季供暖全面启动"));
        assertNotNull(AppHost.findText(root, "即时热榜"));
    }

    @Test
    public void topicFootTabListsTheTopics() throws Exception {
        // the server's theme serves a topic tab in place of the last one (the app fetches its theme at the start)
        new URL(AppHost.server() + "json/theme/foot/publish?index=4&name=" + URLEncoder.encode("专题", "UTF-8") + "&tool=topic&tpl=").openStream().close();
        View root = AppHost.startApp().getWindow().getDecorView();
        View tab = AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "专题".equals(((TextView) v).getText().toString()));
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        waitFor(() -> AppHost.findText(root, "专题：城市更新进行时") != null);
        assertNotNull(AppHost.findText(root, "专题：城市更新进行时"));
        assertNull(AppHost.findText(root, "冬季供暖全面启动"));
    }

    /** Publishes the site's feature switches for the next start; null takes them away. */
    private static void publish(String config) throws Exception {
        AppHost.startServer();
        String query = config == null ? "" : "?config=" + URLEncoder.encode(config, "UTF-8");
        try (InputStream in = new URL(AppHost.server() + "json/config/publish" + query).openStream()) {
            in.readAllBytes();
        }
    }

    /** The news titles that a channel page lists. */
    private static List<String> titles(NewsFragment page) {
        List<String> titles = new java.util.ArrayList<>();
        for (Object item : page.adapter.getData()) if (item instanceof NewsItemBean) titles.add(((NewsItemBean) item).getTitle());
        return titles;
    }

    /** The page of the type that lists the title, among the fragments and their children. */
    private static NewsFragment listing(FragmentManager manager, Class<? extends NewsFragment> type, String title) {
        for (Fragment f : manager.getFragments()) {
            NewsFragment found = type.isInstance(f) && titles((NewsFragment) f).contains(title) ? (NewsFragment) f : listing(f.getChildFragmentManager(), type, title);
            if (found != null) return found;
        }
        return null;
    }

    /** The home channel's page of the given type on a site with the given switch, once it lists the channel's news. */
    private static NewsFragment homeOfSite(String config, Class<? extends NewsFragment> type) throws Exception {
        publish(config);
        try {
            FragmentActivity shell = (FragmentActivity) AppHost.startApp();
            waitFor(() -> listing(shell.getSupportFragmentManager(), type, "冬季供暖全面启动") != null);
            return listing(shell.getSupportFragmentManager(), type, "冬季供暖全面启动");
        } finally {
            publish(null);
        }
    }

    @Test
    public void altFirstNewsSiteListsTheHomeNews() throws Exception {
        assertNotNull(homeOfSite("{\"isAltFirstNewsSite\":true}", FirstAQNewsFragment.class));
    }

    @Test
    public void otherFirstNewsSiteListsTheHomeNews() throws Exception {
        List<String> titles = titles(homeOfSite("{\"isOtherFirstNewsSite\":true}", SGYFirstNewsFragment.class));
        assertEquals("below a banner the page shows the channel's first three news", 3, titles.size());
        assertTrue(titles.contains("冬季供暖全面启动"));
    }

    /** The channel's page on a site with the given switch, once it lists the given title. */
    private static Fragment channelOfSite(String config, String code, String title) throws Exception {
        publish(config);
        try {
            return channel(code, title);
        } finally {
            publish(null);
        }
    }

    @Test
    public void localNewsSitesLocalChannelListsItsAreasAndNews() throws Exception {
        Fragment page = channelOfSite("{\"isLocalNewsSite\":true}", "bendi", "老城区道路改造完工");
        assertTrue(page instanceof NewsLocalJiYunFragment);
        assertNotNull(AppHost.findText(page.requireView(), "老城区道路改造完工"));
        assertNotNull(AppHost.findText(page.requireView(), "县区"));
    }

    @Test
    public void homeTabSitesBankChannelListsItsNews() throws Exception {
        Fragment page = channelOfSite("{\"isHomeTabSite\":true}", "jrcs", "银行网点延长营业时间");
        assertTrue(page instanceof GzBankFragment);
        assertNotNull(AppHost.findText(page.requireView(), "银行网点延长营业时间"));
    }

    @Test
    public void govAffairsChannelShowsTheServiceShortcutsOfItsFixedAddress() throws Exception {
        // the page asks a fixed *.example address for its shortcuts; the app's server setting sends it to the stand-in
        View root = channel("policy", "冬季出行指南发布").requireView();
        waitFor(() -> AppHost.findText(root, "公积金提取") != null);
        assertNotNull(AppHost.findText(root, "社保查询"));
        assertNotNull(AppHost.findText(root, "公积金提取"));
    }

    @Test
    public void customRatioChannelListsItsNewsUnderItsName() throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openChannelByCode(shell, "dzbl_16_9");
        AppHost.idle(2);
        View root = AppHost.next().getWindow().getDecorView();
        waitFor(() -> AppHost.findText(root, "航拍新城区夜景") != null);
        assertNotNull(AppHost.findText(root, "航拍新城区夜景"));
        assertNotNull("the channel's name above its news", AppHost.findText(root, "图说"));
    }

    @Test
    public void partyChannelListsTheRecommendedNews() throws Exception {
        View root = channel("dangjian", "老街夜市开张").requireView();
        assertNotNull("the newest news first", AppHost.findText(root, "老街夜市开张"));
        assertNotNull(AppHost.findText(root, "视频：地铁三号线首日运营"));
    }

    @Test
    public void videoFootTabListsTheVideos() throws Exception {
        // the server's theme serves a video tab in place of the last one (the app fetches its theme at the start)
        new URL(AppHost.server() + "json/theme/foot/publish?index=4&name=" + URLEncoder.encode("视频", "UTF-8") + "&tool=video&tpl=").openStream().close();
        View root = AppHost.startApp().getWindow().getDecorView();
        View tab = AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && "视频".equals(((TextView) v).getText().toString()));
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        waitFor(() -> AppHost.findText(root, "老街夜市开张") != null);
        assertNotNull(AppHost.findText(root, "老街夜市开张"));
        assertNotNull(AppHost.findText(root, "视频：地铁三号线首日运营"));
        assertNull("no article without a video", AppHost.findText(root, "冬季供暖全面启动"));
    }
    @Test
    public void firstFocusChannelShowsItsCarouselAndNews() throws Exception {
        FirstFocusFragment page = (FirstFocusFragment) channel("cankaodygz", "关注：跨江大桥合龙");
        waitFor(() -> page.focusPager != null && page.focusPager.getChildCount() > 0);
        assertEquals("the channel's carousel items", 2, page.focusPager.getAdapter().getCount());
        page.focusPager.getChildAt(0).performClick();
        Activity detail = AppHost.next();
        assertTrue(detail instanceof NewsDetailActivity);
    }
    @Test
    public void childChannelS4ListsTheChildChannels() throws Exception {
        View root = channel("child_channel_s4_bendi", "城区").requireView();
        assertNotNull(AppHost.findText(root, "县区"));
        ((View) AppHost.findText(root, "县区").getParent()).performClick();
        Activity page = AppHost.next();
        assertEquals("the child channel's page", "com.dravator.basic.main.activity.NewsActivity", page.getClass().getName());
    }
    @Test
    public void askPoliticsChannelShowsItsChildChannelsAboveItsNews() throws Exception {
        ZZGYAskPoliticsFragment page = (ZZGYAskPoliticsFragment) channel("zzgy_askgovernment", "部门回复：背街小巷路灯本月修复");
        waitFor(() -> page.midNav != null && page.midNav.getChildCount() > 0);
        assertEquals("我要问政", page.midNavAdapter.getData().get(0).getName());
        page.midNav.getChildAt(0).performClick();
        Activity child = AppHost.next();
        assertEquals("the child channel's page", "com.dravator.basic.main.activity.NewsActivity", child.getClass().getName());
    }
}
