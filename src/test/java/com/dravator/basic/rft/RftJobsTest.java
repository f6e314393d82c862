package com.dravator.basic.rft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dravator.basic.subscribe.SubscribeRftJobsTest.openChannel;
import static com.dravator.basic.subscribe.SubscribeRftJobsTest.openRadioProgram;
import static com.dravator.basic.subscribe.SubscribeRftJobsTest.publishConfig;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.rft.adapter.RtfRadioChannelListAdapter;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RtfBroadcastFragment;
import com.dravator.basic.rft.widget.OnDemandListDialog;
import com.dravator.host.AppHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The radio/TV pages' jobs, reached from the app's start as the user reaches them, on the server stand-in's lives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RftJobsTest {

    /** A finger's tap on the middle of the view: the window hands it to whatever lies on top there. */
    private static void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle(1);
    }

    /** The live page of a radio live tapped in the broadcast list, once its channel tabs are set. */
    private static RftLiveDetailActivity openRadioLive(View list, String name) throws Exception {
        AppHost.tap(AppHost.findText(list, name));
        AppHost.idle(1);
        RftLiveDetailActivity page = (RftLiveDetailActivity) AppHost.next();
        AppHost.idleUntil(() -> page.viewBinding.magicIndicator.getNavigator() != null, 15);
        return page;
    }

    /** Opens the on-demand page's 节目列表 once its episodes show; returns the list dialog's view. */
    private static View openProgramList(RtfRadioVodDetailActivity page) throws Exception {
        AppHost.idle(2);
        page.findViewById(R.id.tv_program_list).performClick();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "老街的故事") != null, 15);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The radio on-demand page (点播 → 城市夜话 on the listen-to-radio page): the programme's name shows, and its title bar takes the taps over the programme page that lies under it. */
    @Test
    public void radioOnDemandTitleBarTakesTapsAndNamesTheProgramme() throws Exception {
        try {
            RtfRadioVodDetailActivity page = (RtfRadioVodDetailActivity) openRadioProgram();
            View view = page.getWindow().getDecorView();
            AppHost.idleUntil(() -> AppHost.findText(view, "城市夜话") != null, 15);
            assertNotNull("the programme's name", AppHost.findText(view, "城市夜话"));
            touch(AppHost.findText(page.findViewById(R.id.tl_tabs), "互动"));
            assertEquals("the bar's 互动 shows the chat", 1, page.getViewPage().getCurrentItem());
            touch(page.findViewById(R.id.iv_back));
            assertTrue("the bar's back closes the page", page.isFinishing());
        } finally {
            publishConfig("");
        }
    }

    /** The radio on-demand page's share shares the episode playing (老街的故事, tapped in its 节目列表), not the programme. */
    @Test
    public void radioOnDemandShareSharesThePlayingEpisode() throws Exception {
        try {
            RtfRadioVodDetailActivity page = (RtfRadioVodDetailActivity) openRadioProgram();
            AppHost.tap(AppHost.findText(openProgramList(page), "老街的故事"));
            AppHost.idle(2);
            page.findViewById(R.id.iv_share).performClick();
            AppHost.idle(1);
            ShareInfo shared = ShareUtil.getInstance().shareInfo;
            assertEquals("老街的故事", shared.getShareTitle());
            assertTrue("the episode's address", shared.getShareUrl().endsWith("share/vod/v-0003"));
        } finally {
            publishConfig("");
        }
    }

    /** The listen-to-radio page: a link live (the server's 融媒直播间), its name readable in the channel row, opens its page when tapped, and the channel playing plays on. */
    @Test
    public void listenerRadioLinkLiveOpensItsPage() throws Exception {
        try {
            publishConfig("{\"radioChannelStyle\":1}");
            View root = openChannel("rft_guangbo");
            XYRadioPlayer player = AppHost.find(root, XYRadioPlayer.class);
            RecyclerView row = (RecyclerView) AppHost.find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof RtfRadioChannelListAdapter);
            row.scrollToPosition(row.getAdapter().getItemCount() - 1);
            AppHost.idle(1);
            assertTrue("its name reads dark on the light row", Color.luminance(AppHost.findText(root, "融媒直播间").getCurrentTextColor()) < 0.5f);
            AppHost.tap(AppHost.findText(root, "融媒直播间"));
            AppHost.idle(1);
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("its page opens", ((WebBean) web.getParcelableExtra("web_bean")).getUrl().endsWith("pages/live.html?id=lv-0003"));
            assertEquals("新闻广播 FM101.8", player.getPlayTitle());
        } finally {
            publishConfig("");
        }
    }

    /** The live page's guide (a radio live of the broadcast list whose recordings are kept): its week's days side by side; a past programme replays on the page's player, the live row brings the live back. */
    @Test
    public void livePageGuideReplaysPastProgrammesAndReturnsToTheLive() throws Exception {
        RftLiveDetailActivity page = openRadioLive(openChannel("rft_zhibo"), "新闻广播 FM101.8");
        FragmentManager fragments = page.getSupportFragmentManager();
        EPGFragment guide = (EPGFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof EPGFragment && "r-0001".equals(((EPGFragment) f).liveId)).findFirst().get();
        AppHost.idleUntil(() -> !guide.programs.isEmpty(), 15);
        assertTrue("the week's days side by side", guide.rvDate.getChildCount() > 2);
        String yesterday = guide.dates.get(EPGFragment.DAYS - 2).date;
        guide.rvDate.scrollToPosition(EPGFragment.DAYS - 2);
        AppHost.idle(1);
        guide.rvDate.findViewHolderForAdapterPosition(EPGFragment.DAYS - 2).itemView.performClick();
        AppHost.idleUntil(() -> !guide.programs.isEmpty() && guide.programs.get(0).getId().contains(yesterday), 15);
        guide.rvProgram.scrollToPosition(0);
        AppHost.idle(1);
        guide.rvProgram.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("the programme's replay plays", page.viewBinding.videoView.getPlayUrl().endsWith("files/replay/r-0001-" + yesterday + "-0.m3u8"));
        guide.tvLive.performClick();
        AppHost.idleUntil(() -> guide.indexOfLive() >= 0, 15);
        AppHost.idle(1);
        guide.rvProgram.findViewHolderForAdapterPosition(guide.indexOfLive()).itemView.performClick();
        assertTrue("the live plays again", page.viewBinding.videoView.getPlayUrl().endsWith("files/live.m3u8"));
    }

    /** The live page's channel tabs: the one named alone in the selected look (bold). */
    private static void assertChannelTabMarked(RftLiveDetailActivity page, String name) {
        for (String channel : new String[]{"新闻广播 FM101.8", "交通广播 FM93.0"}) {
            TextView tab = AppHost.findText(page.viewBinding.magicIndicator, channel);
            assertEquals(channel + " bold", channel.equals(name), tab.getPaint().isFakeBoldText());
        }
    }

    /** The broadcast list is light by day; on the live page the opened live's channel tab alone is marked, and a tapped one alone then; a link live (the server's 融媒直播间) is no channel tab, and all channels opens its page. */
    @Test
    public void broadcastListIsLightByDayAndALinkLiveOpensItsPage() throws Exception {
        View list = openChannel("rft_zhibo");
        View content = ((RtfBroadcastFragment) FragmentManager.findFragment(list)).rootView;
        assertTrue("a light page by day", Color.luminance(((ColorDrawable) content.getBackground()).getColor()) > 0.5f);
        RftLiveDetailActivity page = openRadioLive(list, "交通广播 FM93.0");
        assertNotNull(AppHost.findText(page.viewBinding.magicIndicator, "新闻广播 FM101.8"));
        assertEquals("the link live is no tab", null, AppHost.findText(page.viewBinding.magicIndicator, "融媒直播间"));
        AppHost.idle(1);
        assertChannelTabMarked(page, "交通广播 FM93.0");
        AppHost.tap(AppHost.findText(page.viewBinding.magicIndicator, "新闻广播 FM101.8"));
        AppHost.idle(1);
        assertEquals(0, page.viewBinding.viewPager.getCurrentItem());
        assertChannelTabMarked(page, "新闻广播 FM101.8");
        page.viewBinding.ivAllChannel.performClick();
        page.viewBinding.recyclerViewLiveList.scrollToPosition(page.adapter.getItemCount() - 1);
        AppHost.idle(1);
        AppHost.tap(AppHost.findText(page.viewBinding.recyclerViewLiveList, "融媒直播间"));
        AppHost.idle(1);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("its page opens", ((WebBean) web.getParcelableExtra("web_bean")).getUrl().endsWith("pages/live.html?id=lv-0003"));
    }

    /** The AYW TV page with its guide open: another channel picked, the guide is that channel's. */
    @Test
    public void aywGuideFollowsThePickedChannel() throws Exception {
        try {
            publishConfig("{\"isTabRftSite\":true}");
            View root = openChannel("rft_dianshi");
            FragmentManager children = FragmentManager.findFragment(root).getChildFragmentManager();
            AppHost.findText(root, "节目单").performClick();
            AppHost.idle(2);
            AppHost.tap(AppHost.findText(root, "都市频道"));
            AppHost.idleUntil(() -> children.findFragmentById(R.id.fl_program) != null
                    && !((EPGFragment) children.findFragmentById(R.id.fl_program)).programs.isEmpty()
                    && ((EPGFragment) children.findFragmentById(R.id.fl_program)).programs.get(0).getId().startsWith("t-0002-"), 15);
            EPGFragment guide = (EPGFragment) children.findFragmentById(R.id.fl_program);
            assertEquals("the picked channel's guide", "t-0002", guide.liveId);
            assertTrue("its programmes", guide.programs.get(0).getId().startsWith("t-0002-"));
        } finally {
            publishConfig("");
        }
    }

    /** The on-demand page's 节目列表: a load-more pulled while the network is down fails, and the next one asks for the same page again. */
    @Test
    public void onDemandListLoadMoreAfterAFailureAsksForTheSamePage() throws Exception {
        try {
            RtfRadioVodDetailActivity page = (RtfRadioVodDetailActivity) openRadioProgram();
            SmartRefreshLayout list = AppHost.find(openProgramList(page), SmartRefreshLayout.class);
            OnDemandListDialog dialog = FragmentManager.findFragment(list);
            AppHost.withNetworkDown(() -> {
                list.autoLoadMore();
                AppHost.idleUntil(() -> list.getState() == RefreshState.None, 15);
            });
            list.autoLoadMore();
            AppHost.idleUntil(() -> list.getState() == RefreshState.None, 15);
            assertEquals("the second page, asked for again", 2, dialog.pageNum);
        } finally {
            publishConfig("");
        }
    }
}
