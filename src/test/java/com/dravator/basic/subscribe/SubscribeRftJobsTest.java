package com.dravator.basic.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.widget.RadioDetailPlayer;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.core.CoreJobsTest;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.subscribe.fragment.PaiFragment;
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment;
import com.dravator.luck.picture.lib.PictureSelectorActivity;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The media-account and radio/TV pages, reached after the app's start the way the app routes to them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscribeRftJobsTest {

    /** The server's channel of this alias, opened as the app opens a channel by its code: its page on the channel screen. */
    public static View openChannel(String alias) throws Exception {
        Activity shell = AppHost.startApp();
        ARouterUtils.openChannelByCode(shell, alias);
        AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15);
        FragmentActivity page = (FragmentActivity) AppHost.next();
        AppHost.idle(3);
        return page.getSupportFragmentManager().findFragmentById(com.dravator.basic.main.R.id.fl_content).requireView();
    }

    /** A tap on an account of the media channel (its groups on top, the first group's accounts below) opens its home. */
    private Activity openMediaHome(String account) throws Exception {
        View root = openChannel("meitihao");
        assertNotNull("the account groups show", AppHost.findText(root, "政务"));
        ((View) AppHost.findText(root, account).getParent()).performClick();
        AppHost.idle(1);
        Activity page = AppHost.next();
        AppHost.idle(3);
        return page;
    }

    /** An account's home: the server's name and its channels as tabs, the first channel's news shown. */
    @Test
    public void mediaAccountOpensItsHome() throws Exception {
        Activity page = openMediaHome("市政务发布");
        View home = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(home, "政务服务大厅周末延时办公") != null, 15);
        assertEquals("com.dravator.basic.subscribe.activity.MediaDetailActivity", page.getClass().getName());
        assertNotNull(AppHost.findText(home, "市政务发布"));
        assertNotNull("the account's channels are its tabs", AppHost.findText(home, "公告"));
        assertNotNull("the first channel's news", AppHost.findText(home, "政务服务大厅周末延时办公"));
    }

    /** On a home of the account's channels, each tab shows the account's own: no leader card of the home tab's first
     * page, and its PaiPai tab the account's posts only. */
    @Test
    public void mediaHomeTabsShowTheAccountsOwnContent() throws Exception {
        Activity page = openMediaHome("交通出行");
        View home = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(home, "环线晚高峰临时管制") != null, 15);
        assertNotNull("the first channel's news", AppHost.findText(home, "环线晚高峰临时管制"));
        assertEquals("no leader card", null, AppHost.findText(home, "陈立新"));
        AppHost.tap(AppHost.findText(home, "拍拍"));
        AppHost.idleUntil(() -> AppHost.findText(home, "晚高峰的环线") != null, 15);
        assertNotNull("the account's post", AppHost.findText(home, "晚高峰的环线"));
        assertEquals("not another account's", null, AppHost.findText(home, "街角的老字号早点"));
    }

    /** Follow on an account's home asks a guest to sign in first; once signed in it follows, and "my follows" (the local
     * tab's link innerModule:40) lists the account; unfollowed on its home (opened from there), it leaves the list. */
    @Test
    public void followAndUnfollowOnMediaHomeShowInMyFollows() throws Exception {
        Activity page = openMediaHome("市政务发布");
        TextView follow = page.findViewById(com.dravator.basic.subscribe.R.id.follow_btn);
        follow.performClick();
        AppHost.idle(2);
        Activity login = AppHost.next();
        assertEquals("com.dravator.basic.me.activity.LoginByPhoneActivity", login.getClass().getName());
        signIn(login);
        follow.performClick();
        AppHost.idleUntil(() -> "已关注".contentEquals(follow.getText()), 15);
        assertEquals("已关注", follow.getText().toString());
        CoreJobsTest.openLocalChannel("媒体关注");
        Activity mine = AppHost.next();
        AppHost.idleUntil(() -> AppHost.findText(mine.getWindow().getDecorView(), "市政务发布") != null, 15);
        assertNotNull(AppHost.findText(mine.getWindow().getDecorView(), "市政务发布"));
        AppHost.tap(AppHost.findText(mine.getWindow().getDecorView(), "市政务发布"));
        AppHost.idle(1);
        Activity again = AppHost.next();
        TextView followed = again.findViewById(com.dravator.basic.subscribe.R.id.follow_btn);
        AppHost.idleUntil(() -> "已关注".contentEquals(followed.getText()), 15);
        followed.performClick();
        AppHost.idleUntil(() -> "关注".contentEquals(followed.getText()), 15);
        assertEquals("unfollowed", "关注", followed.getText().toString());
        again.finish();
        AppHost.idleUntil(() -> AppHost.findText(mine.getWindow().getDecorView(), "市政务发布") == null, 15);
        assertEquals("my follows no longer list it", null, AppHost.findText(mine.getWindow().getDecorView(), "市政务发布"));
    }

    /** On a site showing the search's channel tabs, the search page's media tab (the site's media channel) lists the accounts' articles holding the typed key. */
    @Test
    public void mediaSearchListsTheAccountsArticles() throws Exception {
        publishConfig("{\"hideSearchSubChannelTab\":false}");
        AppHost.startApp();
        ARouterUtils.openSearch(null, 1, true, "");
        FragmentActivity search = (FragmentActivity) AppHost.next();
        View page = search.getWindow().getDecorView();
        ((EditText) search.findViewById(com.dravator.basic.main.R.id.et_search)).setText("政务");
        search.findViewById(com.dravator.basic.main.R.id.tv_search).performClick();
        AppHost.idleUntil(() -> AppHost.findText(page, "媒体号") != null, 15);
        AppHost.findText(page, "媒体号").performClick();
        java.util.function.Supplier<View> media = () -> page(search, f -> f instanceof SubscribeNewsFragment);
        AppHost.idleUntil(() -> AppHost.findText(media.get(), "政务服务大厅周末延时办公") != null, 15);
        assertNotNull(AppHost.findText(media.get(), "政务服务大厅周末延时办公"));
    }

    /** The view of the activity's first fragment (at any depth) that passes the test and shows, or null. */
    private static View page(FragmentActivity activity, java.util.function.Predicate<Fragment> test) {
        java.util.ArrayDeque<Fragment> all = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!all.isEmpty()) {
            Fragment f = all.pop();
            if (test.test(f) && f.getView() != null && f.getView().isShown()) return f.getView();
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** A TV channel (source "rft", rftType 3) shows the server's TV lives; a tap opens the live's detail. */
    @Test
    public void tvChannelListsTheLivesAndOpensOne() throws Exception {
        View root = openChannel("rft_dianshi");
        assertNotNull(AppHost.findText(root, "晚间新闻"));
        assertEquals("only TV lives", null, AppHost.findText(root, "新闻广播"));
        ((View) AppHost.findText(root, "综合频道").getParent()).performClick();
        AppHost.idle(1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the live page", RftLiveDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsItemBean item = next.getParcelableExtra("news_item");
        assertEquals("t-0001", item.getId());
        assertEquals(22, item.getContentType());
    }

    /** A radio live tapped in the broadcast list (a live broadcast channel: source "rft", no TV/radio kind; the server's radio lives only) opens the live page: the live plays under its name, the radio lives are its channel tabs with their guides; another tab plays that channel. */
    @Test
    public void tappedRadioLivePlaysOnTheLivePage() throws Exception {
        View root = openChannel("rft_zhibo");
        assertEquals("only radio lives", null, AppHost.findText(root, "综合频道"));
        ((View) AppHost.findText(root, "交通广播 FM93.0").getParent()).performClick();
        AppHost.idle(1);
        RftLiveDetailActivity page = (RftLiveDetailActivity) AppHost.next();
        View view = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(view, "新闻广播 FM101.8") != null && page.viewBinding.viewPager.getCurrentItem() == 1, 15);
        assertEquals("交通广播 FM93.0", page.viewBinding.rftTitle.getText().toString());
        assertTrue(page.viewBinding.videoView.getPlayUrl().endsWith("files/live.m3u8"));
        assertEquals("the tapped live's tab is selected", 1, page.viewBinding.viewPager.getCurrentItem());
        AppHost.findText(view, "新闻广播 FM101.8").performClick();
        AppHost.idle(2);
        assertEquals("新闻广播 FM101.8", page.viewBinding.rftTitle.getText().toString());
        assertEquals("r-0001", page.liveBean.getId());
    }

    /** "Add subscriptions" (the local tab's link innerModule:52) lists the server's groups and accounts; a guest signs in to follow one. */
    @Test
    public void subscribeMoreListsTheServersAccounts() throws Exception {
        CoreJobsTest.openLocalChannel("添加订阅");
        Activity page = AppHost.next();
        AppHost.idle(3);
        View root = page.getWindow().getDecorView();
        assertNotNull(AppHost.findText(root, "生活"));
        assertNotNull(AppHost.findText(root, "市政务发布"));
        View row = AppHost.findText(root, "交通出行");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(com.dravator.basic.subscribe.R.id.btn_subs).performClick();
        AppHost.idle(2);
        signIn(AppHost.next());
        row.findViewById(com.dravator.basic.subscribe.R.id.btn_subs).performClick();
        assertTrue("the account is followed", AppHost.idleUntil(() -> AppHost.findText(root, "已关注") != null, 15));
    }

    /** The listen-to-radio page's "点播" tab lists the playing live's programmes from the server; a tapped one opens its radio on-demand page, whose programme list lists its episodes from the server and plays a tapped one (the first, though the page opened with none playing), named on the page. */
    @Test
    public void onDemandTabOpensAProgrammeWhoseListPlaysAnEpisode() throws Exception {
        try {
            Activity page = openRadioProgram();
            AppHost.idle(2);
            assertEquals("p-0001", page.getIntent().getStringExtra("programId"));
            page.findViewById(com.dravator.basic.rft.R.id.tv_program_list).performClick();
            AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "冬夜暖心话") != null, 15);
            View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull("the programme's episodes", AppHost.findText(list, "冬夜暖心话"));
            AppHost.tap(AppHost.findText(list, "老街的故事"));
            AppHost.idle(2);
            RadioDetailPlayer player = AppHost.find(page.getWindow().getDecorView(), RadioDetailPlayer.class);
            assertEquals("the tapped episode plays", "v-0003", player.getPlayId());
            assertTrue("it plays", player.isInPlayingState());
            assertNotNull("its name shows", AppHost.findText(page.getWindow().getDecorView(), "老街的故事"));
        } finally {
            publishConfig("");
        }
    }

    /** A channel linking a TV program on demand (lb_dravator?...) plays its first episode and lists the episodes; a signed-in user's comment shows below and can be deleted by its writer. */
    @Test
    public void tvOnDemandWithCommentsPlaysAndTakesAComment() throws Exception {
        Activity shell = AppHost.startApp();
        com.dravator.basic.core.js.tools.ParseUrl.Companion.parseInnerModule(shell, "innerModule:46?alias=guangdian");
        AppHost.idle(1);
        FragmentActivity channels = (FragmentActivity) AppHost.next();
        AppHost.idleUntil(() -> AppHost.findText(channels.getWindow().getDecorView(), "点播") != null, 15);
        AppHost.findText(channels.getWindow().getDecorView(), "点播").performClick();
        AppHost.idle(3);
        View root = channels.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(com.dravator.basic.rft.R.id.tv_write_comment) != null).findFirst().get().requireView();
        assertEquals("晚间新闻 第一期", ((TextView) root.findViewById(com.dravator.basic.rft.R.id.tv_title)).getText().toString());
        assertNotNull(AppHost.findText(root, "晚间新闻 第二期"));
        View write = root.findViewById(com.dravator.basic.rft.R.id.tv_write_comment);
        write.performClick();
        AppHost.idle(2);
        Activity login = AppHost.next();
        signIn(login);
        write.performClick();
        CommentView2 dialog = (CommentView2) ShadowDialog.getLatestDialog();
        dialog.commentEditText.setText("节目很好看");
        dialog.replyButton.performClick();
        AppHost.idleUntil(() -> AppHost.findText(root, "节目很好看") != null, 15);
        View row = AppHost.findText(root, "节目很好看");
        assertNotNull("the comment is listed", row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(com.dravator.basic.rft.R.id.iv_more).performClick();
        AppHost.idleUntil(() -> AppHost.findText(root, "节目很好看") == null, 15);
        assertEquals("the own comment is deleted", null, AppHost.findText(root, "节目很好看"));
    }

    /** The radio program page's second tab is the program's chat: it lists the server's messages; a guest signs in to send one, which joins them. */
    @Test
    public void radioProgramChatListsAndTakesMessages() throws Exception {
        Activity page = openRadioProgram();
        AppHost.idle(2);
        View root = page.getWindow().getDecorView();
        ((View) AppHost.findText(root, "互动").getParent()).performClick();
        AppHost.idle(3);
        assertNotNull(AppHost.findText(root, "今晚的话题很有意思"));
        assertNotNull(AppHost.findText(root, "听众老李"));
        View send = root.findViewById(com.dravator.basic.rft.R.id.tv_chat_send);
        send.performClick();
        AppHost.idle(2);
        signIn(AppHost.next());
        ((EditText) root.findViewById(com.dravator.basic.rft.R.id.et_chat)).setText("想听一首老歌");
        send.performClick();
        AppHost.idleUntil(() -> AppHost.findText(root, "想听一首老歌") != null, 15);
        assertNotNull("a signed-in listener's message joins the chat", AppHost.findText(root, "想听一首老歌"));
    }

    /** A PaiPai channel lists all media's short-video posts; its search finds the posts holding the keyword. */
    @Test
    public void paiChannelListsPostsAndSearchesThem() throws Exception {
        View root = openChannel("paipai");
        assertNotNull(AppHost.findText(root, "街角的老字号早点"));
        assertNotNull(AppHost.findText(root, "晚高峰的环线"));
        assertEquals("each post once", 2, ((PaiFragment) androidx.fragment.app.FragmentManager.findFragment(root)).mAdapter.getData().size());
        root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_search).performClick();
        AppHost.idle(1);
        Activity search = AppHost.next();
        AppHost.idle(1);
        ((EditText) search.findViewById(com.dravator.basic.subscribe.R.id.et_pai_search)).setText("早点");
        search.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_search_go).performClick();
        View found = search.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(found, "街角的老字号早点") != null && AppHost.findText(found, "晚高峰的环线") == null, 15);
        assertNotNull(AppHost.findText(found, "街角的老字号早点"));
        assertEquals(null, AppHost.findText(found, "晚高峰的环线"));
    }

    /** A tapped PaiPai post opens full screen on its own page, its video set up in the player. */
    @Test
    public void paiPostOpensInTheShortVideoPager() throws Exception {
        View root = openChannel("paipai");
        View post = AppHost.findText(root, "晚高峰的环线");
        while (!(post.getParent() instanceof RecyclerView)) post = (View) post.getParent();
        post.performClick();
        AppHost.idle(1);
        Activity page = AppHost.next();
        AppHost.idle(3);
        View view = page.getWindow().getDecorView();
        androidx.viewpager2.widget.ViewPager2 pager = page.findViewById(com.dravator.basic.subscribe.R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(AppHost.find(view, p -> p instanceof com.dravator.basic.core.widget.media.XYVideoPlayer
                && ((com.dravator.basic.core.widget.media.XYVideoPlayer) p).getPlayUrl().endsWith("pai/pp-0002.mp4")));
    }

    /** In the PaiPai channel's pager (all posts, one list), a pull for more past the last post shows no post twice. */
    @Test
    public void paiPagerPastItsLastPostRepeatsNoPost() throws Exception {
        View root = openChannel("paipai");
        View post = AppHost.findText(root, "晚高峰的环线");
        while (!(post.getParent() instanceof RecyclerView)) post = (View) post.getParent();
        post.performClick();
        AppHost.idle(1);
        com.dravator.basic.subscribe.activity.MediaShortVideoListActivity page = (com.dravator.basic.subscribe.activity.MediaShortVideoListActivity) AppHost.next();
        AppHost.idle(3);
        page.refreshLayout.autoLoadMore();
        AppHost.idle(3);
        assertEquals("each post once", 2, page.adapter.getData().size());
    }

    /** On a site whose TV on-demand style is 1, a programme's link (innerModule:42, as a link channel opens it) opens the page with comments on its first episode. */
    @Test
    public void tvOnDemandLinkOpensTheProgramPage() throws Exception {
        try {
            publishConfig("{\"RFTTelevisionVodDetailStyle\":1}");
            Activity shell = AppHost.startApp();
            com.dravator.basic.core.js.tools.ParseUrl.Companion.parseInnerModule(shell, "innerModule:42?channelId=t-0001&programId=p-0002");
            AppHost.idle(1);
            Activity page = AppHost.next();
            AppHost.idle(3);
            View root = page.getWindow().getDecorView();
            assertEquals("com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity", page.getClass().getName());
            assertEquals("晚间新闻 第一期", ((TextView) root.findViewById(com.dravator.basic.rft.R.id.tv_title)).getText().toString());
            root.findViewById(com.dravator.basic.rft.R.id.iv_back).performClick();
            assertTrue("back closes the page", page.isFinishing());
        } finally {
            publishConfig("");
        }
    }

    /** On a radio-group site a radio channel (rftType 4) is the radio page: the server's radio lives only; a tap opens the live's radio detail. */
    @Test
    public void radioGroupSiteRadioChannelListsTheRadioLives() throws Exception {
        try {
            publishConfig("{\"isRadioGroupSite\":true}");
            View root = openChannel("rft_guangbo");
            assertNotNull(AppHost.findText(root, "新闻广播 FM101.8"));
            assertEquals("only radio lives", null, AppHost.findText(root, "综合频道"));
            ((View) AppHost.findText(root, "交通广播 FM93.0").getParent()).performClick();
            AppHost.idle(1);
            NewsItemBean item = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("news_item");
            assertEquals("r-0002", item.getId());
            assertEquals(23, item.getContentType());
        } finally {
            publishConfig("");
        }
    }

    /** On a TV-group site a TV channel (rftType 3) is the TV page: the server's TV lives only; a tap opens the live's TV detail. */
    @Test
    public void tvGroupSiteTvChannelListsTheTvLives() throws Exception {
        try {
            publishConfig("{\"isTvGroupSite\":true}");
            View root = openChannel("rft_dianshi");
            assertEquals("only TV lives", null, AppHost.findText(root, "新闻广播 FM101.8"));
            ((View) AppHost.findText(root, "综合频道").getParent()).performClick();
            AppHost.idle(1);
            NewsItemBean item = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("news_item");
            assertEquals("t-0001", item.getId());
            assertEquals(22, item.getContentType());
        } finally {
            publishConfig("");
        }
    }

    /** A radio channel of a site with radio style 1 is "listen to radio": the radio channels in a row, the first playing with its live schedule below; a tap plays another. */
    @Test
    public void listenerRadioPlaysThePickedChannel() throws Exception {
        try {
            publishConfig("{\"radioChannelStyle\":1}");
            View root = openChannel("rft_guangbo");
            com.dravator.basic.core.widget.media.XYRadioPlayer player = AppHost.find(root, com.dravator.basic.core.widget.media.XYRadioPlayer.class);
            assertEquals("新闻广播 FM101.8", player.getPlayTitle());
            assertNotNull("the playing channel's schedule shows", AppHost.findText(root, "直播中"));
            ((View) AppHost.findText(root, "交通广播 FM93.0").getParent()).performClick();
            AppHost.idle(2);
            assertEquals("交通广播 FM93.0", player.getPlayTitle());
            assertEquals(null, AppHost.findText(root, "综合频道"));
        } finally {
            publishConfig("");
        }
    }

    /** Publishes the site's feature switches on the server stand-in (empty: takes them away); the app applies them at its start. */
    public static void publishConfig(String config) throws Exception {
        AppHost.startServer();
        new java.net.URL(AppHost.server() + "json/config/publish?config=" + java.net.URLEncoder.encode(config, "UTF-8")).openStream().close();
    }

    /** A TV programme's link (innerModule:42) on a site without a TV on-demand style opens the plain program page: its channel's name, its first episode playing. */
    @Test
    public void tvOnDemandLinkOpensThePlainProgramPage() throws Exception {
        Activity shell = AppHost.startApp();
        com.dravator.basic.core.js.tools.ParseUrl.Companion.parseInnerModule(shell, "innerModule:42?channelId=t-0001&programId=p-0002");
        AppHost.idle(1);
        Activity page = AppHost.next();
        AppHost.idle(3);
        View root = page.getWindow().getDecorView();
        assertEquals("com.dravator.basic.rft.activity.RftVodDetailActivity", page.getClass().getName());
        assertEquals("综合频道", ((TextView) root.findViewById(com.dravator.basic.rft.R.id.tv_title)).getText().toString());
        assertTrue(AppHost.find(root, com.dravator.basic.core.widget.media.XYVideoPlayer.class).getPlayUrl().endsWith("vod/v-0001.mp4"));
    }

    /** PaiPai publishing: a guest signs in first; "publish as" lists the user's media accounts and shows the picked one;
     * publish opens the video sheet, whose gallery pick opens the publish page as that account; the titled post's video
     * goes up and the post shows in the PaiPai list, playing what was uploaded. */
    @Test
    public void paiPublishUploadsThePickedVideoAsTheChosenAccount() throws Exception {
        File video = new File("stubs/server/data/files/pai/pp-0001.mp4");
        Robolectric.setupContentProvider(VideoGallery.class, MediaStore.AUTHORITY);
        VideoGallery.path = video.getAbsolutePath();
        View root = openChannel("paipai");
        Fragment pai = androidx.fragment.app.FragmentManager.findFragment(root);
        root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_publish).performClick();
        AppHost.idle(2);
        signIn(AppHost.next());
        root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_mine).performClick();
        AppHost.idle(1);
        Activity choose = AppHost.next();
        AppHost.idleUntil(() -> AppHost.findText(choose.getWindow().getDecorView(), "城市美食") != null, 15);
        View row = AppHost.findText(choose.getWindow().getDecorView(), "城市美食");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        assertTrue(choose.isFinishing());
        shadowOf(pai.requireActivity()).receiveResult(shadowOf(pai.requireActivity()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        AppHost.idle(1);
        assertEquals("城市美食", ((TextView) root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_mine)).getText().toString());
        root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_publish).performClick();
        assertTrue("the video sheet shows", AppHost.idleUntil(() -> pai.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dravator.basic.subscribe.widget.SelectPaiVideoDialog), 15));
        com.dravator.basic.subscribe.widget.SelectPaiVideoDialog sheet = (com.dravator.basic.subscribe.widget.SelectPaiVideoDialog) pai
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof com.dravator.basic.subscribe.widget.SelectPaiVideoDialog).findFirst().get();
        sheet.pickPhotoButton.performClick();
        Intent pick = shadowOf(pai.requireActivity()).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = (PictureSelectorActivity) AppHost.start(pick);
        AppHost.idleUntil(() -> picker.images.size() == 1, 10);
        picker.recyclerView.measure(1080, 1920);
        picker.recyclerView.layout(0, 0, 1080, 1920);
        picker.recyclerView.getChildAt(0).performClick();
        AppHost.findText(picker.getWindow().getDecorView(), "完成").performClick();
        shadowOf(pai.requireActivity()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(1);
        Intent open = shadowOf(pai.requireActivity()).getNextStartedActivityForResult().intent;
        Activity commit = AppHost.start(open);
        assertEquals("published as the chosen account", "城市美食",
                ((TextView) commit.findViewById(com.dravator.basic.subscribe.R.id.tv_commit_media)).getText().toString());
        commit.findViewById(com.dravator.basic.subscribe.R.id.tv_commit_title).performClick();
        AppHost.idle(1);
        Dialog titleDialog = ShadowDialog.getLatestDialog();
        ((EditText) titleDialog.findViewById(com.dravator.basic.subscribe.R.id.edit_input)).setText("春天的公园");
        titleDialog.findViewById(com.dravator.basic.subscribe.R.id.btn_pos).performClick();
        assertEquals("春天的公园", ((TextView) commit.findViewById(com.dravator.basic.subscribe.R.id.tv_commit_title)).getText().toString());
        commit.findViewById(com.dravator.basic.subscribe.R.id.right_btn).performClick();
        assertTrue("published, the page closes", AppHost.idleUntil(commit::isFinishing, 30));
        shadowOf(pai.requireActivity()).receiveResult(open, shadowOf(commit).getResultCode(), shadowOf(commit).getResultIntent());
        AppHost.idleUntil(() -> AppHost.findText(root, "春天的公园") != null, 15);
        NewsItemBean post = (NewsItemBean) ((PaiFragment) pai).mAdapter.getData().stream()
                .filter(i -> "春天的公园".equals(((NewsItemBean) i).getTitle())).findFirst().orElse(null);
        assertNotNull("the post shows in the PaiPai list", post);
        try (java.io.InputStream played = new java.net.URL(post.getMediaBean().getPlayUrl()).openStream()) {
            assertTrue("its video is the uploaded one", java.util.Arrays.equals(Files.readAllBytes(video.toPath()), played.readAllBytes()));
        }
    }

    /** A signed-in user without a media account taps publish: the server's reason shows, over the posts still listed. */
    @Test
    public void paiPublishWithoutAMediaAccountSaysWhy() throws Exception {
        View root = openChannel("paipai");
        root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_publish).performClick();
        AppHost.idle(2);
        MeJobsTest.tapSignIn(AppHost.next(), "13800000001", "pass1001");
        AppHost.idleUntil(() -> UserCache.getInstance().isLogin(), 15);
        root.findViewById(com.dravator.basic.subscribe.R.id.tv_pai_publish).performClick();
        java.util.function.BooleanSupplier told = () -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() != null).map(t -> t.getView() instanceof TextView ? t.getView() : t.getView().findViewById(android.R.id.message))
                .anyMatch(v -> "您还没有媒体号，不能发布拍拍".contentEquals(((TextView) v).getText()));
        assertTrue("the server's reason shows", AppHost.idleUntil(told, 15));
        assertNotNull("the posts stay", AppHost.findText(root, "晚高峰的环线"));
        assertFalse("no error page", ((PaiFragment) androidx.fragment.app.FragmentManager.findFragment(root)).emptyView.isShown());
    }

    /** The device's gallery: one video, whose file is at path. */
    public static class VideoGallery extends com.dravator.basic.dao.LowerJobsTest.Gallery {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add(column, column.equals(MediaStore.MediaColumns.MIME_TYPE) ? "video/mp4" : column.equals(MediaStore.MediaColumns.DATA) ? path : 1L);
            }
            return cursor;
        }
    }

    /** Signs in user 13800000002 on the login page the app opened. */
    private static void signIn(Activity login) throws Exception {
        MeJobsTest.tapSignIn(login, "13800000002", "pass1002");
        AppHost.idleUntil(() -> UserCache.getInstance().isLogin(), 15);
    }

    /** On a site with radio style 1, the radio channel's "点播" tab lists the playing live's programmes; 城市夜话 tapped there opens on its page. */
    public static Activity openRadioProgram() throws Exception {
        publishConfig("{\"radioChannelStyle\":1}");
        View root = openChannel("rft_guangbo");
        ((View) AppHost.findText(root, "点播").getParent()).performClick();
        AppHost.idleUntil(() -> AppHost.findText(root, "城市夜话") != null, 15);
        ((View) AppHost.findText(root, "城市夜话").getParent()).performClick();
        AppHost.idle(1);
        return AppHost.next();
    }

    /** A radio channel of a site with radio style 2 is the EEDuoS page (route /rft/rftEEDSFragment): the radio channels in a row, the first playing with its live program and its programs below; a program opens on demand, a link live its page, another channel plays. */
    @Test
    public void eedsRadioPagePlaysThePickedChannelAndOpensItsProgram() throws Exception {
        try {
            publishConfig("{\"radioChannelStyle\":2}");
            View root = openChannel("rft_guangbo");
            assertTrue(AppHost.find(root, com.dravator.basic.core.widget.media.XYTVPlayer.class).getPlayUrl().endsWith("live.m3u8"));
            assertNotNull("the playing channel's live program", AppHost.findText(root, "早间新闻"));
            assertEquals("only radio lives", null, AppHost.findText(root, "综合频道"));
            ((View) AppHost.findText(root, "城市夜话").getParent()).performClick();
            AppHost.idle(1);
            Intent onDemand = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("p-0001", onDemand.getStringExtra("programId"));
            AppHost.tap(AppHost.findText(root, "湖畔慢直播"));
            AppHost.idle(1);
            assertEquals("a link live's absolute address opens as it is", "https://live.example.com/room/lake", ((com.dravator.basic.dao.model.others.WebBean) shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getParcelableExtra("web_bean")).getUrl());
            RecyclerView channels = root.findViewById(com.dravator.basic.rft.R.id.channel_recyclerview);
            channels.scrollToPosition(channels.getAdapter().getItemCount() - 1);
            AppHost.idle(1);
            AppHost.tap(AppHost.findText(root, "融媒直播间"));
            AppHost.idle(1);
            assertTrue("a link live opens its page", ((com.dravator.basic.dao.model.others.WebBean) shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getParcelableExtra("web_bean")).getUrl().endsWith("pages/live.html?id=lv-0003"));
            channels.scrollToPosition(0);
            AppHost.idle(1);
            ((View) AppHost.findText(root, "交通广播 FM93.0").getParent()).performClick();
            AppHost.idleUntil(() -> AppHost.findText(root, "路况快报") != null && AppHost.findText(root, "城市夜话") == null, 15);
            assertNotNull("the picked channel's live program", AppHost.findText(root, "路况快报"));
            assertEquals("its programs replace the first channel's", null, AppHost.findText(root, "城市夜话"));
        } finally {
            publishConfig("");
        }
    }

    /** A past programme (回放) tapped in the AYW TV page's guide plays the server's replay on the page's player; the live row brings the live back. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the guide gets the room below the lives that the host's default small screen leaves it
    public void guideReplayPlaysOnThePageAndTheLiveRowReturns() throws Exception {
        try {
            publishConfig("{\"isTabRftSite\":true}");
            View root = openChannel("rft_dianshi");
            com.dravator.basic.core.widget.media.XYTVPlayer player = AppHost.find(root, com.dravator.basic.core.widget.media.XYTVPlayer.class);
            AppHost.findText(root, "节目单").performClick();
            AppHost.idle(2);
            EPGFragment guide = (EPGFragment) androidx.fragment.app.FragmentManager.findFragment(root).getChildFragmentManager()
                    .findFragmentById(com.dravator.basic.rft.R.id.fl_program);
            String yesterday = guide.dates.get(EPGFragment.DAYS - 2).date;
            guide.rvDate.scrollToPosition(EPGFragment.DAYS - 2);
            AppHost.idle(1);
            guide.rvDate.findViewHolderForAdapterPosition(EPGFragment.DAYS - 2).itemView.performClick();
            AppHost.idleUntil(() -> !guide.programs.isEmpty() && guide.programs.get(0).getId().contains(yesterday), 15);
            guide.rvProgram.scrollToPosition(0); // the list keeps today's scroll to the programme on air: the user scrolls up
            AppHost.idle(1);
            guide.rvProgram.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue("the programme's replay plays", player.getPlayUrl().endsWith("files/replay/t-0001-" + yesterday + "-0.m3u8"));
            guide.tvLive.performClick();
            AppHost.idleUntil(() -> guide.indexOfLive() >= 0, 15);
            AppHost.idle(1);
            guide.rvProgram.findViewHolderForAdapterPosition(guide.indexOfLive()).itemView.performClick();
            assertTrue("the live plays again", player.getPlayUrl().endsWith("files/live.m3u8"));
        } finally {
            publishConfig("");
        }
    }

    /** A TV channel of a tab-rft site is the AYW TV page (route /rft/rftAYWFragment): the first TV live plays with its live program; the program button shows its guide, more opens the live's page. */
    @Test
    public void aywTvPagePlaysTheLiveAndShowsItsGuide() throws Exception {
        try {
            publishConfig("{\"isTabRftSite\":true}");
            View root = openChannel("rft_dianshi");
            assertTrue(AppHost.find(root, com.dravator.basic.core.widget.media.XYTVPlayer.class).getPlayUrl().endsWith("live.m3u8"));
            assertNotNull("the playing live's program", AppHost.findText(root, "晚间新闻"));
            assertEquals("only TV lives", null, AppHost.findText(root, "新闻广播 FM101.8"));
            AppHost.findText(root, "节目单").performClick();
            AppHost.idle(3);
            assertNotNull("the guide's day", AppHost.findText(root, "今天"));
            EPGFragment guide = (EPGFragment) androidx.fragment.app.FragmentManager.findFragment(root).getChildFragmentManager()
                    .findFragmentById(com.dravator.basic.rft.R.id.fl_program);
            assertEquals("the server's programs of today", 5, guide.programs.size());
            root.findViewById(com.dravator.basic.rft.R.id.iv_more).performClick();
            AppHost.idle(1);
            NewsItemBean item = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("news_item");
            assertEquals("t-0001", item.getId());
            assertEquals(22, item.getContentType());
        } finally {
            publishConfig("");
        }
    }

    /** The media foot tab (served by the theme, one page per main_wemedia_type entry): 推荐 lists the accounts' articles; 关注, opened by a guest, lists those of the accounts the user has since signed in and followed. */
    @Test
    public void mediaTabPagesListHotAndFollowedArticles() throws Exception {
        new java.net.URL(AppHost.server() + "json/theme/foot/publish?index=4&name=" + java.net.URLEncoder.encode("媒体", "UTF-8") + "&tool=wemedia&wemedia=1").openStream().close();
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        AppHost.tap(AppHost.find(root, v -> v.getId() == com.dravator.basic.main.R.id.tv_foot_name && "媒体".contentEquals(((TextView) v).getText())));
        AppHost.idleUntil(() -> AppHost.findText(mediaPage(shell, 0), "政务服务大厅周末延时办公") != null, 15);
        assertNotNull("推荐: the accounts' articles", AppHost.findText(mediaPage(shell, 0), "政务服务大厅周末延时办公"));
        assertNotNull(AppHost.findText(mediaPage(shell, 0), "环线晚高峰临时管制"));
        View tabs = AppHost.find(root, v -> v.getId() == com.dravator.basic.main.R.id.magic_indicator_nav_middle && AppHost.findText(v, "关注") != null);
        AppHost.findText(tabs, "关注").performClick();
        ARouterUtils.openChannelByCode(shell, "meitihao");
        AppHost.idle(1);
        FragmentActivity channel = (FragmentActivity) AppHost.next();
        AppHost.idle(3);
        ((View) AppHost.findText(channel.getWindow().getDecorView(), "市政务发布").getParent()).performClick();
        AppHost.idle(1);
        Activity home = AppHost.next();
        AppHost.idle(3);
        TextView follow = home.findViewById(com.dravator.basic.subscribe.R.id.follow_btn);
        follow.performClick();
        AppHost.idle(2);
        signIn(AppHost.next());
        follow.performClick();
        AppHost.idleUntil(() -> "已关注".contentEquals(follow.getText()), 15);
        home.finish();
        channel.finish();
        AppHost.idleUntil(() -> AppHost.findText(mediaPage(shell, 1), "政务服务大厅周末延时办公") != null, 15);
        assertNotNull("关注: the followed account's articles", AppHost.findText(mediaPage(shell, 1), "政务服务大厅周末延时办公"));
        assertEquals("not those of an account the user doesn't follow", null, AppHost.findText(mediaPage(shell, 1), "环线晚高峰临时管制"));
    }

    /** The media foot tab's page of this type (0 推荐, 1 关注). */
    private static View mediaPage(FragmentActivity shell, int type) {
        return page(shell, f -> f instanceof SubscribeNewsFragment && ((SubscribeNewsFragment) f).type == type);
    }
}
