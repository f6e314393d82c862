/*
 * Robolectric tests that drive the app from its start through the shell's foot tabs, home
 * channels, article and video pages, comment lists, search, the channel edit page and channel
 * pages opened by code, and assert what the server's replies put on screen. The looper is paused,
 * so nothing runs until a step calls AppHost.idle or AppHost.idleUntil, and each helper idles
 * after its taps before it reads the next activity or view. The helpers build on each other:
 * scrollTo finds a row, tapRow taps it and returns the page it launched, read and readComments
 * wait for that page's data, and signIn takes the login page that a guest's action has just
 * opened. publish changes the site switches the app reads at its next start, so it must run before
 * AppHost.startApp, and each caller resets it in a finally block so later tests start on the
 * default site.
 */
package com.dravator.basic.news;

import static com.dravator.host.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.news.activity.ChannelEditActivity;
import com.dravator.basic.news.activity.FlashHotRankActivity;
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
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The news screens, reached from the app's start as the app routes to them, showing what the server stand-in sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsJobsTest {

    /** Taps the shell's foot tab of the given name. */
    private static void footTab(View root, String name) {
        // The id is checked before the cast, so the cast to TextView only runs on foot-name views;
        // the first view matching both id and text is tapped.
        tap(AppHost.find(root, v -> v.getId() == R.id.tv_foot_name && name.equals(((TextView) v).getText().toString())));
    }

    /** The title in the first list under root, scrolled down to it (a channel's header cards come first). */
    private static TextView scrollTo(View root, String title) throws Exception {
        // The list may not be attached when the shell first shows, so scrolling waits for a
        // RecyclerView to exist, with the bound of 10 used by every wait in these tests.
        AppHost.idleUntil(() -> AppHost.find(root, RecyclerView.class) != null, 10);
        RecyclerView list = AppHost.find(root, RecyclerView.class);
        // At most 60 steps of 300 pixels, about 18000 pixels in all, and the loop stops as soon as
        // a view with the title exists; a title that is never reached leaves findText's null as
        // the result.
        for (int i = 0; i < 60 && AppHost.findText(root, title) == null; i++) {
            list.scrollBy(0, 300);
            // One idle step lets the list lay out and bind the rows that the scroll brought into
            // view before the next search.
            AppHost.idle(1);
        }
        return AppHost.findText(root, title);
    }

    /** Taps the row showing the title and returns the screen it opens. */
    private static Activity tapRow(View root, String title) throws Exception {
        // The tap starts an activity that exists only after the looper runs, so AppHost.next is
        // read after the idle and not straight after the tap.
        tap(scrollTo(root, title));
        AppHost.idle(1);
        return AppHost.next();
    }

    /** The article page of the home channel's row with the title, once the server's reply shows. */
    private static NewsDetailActivity read(Activity shell, String title) throws Exception {
        // The cast assumes that a home-channel row opens the article page; a video or topic row
        // would throw here.
        NewsDetailActivity detail = (NewsDetailActivity) tapRow(shell.getWindow().getDecorView(), title);
        // articleDetail is set when the article reply arrives, so callers can read the title,
        // counts and selection states that are filled from it.
        AppHost.idleUntil(() -> detail.articleDetail != null, 10);
        return detail;
    }

    @Test
    public void newsDetailShowsArticleAndComments() throws Exception {
        NewsDetailActivity detail = read(AppHost.startApp(), "城市地铁三号线今日开通运营");
        // Comments arrive apart from the article, so the check on the comment list waits for its
        // adapter to hold at least one item.
        AppHost.idleUntil(() -> detail.commentAdapter.getItemCount() > 0, 10);
        assertEquals("城市地铁三号线今日开通运营", detail.tvTitle.getText().toString());
        // The body is loaded through loadDataWithBaseURL, and the shadow's last call gives the
        // HTML string that the page built from the reply.
        String page = shadowOf((android.webkit.WebView) detail.webView.getView()).getLastLoadDataWithBaseURL().data;
        // The page puts the title as an h3 heading before the reply's body text.
        assertTrue("the title heads the body", page.startsWith("<h3>城市地铁三号线今日开通运营</h3>"));
        assertTrue("the reply's text", page.contains("全长二十公里，设站十五座"));
        assertNotNull(AppHost.findText(detail.rvComment, "出行方便多了"));
    }

    @Test
    public void likeAndCollectAreKeptOnReopening() throws Exception {
        Activity shell = AppHost.startApp();
        NewsDetailActivity detail = read(shell, "冬季供暖全面启动");
        // The count is read before any tap, so it is the value the server sent for this article.
        assertEquals("the server's praise count", "5", detail.tvPraiseCount.getText().toString());
        // The first tap is made as a guest and opens the login page, which signIn then takes; the
        // second tap is the one that sends the praise.
        detail.ivPraise.performClick();
        AppHost.idle(1);
        signIn(); // a guest's praise asks him to sign in
        detail.ivPraise.performClick();
        detail.ivCollect.performClick();
        // Praise and collect each wait on a server reply, so the test waits for both selection
        // states instead of idling a fixed number of steps.
        AppHost.idleUntil(() -> detail.ivPraise.isSelected() && detail.ivCollect.isSelected(), 10);
        // Worked example: the server's 5 plus this user's one praise gives 6.
        assertEquals("the count follows the tap", "6", detail.tvPraiseCount.getText().toString());
        // Finishing the page returns to the shell, so read can scroll to and tap the same row
        // again.
        detail.finish();
        NewsDetailActivity again = read(shell, "冬季供暖全面启动");
        assertTrue("liked", again.ivPraise.isSelected());
        assertTrue("collected", again.ivCollect.isSelected());
        // The reopened page shows 6 from the server's fresh reply, which proves the praise was
        // stored and not only drawn locally.
        assertEquals("the server counts the like", "6", again.tvPraiseCount.getText().toString());
        // A second tap on collect reverses it, and the third reopening below checks that the
        // server kept the reversal.
        again.ivCollect.performClick();
        AppHost.idleUntil(() -> !again.ivCollect.isSelected(), 10);
        again.finish();
        assertFalse("a second tap un-collected it", read(shell, "冬季供暖全面启动").ivCollect.isSelected());
    }

    @Test
    public void aCommentPostedOnTheArticlePageIsCountedAndItsDeletionWaitsForTheServer() throws Exception {
        Activity shell = AppHost.startApp();
        NewsDetailActivity detail = read(shell, "城市地铁三号线今日开通运营");
        // The article starts with the single comment the server holds.
        assertEquals("1", detail.tvCommentCount.getText().toString());
        // As with praise, the first tap made as a guest opens the login page instead of the input.
        detail.findViewById(R.id.tv_write_comment).performClick();
        AppHost.idle(1);
        signIn(); // a guest's comment asks him to sign in
        detail.findViewById(R.id.tv_write_comment).performClick();
        comment("坐地铁上班快多了");
        AppHost.idleUntil(() -> AppHost.findText(detail.rvComment, "坐地铁上班快多了") != null, 10);
        assertNotNull(AppHost.findText(detail.rvComment, "坐地铁上班快多了"));
        // The count goes from 1 to 2 as soon as the posted comment shows.
        assertEquals("2", detail.tvCommentCount.getText().toString());
        tap(commentRow(detail.rvComment, "坐地铁上班快多了").findViewById(R.id.tv_comment_reply)); // one's own comment offers its deletion
        AppHost.idle(1);
        // The latest dialog is the one the reply button opened on one's own comment, and its
        // delete entry sends the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // This is read before any idle, so the row must still be in the list while the deletion
        // request has no answer yet.
        assertNotNull("the row stays until the server answers", AppHost.findText(detail.rvComment, "坐地铁上班快多了"));
        // idleUntil returns whether its condition came true within the bound, which is why it can
        // be asserted.
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(detail.rvComment, "坐地铁上班快多了") == null, 10));
        // Worked example: 2 after posting, minus the deleted comment, gives 1 again.
        assertEquals("1", detail.tvCommentCount.getText().toString());
        detail.finish();
        // readComments waits for the comment list to load, so the absence check below cannot pass
        // merely because nothing has loaded yet.
        NewsDetailActivity again = readComments(shell, "城市地铁三号线今日开通运营");
        assertEquals("the server deleted it", "1", again.tvCommentCount.getText().toString());
        assertNull(AppHost.findText(again.rvComment, "坐地铁上班快多了"));
    }

    /** Types the text into the comment input that the page has just opened and sends it. */
    private static void comment(String text) throws Exception {
        // The input dialog appears only after the looper runs the click that opened it.
        AppHost.idle(1);
        // When several shown dialogs hold the comment input, the loop keeps the last one it sees.
        Dialog input = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.et_comment) != null) input = d;
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        // The send button posts the text; callers wait for the result themselves.
        input.findViewById(R.id.tv_reply).performClick();
    }

    /** The video page of the 科技 channel's video row, once its comments show. */
    private static VideoDetailActivity video() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        // The channel titles come from a server reply, so the 科技 tab is waited for before it is
        // tapped.
        AppHost.idleUntil(() -> AppHost.findText(root.findViewById(R.id.magic_indicator_title), "科技") != null, 10);
        tap(AppHost.findText(root.findViewById(R.id.magic_indicator_title), "科技"));
        // The channel's list loads after the tab switch, so the video row is waited for before
        // tapRow scrolls to it.
        AppHost.idleUntil(() -> AppHost.findText(root, "视频：地铁三号线首日运营") != null, 10);
        VideoDetailActivity video = (VideoDetailActivity) tapRow(root, "视频：地铁三号线首日运营");
        // Returning only once comments show lets both video tests read the comment list and counts
        // at once.
        AppHost.idleUntil(() -> video.commentAdapter.getItemCount() > 0, 10);
        return video;
    }

    @Test
    public void videoDetailShowsTheVideoAndItsComments() throws Exception {
        VideoDetailActivity video = video();
        assertEquals("视频：地铁三号线首日运营", video.tvTitle.getText().toString());
        // The player's URL is the server's base address followed by the reply's file path, so it
        // proves the page used the reply's playUrl.
        assertEquals("the player has the reply's playUrl", AppHost.server() + "files/video/n-0007.mp4", video.videoPlayer.getPlayUrl());
        assertNotNull(AppHost.findText(video.rvComment, "画面很清楚"));
        assertEquals("the server's praise count", "3", video.tvPraiseCount.getText().toString());
        video.ivPraise.performClick();
        AppHost.idle(1);
        signIn(); // a guest's praise asks him to sign in
        // As on the article page, the guest's first praise only opened the login page; this tap
        // sends the praise, taking 3 to 4.
        video.ivPraise.performClick();
        AppHost.idleUntil(() -> video.ivPraise.isSelected(), 10);
        assertEquals("the count follows the tap", "4", video.tvPraiseCount.getText().toString());
    }

    @Test
    public void aVideosCommentIsPraisedAndAReplyShowsUnderItAndIsCounted() throws Exception {
        VideoDetailActivity video = video();
        // The video starts with the single comment the server holds; the reply added by
        // praiseAndReply takes the count to 2.
        assertEquals("1", video.tvCommentCount.getText().toString());
        praiseAndReply(video.rvComment, "画面很清楚", "拍得真清楚");
        assertEquals("2", video.tvCommentCount.getText().toString());
    }

    /** Taps the entry of the share sheet with this label. */
    private static void tapShareEntry(Dialog sheet, String label) throws InterruptedException {
        // The label is a text view inside an item, so the walk climbs parents until it reaches the
        // view that is a direct child of the sheet's RecyclerView, which takes the click.
        View entry = AppHost.findText(sheet.getWindow().getDecorView(), label);
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();
        // One idle step lets the entry's click run, so a caller can read the toast or clipboard
        // straight after.
        AppHost.idle(1);
    }

    @Test
    public void aVideoRowShowsItsPraisesAndItsShareSheetCopiesTheLinkAndTellsWhenASharesFails() throws Exception {
        // scrollTo returns the title view, and the walk up to the list's direct child gives the
        // whole row holding the praise and share buttons.
        View row = scrollTo(AppHost.startApp().getWindow().getDecorView(), "地铁三号线首日运营直击");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView praises = row.findViewById(R.id.tv_praise);
        // The praise count can be filled in after the row shows, so the test waits for the
        // server's 9 instead of reading it once.
        assertTrue("the server's praise count", AppHost.idleUntil(() -> "9".equals(praises.getText().toString()), 10));
        row.findViewById(R.id.tv_share).performClick();
        AppHost.idle(1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Each label must fit on one line, so the check is that getLineCount is 1.
        for (String label : new String[]{"朋友圈", "复制链接"}) {
            assertEquals(label + " on one line", 1, AppHost.findText(sheet.getWindow().getDecorView(), label).getLineCount());
        }
        tapShareEntry(sheet, "复制链接");
        // Copying the link shows a toast and puts the link on the clipboard; the clipboard text
        // must contain the row's news id.
        assertEquals("已复制", toast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) row.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("n-0103"));
        // The first sheet closed when its entry was tapped, so the share button is tapped again
        // for a fresh sheet.
        row.findViewById(R.id.tv_share).performClick();
        AppHost.idle(1);
        tapShareEntry(ShadowDialog.getLatestDialog(), "微信");
        // The WeChat entry's share fails in the test run, and the page shows this failure toast.
        assertEquals("the share service's failure", "分享失败", toast());
    }

    /** The text of the toast shown last (the app's toasts show it in their own view). */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // A toast with a custom view may be a TextView itself or hold one under the platform
        // message id, and both shapes are handled.
        return ((TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.message))).getText().toString();
    }

    /** The comments page that the article page's comment count opens, for the home channel's row with the title. */
    private static NewsCommentsActivity comments(String title) throws Exception {
        // The comment count on the article page opens the comments page, and the cast below
        // assumes that page is the next activity.
        read(AppHost.startApp(), title).tvCommentCount.performClick();
        AppHost.idle(1);
        return (NewsCommentsActivity) AppHost.next();
    }

    @Test
    public void commentsPageListsTheArticlesComments() throws Exception {
        NewsCommentsActivity comments = comments("城市地铁三号线今日开通运营");
        AppHost.idleUntil(() -> comments.commentAdapter.getItemCount() > 0, 10);
        // The title shows the article's comment count inside full-width parentheses; here the
        // server holds 1.
        assertEquals("the article's comment count", "评论（1）", comments.tvTitle.getText().toString());
        assertNotNull(AppHost.findText(comments.rvComment, "出行方便多了"));
    }

    @Test
    public void onTheCommentsPageAPraisedCommentsReplyIsCountedAndItsDeletionWaitsForTheServer() throws Exception {
        NewsCommentsActivity comments = comments("市民热线开通夜间服务");
        AppHost.idleUntil(() -> comments.commentAdapter.getItemCount() > 0, 10);
        // Worked example: the server holds 2 comments, and the reply praiseAndReply posts makes
        // the title read 评论（3）.
        praiseAndReply(comments.rvComment, "终于不用等到白天了", "我也常打");
        assertEquals("评论（3）", comments.tvTitle.getText().toString());
        // The reply shows as the user's name, a full-width colon and the text, and that exact text
        // is tapped.
        tap(AppHost.findText(comments.rvComment, "张三：我也常打")); // one's own reply offers its deletion
        AppHost.idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // This is read before any idle, so the reply must stay until the server answers the
        // deletion.
        assertNotNull("the reply stays until the server answers", AppHost.findText(comments.rvComment, "张三：我也常打"));
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(comments.rvComment, "张三：我也常打") == null, 10));
        // The deleted reply takes the title count from 3 back to 2.
        assertEquals("评论（2）", comments.tvTitle.getText().toString());
    }

    /** The article page of the home channel's row with the title, once its comments show. */
    private static NewsDetailActivity readComments(Activity shell, String title) throws Exception {
        NewsDetailActivity detail = read(shell, title);
        // Tests that check comments or their absence need the list loaded first, so this waits for
        // at least one item.
        AppHost.idleUntil(() -> detail.commentAdapter.getItemCount() > 0, 10);
        return detail;
    }

    /** The row of a page's comment with the text (its replies are in it). */
    private static View commentRow(RecyclerView comments, String text) {
        // findText finds the comment's text view; the walk climbs to the list's direct child so
        // the row's buttons and nested replies can be searched.
        View row = AppHost.findText(comments, text);
        while (row.getParent() != comments) row = (View) row.getParent();
        return row;
    }

    /**
     * On a page's comments: a guest's reply asks him to sign in, and so does his 赞, which sends no praise; then the
     * comment's 赞 shows the server's count of the praise, and a reply shows under the comment.
     */
    private static void praiseAndReply(RecyclerView comments, String comment, String reply) throws Exception {
        // The guest's first reply tap opens the login page, which the next line closes without
        // signing in.
        tap(commentRow(comments, comment).findViewById(R.id.tv_comment_reply));
        AppHost.idle(1);
        AppHost.next().findViewById(R.id.iv_close).performClick(); // the guest closes the login page
        // The row is looked up afresh after the login page closed instead of being held from
        // before it opened.
        TextView praise = commentRow(comments, comment).findViewById(R.id.tv_comment_praise);
        // The count before the guest's tap is kept so the test can show that the tap changed
        // nothing.
        String served = praise.getText().toString();
        tap(praise);
        // The guest's 赞 opens the login page; signIn takes it so the next tap is made signed in.
        AppHost.idle(1);
        signIn();
        assertEquals("the guest's 赞 sent no praise", served, praise.getText().toString());
        tap(praise);
        // The signed-in tap must end with the server's count of 1, which is waited for because the
        // count follows the reply.
        assertTrue("the server's count of the praise", AppHost.idleUntil(() -> "1".equals(praise.getText().toString()), 10));
        // Now signed in, the reply button opens the comment input dialog instead of the login
        // page.
        tap(commentRow(comments, comment).findViewById(R.id.tv_comment_reply));
        comment(reply);
        // A reply shows as the poster's name, a full-width colon and the text; it is first found
        // anywhere in the list, then checked to sit in its comment's row.
        assertTrue(AppHost.idleUntil(() -> AppHost.findText(comments, "张三：" + reply) != null, 10));
        assertNotNull("under its comment", AppHost.findText(commentRow(comments, comment), "张三：" + reply));
    }

    private static String firstComment(NewsDetailActivity detail) {
        // The cast assumes the adapter's first item is a comment bean, which holds once
        // readComments has seen items.
        return ((com.dravator.basic.dao.model.response.news.CommentBean) detail.commentAdapter.getItem(0)).getContent();
    }

    @Test
    public void sortingByHeatShowsItsNameClosesTheMenuAndPutsTheMostPraisedCommentFirst() throws Exception {
        NewsDetailActivity detail = readComments(AppHost.startApp(), "市民热线开通夜间服务");
        // The default order puts the newest comment first.
        assertEquals("the newest first", "终于不用等到白天了", firstComment(detail));
        tap(detail.tvSorting);
        // The sorting menu is a popup, so its options are looked up in the popup's content view
        // and not in the page.
        tap(AppHost.findText(detail.sortingPopup.getContentView(), "按热度排序"));
        // After the heat sort the most-praised comment comes first; the wait covers the re-sorted
        // reply.
        assertTrue(AppHost.idleUntil(() -> "夜班下班也能打".equals(firstComment(detail)), 10));
        assertEquals("按热度排序", detail.tvSorting.getText().toString());
        assertFalse("the menu closed", detail.sortingPopup.isShowing());
    }

    @Test
    public void aCommentsPraiseIsCountedAndAReplyShowsUnderItAndIsCountedOnReopening() throws Exception {
        Activity shell = AppHost.startApp();
        NewsDetailActivity detail = readComments(shell, "市民热线开通夜间服务");
        // The article starts with 2 comments, and the reply posted below makes 3.
        assertEquals("2", detail.tvCommentCount.getText().toString());
        praiseAndReply(detail.rvComment, "终于不用等到白天了", "同感");
        assertEquals("3", detail.tvCommentCount.getText().toString());
        detail.finish();
        NewsDetailActivity again = readComments(shell, "市民热线开通夜间服务");
        assertEquals("the reply is counted", "3", again.tvCommentCount.getText().toString());
        // A reopened page loads its replies with its comments, so the reply text is waited for
        // before the row is searched.
        AppHost.idleUntil(() -> AppHost.findText(again.rvComment, "张三：同感") != null, 10);
        View row = commentRow(again.rvComment, "终于不用等到白天了");
        assertNotNull("the reply is kept under its comment", AppHost.findText(row, "张三：同感"));
        // The praise count of 1 comes back from the server on reopening, so it was stored.
        assertEquals("the praise is kept", "1", ((TextView) row.findViewById(R.id.tv_comment_praise)).getText().toString());
    }

    @Test
    public void theChosenFontSizeSizesTheArticlesText() throws Exception {
        View root = MeJobsTest.openMeTab();
        // The size setting is reached from the Me tab's 字体大小 row by helpers of the Me tests.
        Activity size = MeJobsTest.click(MeJobsTest.row(AppHost.findText(root, "字体大小")));
        ((com.dravator.basic.common.widget.RangeBar) size.findViewById(R.id.rangeBar)).setThumbIndices(3);
        // The choice must be saved by the time the page closes, since the article opened next
        // reads it.
        size.finish();
        footTab(root, "首页");
        AppHost.idleUntil(() -> AppHost.findText(root, "城市地铁三号线今日开通运营") != null, 10);
        NewsDetailActivity detail = (NewsDetailActivity) tapRow(root, "城市地铁三号线今日开通运营");
        // The largest of the four sizes maps to a WebView text zoom of 140 percent.
        assertEquals("the largest of the four sizes", 140, detail.webView.getSettings().getTextZoom());
    }

    /** The home tab's channel edit page, opened by the title bar's add-channel button, once it lists the channels. */
    private static Activity editChannels(MainFragment home) throws Exception {
        // The add-channel button sits in the home tab's title bar, so it is found in the home
        // fragment's view.
        tap(home.requireView().findViewById(R.id.iv_add_channel));
        AppHost.idle(1);
        Activity edit = AppHost.next();
        assertTrue(edit instanceof ChannelEditActivity);
        // The edit page fills its channels from a reply, so it is returned only once 科技 shows.
        AppHost.idleUntil(() -> AppHost.findText(edit.getWindow().getDecorView(), "科技") != null, 10);
        return edit;
    }

    /** The home tab of the started shell. */
    private static MainFragment home(FragmentActivity shell) {
        // Only the shell's top-level fragments are scanned; the result is null if none of them is
        // the home tab.
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        return null;
    }

    /** Hands the closed edit page's result to the shell, as the system does. */
    private static void closed(FragmentActivity shell, Activity edit) throws Exception {
        // Robolectric's shadow hands the shell the result code and data the edit page set, matched
        // by the intent that started the edit page.
        shadowOf(shell).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.idle(1);
    }

    @Test
    public void channelPickedOnTheEditPageShowsOnTheHomeTab() throws Exception {
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        MainFragment home = home(shell);
        Activity edit = editChannels(home);
        // Tapping a subscribed channel picks it, and the page then finishes by itself.
        AppHost.findText(edit.getWindow().getDecorView(), "科技").performClick();
        AppHost.idle(1);
        assertTrue("picking a channel closes the page", edit.isFinishing());
        closed(shell, edit);
        View root = home.requireView();
        // The pager's current item is 2, the position of the picked 科技 channel on the home tab.
        assertEquals("the home tab shows the picked channel", 2, AppHost.find(root, ViewPager.class).getCurrentItem());
        // The picked channel's list loads after the switch, so its video row is waited for.
        AppHost.idleUntil(() -> AppHost.findText(root, "视频：地铁三号线首日运营") != null, 10);
        assertNotNull("the tech channel's news", AppHost.findText(root, "视频：地铁三号线首日运营"));
    }

    @Test
    public void channelAddedOnTheEditPageShowsOnTheHomeTab() throws Exception {
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        MainFragment home = home(shell);
        View titles = home.requireView().findViewById(R.id.magic_indicator_title);
        // The server lists 体育 as unsubscribed, so it is absent from the home tab's titles at
        // first.
        assertNull("the server's unsubscribed channel is not on the home tab", AppHost.findText(titles, "体育"));
        Activity edit = editChannels(home);
        // Tapping an unsubscribed channel moves it into the subscribed ones without closing the
        // page.
        AppHost.findText(edit.getWindow().getDecorView(), "体育").performClick(); // "+ 体育" among the other channels
        AppHost.idle(1);
        // Tapping the toolbar closes the edit page, and the new channel set is handed back through
        // its result.
        tap(edit.findViewById(R.id.toolbar));
        closed(shell, edit);
        // The home tab rebuilds its titles from the result, so the added channel is waited for.
        AppHost.idleUntil(() -> AppHost.findText(home.requireView().findViewById(R.id.magic_indicator_title), "体育") != null, 10);
        assertNotNull("the added channel is on the home tab", AppHost.findText(home.requireView().findViewById(R.id.magic_indicator_title), "体育"));
    }

    @Test
    public void searchSaysWhenNothingMatchesAndEndsItsLoadingState() throws Exception {
        // the server's theme puts a search button on the home tab's title bar
        new URL(AppHost.server() + "json/theme/tool/publish?tool=search&name=" + URLEncoder.encode("搜索", "UTF-8")).openStream().close();
        // The search button is found by its content description, which the theme published above
        // sets.
        tap(AppHost.find(AppHost.startApp().getWindow().getDecorView(), v -> "搜索".contentEquals(String.valueOf(v.getContentDescription()))));
        AppHost.idle(1);
        Activity search = AppHost.next();
        View page = search.getWindow().getDecorView();
        // Worked cases: the first word matches nothing and must show the empty-state text; the
        // second matches and must show the article.
        for (String word : new String[] {"火星", "地铁"}) {
            ((TextView) search.findViewById(R.id.et_search)).setText(word);
            // Two idle steps let the input's text change run before the search is pressed.
            AppHost.idle(2);
            search.findViewById(R.id.tv_search).performClick();
            String shown = word.equals("火星") ? "没有找到相关内容" : "城市地铁三号线今日开通运营";
            // The result pager appears only after a search has run, so the wait checks that it
            // exists before searching it.
            AppHost.idleUntil(() -> page.findViewById(R.id.view_pager) != null && AppHost.findText(page.findViewById(R.id.view_pager), shown) != null, 10);
            assertTrue(word, AppHost.findText(page.findViewById(R.id.view_pager), shown).isShown());
        }
        View results = page.findViewById(R.id.view_pager);
        // After both searches the pager must not still show the loading text.
        assertNull("the loading state has ended", AppHost.findText(results, "加载中…"));
    }

    @Test
    public void topicItemOpensTheTopicPage() throws Exception {
        // A topic row opens the topic page, and the cast fails if another page opens.
        View page = ((SpecialActivity) tapRow(AppHost.startApp().getWindow().getDecorView(), "专题：城市更新进行时")).getWindow().getDecorView();
        // the topic's channels (topics.json), each over its news
        AppHost.idleUntil(() -> AppHost.findText(page, "民生服务") != null, 10);
        assertNotNull(AppHost.findText(page, "交通出行"));
        assertNotNull(AppHost.findText(page, "地铁夜间加开班次"));
        assertNotNull(AppHost.findText(page, "图书馆延长周末开放时间"));
    }

    @Test
    public void signedInUserPostsACommentThatTheListShows() throws Exception {
        NewsCommentsActivity comments = comments("冬季供暖全面启动");
        // The guest's first tap opens the login page; after signIn the same tap opens the comment
        // input.
        comments.findViewById(R.id.tv_write_comment).performClick();
        AppHost.idle(1);
        signIn(); // a guest's comment asks him to sign in
        comments.findViewById(R.id.tv_write_comment).performClick();
        comment("供暖很及时");
        AppHost.idleUntil(() -> AppHost.findText(comments.rvComment, "供暖很及时") != null, 10);
        assertNotNull(AppHost.findText(comments.rvComment, "供暖很及时"));
        // The posted comment shows with the signed-in user's name.
        assertNotNull(AppHost.findText(comments.rvComment, "张三"));
    }

    /** Signs in on the login page the app has just opened. */
    private static void signIn() throws Exception {
        // The login page must be the next activity, so callers call this straight after the guest
        // action that opened it.
        Activity login = AppHost.next();
        MeJobsTest.tapSignIn(login, "13800000001", "pass1001");
        // The login page finishes once sign-in succeeds, and that is the wait's signal.
        AppHost.idleUntil(login::isFinishing, 10);
    }

    @Test
    public void signedInUserSeesTheFrequentServicesAboveTheNews() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        // The home list is waited for before switching tabs, so the later search on the home tab
        // is not of a page still loading.
        AppHost.idleUntil(() -> AppHost.findText(root, "冬季供暖全面启动") != null, 10);
        footTab(root, "我的");
        AppHost.idle(2);
        // The guest's name on the Me tab opens the login page, which signIn then takes.
        root.findViewById(R.id.tv_username).performClick(); // a guest's name asks him to sign in
        AppHost.idle(1);
        signIn();
        footTab(root, "首页");
        // The frequent services show above the news only after sign-in, and the wait covers their
        // loading.
        AppHost.idleUntil(() -> AppHost.findText(root, "公积金查询") != null, 10);
        assertNotNull(AppHost.findText(root, "违章查询"));
        assertNotNull(AppHost.findText(root, "更多"));
    }

    /** The channel's page, opened by its code as the app's links open one, once its list shows the given title. */
    private static Fragment channel(String code, String title) throws Exception {
        // The app's shell is started first, then the channel is opened by its code the way the
        // app's links open one.
        ARouterUtils.openChannelByCode(AppHost.startApp(), code);
        AppHost.idle(2);
        FragmentActivity page = (FragmentActivity) AppHost.next();
        AppHost.idleUntil(() -> AppHost.findText(page.getWindow().getDecorView(), title) != null, 10);
        // The channel's fragment sits in the page's content container, and callers cast it to the
        // type they expect.
        return page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void localChannelShowsItsPlaceAndItsNews() throws Exception {
        View root = channel("local", "新城区菜市场开业").requireView();
        assertNotNull(AppHost.findText(root, "新城区菜市场开业"));
        // The local channel shows its name as its place.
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
        // The class is compared by simple name, the only reference to that fragment type in these
        // tests.
        assertEquals("NxwJuJiaoNewsFragment", page.getClass().getSimpleName());
        assertNotNull(AppHost.findText(page.requireView(), "聚焦：城市更新项目集中开工"));
    }

    @Test
    public void twentyFourHoursChannelListsTheNewestNewsFirst() throws Exception {
        NewsFragment page = (NewsFragment) channel("xinhua_24_1_temp", "老街夜市开张");
        List<String> times = new java.util.ArrayList<>();
        // Only news items are kept, since the adapter's data may also hold header cards of other
        // types.
        for (Object item : page.adapter.getData()) if (item instanceof NewsItemBean) times.add(((NewsItemBean) item).getPublishTime());
        List<String> newestFirst = new java.util.ArrayList<>(times);
        // The times are sorted as strings, so the check is reverse lexical order of the
        // publish-time text.
        newestFirst.sort(java.util.Comparator.reverseOrder());
        // More than one item is required, because a list of zero or one is always in order.
        assertTrue("the channel lists news", times.size() > 1);
        assertEquals("by publish time, newest first", newestFirst, times);
    }

    @Test
    public void recommendChannelShowsTheFeedAndHowManyItWas() throws Exception {
        Fragment page = channel("tuijian", "老街夜市开张");
        assertNotNull(AppHost.findText(page.requireView(), "老街夜市开张"));
        int shown = ((RecommendNewsFragment) page).adapter.getData().size();
        // The tip must state the number of items the adapter holds, so the count is read from the
        // adapter and not fixed.
        assertEquals("刷新完成，新闻客户端为您推荐了" + shown + "条内容", AppHost.find(page.requireView(), RecommendSmartRefreshLayout.class).tips);
    }

    @Test
    public void liveChannelShowsItsLivesAndOpensTheLivesOnAir() throws Exception {
        View root = channel("zhibo", "秋季运动会开幕式回放").requireView();
        // The preview shows in the channel's header, but it is not on air.
        assertNotNull("a preview in the header", AppHost.findText(root, "两会特别报道直播预告"));
        // The on-air count opens the list of the lives now on air.
        TextView onAir = root.findViewById(R.id.tv_on_live_count);
        onAir.performClick();
        AppHost.idle(1);
        Activity list = AppHost.next();
        assertEquals(LiveOnListActivity.class, list.getClass());
        AppHost.idleUntil(() -> AppHost.findText(list.getWindow().getDecorView(), "老字号糕点铺探店") != null, 10);
        assertNotNull(AppHost.findText(list.getWindow().getDecorView(), "城市消防演练直播"));
        // The on-air list holds the broadcasting lives and leaves out the preview.
        assertNull("a preview is not on air", AppHost.findText(list.getWindow().getDecorView(), "两会特别报道直播预告"));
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
        // The week strip is the RecyclerView whose adapter is the page's week adapter, since the
        // page holds more than one list.
        RecyclerView week = (RecyclerView) AppHost.find(page.requireView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == page.weekAdapter);
        // Position 6 is the last of the week's seven days, and the existing comment below names it
        // as today.
        week.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The tapped day's reply replaces the list, so the earlier day's title is waited to
        // disappear.
        AppHost.idleUntil(() -> AppHost.findText(page.requireView(), "周末市集开市") == null, 10);
        // today: the server has no news of the channel published today
        assertNull(AppHost.findText(page.requireView(), "周末市集开市"));
    }

    @Test
    public void instantHotRankListsTheChannelsNewsByRank() throws Exception {
        View root = AppHost.startApp().getWindow().getDecorView();
        // The local tab's sub-channel list holds the 热榜 entry that opens the hot rank page.
        footTab(root, "本地");
        // the local channel's 热榜 sub-channel links to the head channel's rank (innerModule:65)
        AppHost.idleUntil(() -> AppHost.findText(root, "热榜") != null, 10);
        tap(AppHost.findText(root, "热榜"));
        AppHost.idle(1);
        Activity rank = AppHost.next();
        assertTrue(rank instanceof FlashHotRankActivity);
        View page = rank.getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(page, "冬季供暖全面启动") != null, 10);
        assertNotNull(AppHost.findText(page, "即时热榜"));
        // Rank views are found by id and by their text, so the third and fourth places are told
        // apart.
        TextView third = (TextView) AppHost.find(page, v -> v.getId() == R.id.tv_rank && "3".equals(((TextView) v).getText().toString()));
        TextView fourth = (TextView) AppHost.find(page, v -> v.getId() == R.id.tv_rank && "4".equals(((TextView) v).getText().toString()));
        // Worked example: rank 3 is among the top three and takes the first colour, while rank 4
        // takes the second.
        assertEquals("the top three ranks have their own colour", rank.getColor(R.color.color_yellow_ff5d00), third.getCurrentTextColor());
        assertEquals(rank.getColor(R.color.color_yellow_ffa828), fourth.getCurrentTextColor());
    }

    @Test
    public void topicFootTabListsTheTopics() throws Exception {
        // the server's theme serves a topic tab in place of the last one (the app fetches its theme at the start)
        new URL(AppHost.server() + "json/theme/foot/publish?index=4&name=" + URLEncoder.encode("专题", "UTF-8") + "&tool=topic&tpl=").openStream().close();
        // The shell is started after the publish call, since the app reads the theme at its start.
        View root = AppHost.startApp().getWindow().getDecorView();
        footTab(root, "专题");
        AppHost.idleUntil(() -> AppHost.findText(root, "专题：城市更新进行时") != null, 10);
        assertNotNull(AppHost.findText(root, "专题：城市更新进行时"));
        // The topic tab shows topics and not the home news.
        assertNull(AppHost.findText(root, "冬季供暖全面启动"));
    }

    /** Publishes the site's feature switches for the next start; null takes them away. */
    private static void publish(String config) throws Exception {
        // The server is started before the request, since this can run before any startApp.
        AppHost.startServer();
        // A null config sends no query, which removes the published switches.
        String query = config == null ? "" : "?config=" + URLEncoder.encode(config, "UTF-8");
        try (InputStream in = new URL(AppHost.server() + "json/config/publish" + query).openStream()) {
            // Reading the whole reply ensures the server has handled the request before the next
            // start reads the config.
            in.readAllBytes();
        }
    }

    /** The news titles that a channel page lists. */
    private static List<String> titles(NewsFragment page) {
        List<String> titles = new java.util.ArrayList<>();
        // Only news items are collected, since the adapter may also hold other item types.
        for (Object item : page.adapter.getData()) if (item instanceof NewsItemBean) titles.add(((NewsItemBean) item).getTitle());
        return titles;
    }

    /** The page of the type that lists the title, among the fragments and their children. */
    private static NewsFragment listing(FragmentManager manager, Class<? extends NewsFragment> type, String title) {
        for (Fragment f : manager.getFragments()) {
            // The search is depth first: each fragment is checked, and if it is not a match its
            // child fragments are searched before the next sibling.
            NewsFragment found = type.isInstance(f) && titles((NewsFragment) f).contains(title) ? (NewsFragment) f : listing(f.getChildFragmentManager(), type, title);
            if (found != null) return found;
        }
        // null means no fragment at any depth lists the title.
        return null;
    }

    /** The home channel's page of the given type on a site with the given switch, once it lists the channel's news. */
    private static NewsFragment homeOfSite(String config, Class<? extends NewsFragment> type) throws Exception {
        // The switch is published before the shell starts, since the app reads it at the start.
        publish(config);
        try {
            FragmentActivity shell = (FragmentActivity) AppHost.startApp();
            // The wait and the return both run the same recursive search, because the page exists
            // only once its list has loaded.
            AppHost.idleUntil(() -> listing(shell.getSupportFragmentManager(), type, "冬季供暖全面启动") != null, 10);
            return listing(shell.getSupportFragmentManager(), type, "冬季供暖全面启动");
        } finally {
            // The finally block resets the switches even when the wait or the start fails, so
            // later tests start on the default site.
            publish(null);
        }
    }

    @Test
    public void altFirstNewsSiteListsTheHomeNews() throws Exception {
        // A non-null result shows that a page of that type lists the home news on this site.
        assertNotNull(homeOfSite("{\"isAltFirstNewsSite\":true}", FirstAQNewsFragment.class));
    }

    @Test
    public void otherFirstNewsSiteListsTheHomeNews() throws Exception {
        List<String> titles = titles(homeOfSite("{\"isOtherFirstNewsSite\":true}", SGYFirstNewsFragment.class));
        // Worked example: the site shows a banner and then exactly the channel's first three news
        // items.
        assertEquals("below a banner the page shows the channel's first three news", 3, titles.size());
        assertTrue(titles.contains("冬季供暖全面启动"));
    }

    /** The channel's page on a site with the given switch, once it lists the given title. */
    private static Fragment channelOfSite(String config, String code, String title) throws Exception {
        // The publish and reset wrap channel the same way homeOfSite wraps the home tab.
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
        // The local channel also lists its areas, among them 县区.
        assertNotNull(AppHost.findText(page.requireView(), "县区"));
    }

    @Test
    public void homeTabSitesBankChannelListsItsNews() throws Exception {
        Fragment page = channelOfSite("{\"isHomeTabSite\":true}", "jrcs", "银行网点延长营业时间");
        // The bank channel's page is of the type that this site switch selects.
        assertTrue(page instanceof GzBankFragment);
        assertNotNull(AppHost.findText(page.requireView(), "银行网点延长营业时间"));
    }

    @Test
    public void govAffairsChannelShowsTheServiceShortcutsOfItsFixedAddress() throws Exception {
        // the page asks a fixed *.example address for its shortcuts; the app's server setting sends it to the stand-in
        View root = channel("policy", "冬季出行指南发布").requireView();
        AppHost.idleUntil(() -> AppHost.findText(root, "公积金提取") != null, 10);
        assertNotNull(AppHost.findText(root, "社保查询"));
        assertNotNull(AppHost.findText(root, "公积金提取"));
    }

    @Test
    public void customRatioChannelListsItsNewsUnderItsName() throws Exception {
        Activity shell = AppHost.startApp();
        // The page opens from the shell by the channel's code.
        ARouterUtils.openChannelByCode(shell, "dzbl_16_9");
        AppHost.idle(2);
        View root = AppHost.next().getWindow().getDecorView();
        AppHost.idleUntil(() -> AppHost.findText(root, "航拍新城区夜景") != null, 10);
        assertNotNull(AppHost.findText(root, "航拍新城区夜景"));
        // The channel's name shows above its news.
        assertNotNull("the channel's name above its news", AppHost.findText(root, "图说"));
    }

    @Test
    public void partyChannelPagesTheRecommendedNewsNewestFirst() throws Exception {
        com.dravator.basic.news.fragment.PartyFragment page = (com.dravator.basic.news.fragment.PartyFragment) channel("dangjian", "老街夜市开张");
        // the user pulls up at the list's end until the list has no more
        for (int i = 0; i < 5; i++) {
            // The count is taken before loading more, so the wait below can tell when a new page
            // arrived.
            int listed = page.adapter.getData().size();
            page.recyclerView.scrollToPosition(listed - 1);
            // autoLoadMore returns false when it will not start a load, which ends the loop before
            // the fifth round.
            if (!page.refreshLayout.autoLoadMore()) break;
            // Both conditions are needed: new items in the list and the load having ended, so the
            // next round starts from a settled list.
            AppHost.idleUntil(() -> page.adapter.getData().size() > listed && !page.refreshLayout.isLoading(), 10);
        }
        List<String> ids = new java.util.ArrayList<>(), times = new java.util.ArrayList<>();
        for (Object item : page.adapter.getData()) {
            // Every adapter item is cast to a news bean, so this page's data holds news only.
            ids.add(((NewsItemBean) item).getId());
            times.add(((NewsItemBean) item).getPublishTime());
        }
        List<String> newestFirst = new java.util.ArrayList<>(times);
        newestFirst.sort(java.util.Comparator.reverseOrder());
        // More than 20 items means at least one page beyond the first was loaded.
        assertTrue("pages past the first 20", ids.size() > 20);
        assertNotNull("the list has reached its end", AppHost.findText(page.requireView(), "没有更多数据了"));
        // Worked example: 25 ids with one repeated give a set of 24, so the sizes differ and the
        // check fails.
        assertEquals("each news once", ids.size(), new java.util.HashSet<>(ids).size());
        // As in the 24-hour test, the order is checked on the publish-time text, newest first.
        assertEquals("by publish time, newest first", newestFirst, times);
    }

    @Test
    public void videoFootTabListsTheVideos() throws Exception {
        // the server's theme serves a video tab in place of the last one (the app fetches its theme at the start)
        new URL(AppHost.server() + "json/theme/foot/publish?index=4&name=" + URLEncoder.encode("视频", "UTF-8") + "&tool=video&tpl=").openStream().close();
        // The shell is started after the publish call, so the theme's video tab is in place.
        View root = AppHost.startApp().getWindow().getDecorView();
        footTab(root, "视频");
        AppHost.idleUntil(() -> AppHost.findText(root, "老街夜市开张") != null, 10);
        assertNotNull(AppHost.findText(root, "老街夜市开张"));
        assertNotNull(AppHost.findText(root, "视频：地铁三号线首日运营"));
        // The video tab lists only items with a video, so a plain article is absent.
        assertNull("no article without a video", AppHost.findText(root, "冬季供暖全面启动"));
    }
    @Test
    public void firstFocusChannelShowsItsCarouselAndNews() throws Exception {
        FirstFocusFragment page = (FirstFocusFragment) channel("cankaodygz", "关注：跨江大桥合龙");
        // The carousel is filled after the page shows, so it is waited for to have children before
        // it is read.
        AppHost.idleUntil(() -> page.focusPager != null && page.focusPager.getChildCount() > 0, 10);
        assertEquals("the channel's carousel items", 2, page.focusPager.getAdapter().getCount());
        // Tapping the carousel's first item opens the article page.
        page.focusPager.getChildAt(0).performClick();
        Activity detail = AppHost.next();
        assertTrue(detail instanceof NewsDetailActivity);
    }
    @Test
    public void childChannelS4ListsTheChildChannels() throws Exception {
        View root = channel("child_channel_s4_bendi", "城区").requireView();
        // The child channel entries show by name, and 县区 is one of them.
        assertNotNull(AppHost.findText(root, "县区"));
        ((View) AppHost.findText(root, "县区").getParent()).performClick();
        Activity page = AppHost.next();
        // The class is checked by its name because the tests do not import it.
        assertEquals("the child channel's page", "com.dravator.basic.main.activity.NewsActivity", page.getClass().getName());
    }
    @Test
    public void askPoliticsChannelShowsItsChildChannelsAboveItsNews() throws Exception {
        ZZGYAskPoliticsFragment page = (ZZGYAskPoliticsFragment) channel("zzgy_askgovernment", "部门回复：背街小巷路灯本月修复");
        // The child-channel row fills after the page shows, so it is waited for to have children.
        AppHost.idleUntil(() -> page.midNav != null && page.midNav.getChildCount() > 0, 10);
        // The first child channel is 我要问政, read from the row's adapter data.
        assertEquals("我要问政", page.midNavAdapter.getData().get(0).getName());
        // Tapping the first child channel opens that channel's page.
        page.midNav.getChildAt(0).performClick();
        Activity child = AppHost.next();
        assertEquals("the child channel's page", "com.dravator.basic.main.activity.NewsActivity", child.getClass().getName());
    }
}
