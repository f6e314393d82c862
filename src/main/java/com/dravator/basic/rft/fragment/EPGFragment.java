/*
 * Shows a seven-day strip of dates ending today and the chosen day's program guide for one live
 * channel. loadPrograms sends liveId and currentDate.date through EPGPresenter, and
 * handleEPGResult fills the shared programs list, sorts it and scrolls to the program on air. The
 * on-air label is redrawn in two cases: each minute by a Timer task, and after every full data
 * change by an adapter observer. Both post to the list view so the update runs on the main thread.
 * Whether today is selected is decided by comparing currentDate by identity with the last element
 * of dates. The timer is cancelled in onDestroyView.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.presenter.rtf.EPGPresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.ProgramAdapter;
import com.dravator.basic.rft.adapter.ProgramDateAdapter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Program guide of a live radio/TV channel: the last week's dates, the chosen day's programs
 * with the one on air marked, refreshed every minute. A picked program goes to the host
 * (parent fragment or activity) when it is an OnProgramListListener.
 */
public class EPGFragment extends BaseFragment implements EPGWrapper.View {
    /**
     * Sets the length of the date strip: buildDates makes this many entries, and index DAYS - 1 is
     * today.
     */
    public static final int DAYS = 7;
    public boolean canReplay;
    public String liveId;
    public String isBroadcastImg;
    /**
     * Only type 2 matters here: it becomes a boolean flag for ProgramAdapter.
     */
    public int type;
    public EPGPresenter presenter;
    /**
     * Filled once in initWidget. Its last element is today and is the reference object for every
     * "is today selected" check.
     */
    public final List<ProgramDate> dates = new ArrayList<>();
    /**
     * The same list object is handed to ProgramAdapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    public final List<EPGBean> programs = new ArrayList<>();
    /**
     * Always one of the objects in dates, so it can be compared with == rather than by its fields.
     */
    public ProgramDate currentDate;
    public RecyclerView rvDate;
    public RecyclerView rvProgram;
    public TextView tvLive;
    public SmartRefreshLayout refreshLayout;
    public ProgramAdapter programAdapter;
    public ProgramDateAdapter dateAdapter;
    /**
     * TimerTask runs on the Timer's own thread, which is why the task only posts work to a view.
     */
    public Timer timer;

    /**
     * The argument keys written here must match the ones initWidget reads back.
     */
    public static EPGFragment newInstance(boolean canReplay, String liveId, String isBroadcastImg, int type) {
        EPGFragment fragment = new EPGFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("can_replay", canReplay);
        bundle.putString("live_id", liveId);
        bundle.putString("is_broadcast_img", isBroadcastImg);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_epg;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Expects the fragment to come from newInstance; without arguments, args is null and the
        // next line throws.
        Bundle args = getArguments();
        canReplay = args.getBoolean("can_replay");
        liveId = args.getString("live_id");
        isBroadcastImg = args.getString("is_broadcast_img");
        type = args.getInt("type");
        rvDate = rootView.findViewById(R.id.rv_date);
        rvProgram = rootView.findViewById(R.id.rv_program);
        tvLive = rootView.findViewById(R.id.tv_live);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        // One listener object serves the date adapter, the program adapter and pull-to-refresh.
        EPGRefreshListener listener = new EPGRefreshListener(this);
        // Clearing first keeps a repeated initWidget from doubling the days.
        dates.clear();
        dates.addAll(buildDates(Calendar.getInstance()));
        // Today, the last entry, is the date selected at start.
        currentDate = dates.get(dates.size() - 1);
        dateAdapter = new ProgramDateAdapter(dates, listener);
        // The highlighted position must match currentDate, so it is set before the adapter is
        // attached.
        dateAdapter.selectedPosition = dates.size() - 1;
        rvDate.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvDate.setAdapter(dateAdapter);
        // Today sits at the right end of the horizontal strip, so the strip scrolls there to make
        // it visible.
        rvDate.scrollToPosition(dates.size() - 1);
        programAdapter = new ProgramAdapter(canReplay, type == 2, programs, listener);
        // Reacts to the notifyDataSetChanged in handleEPGResult by refreshing the on-air label.
        programAdapter.registerAdapterDataObserver(new ProgramListObserver(this));
        rvProgram.setLayoutManager(new LinearLayoutManager(context));
        rvProgram.setAdapter(programAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(listener);
        tvLive.setOnClickListener(v -> handleClick(this, v));
        presenter = new EPGPresenter(context, this);
        loadPrograms();
        timer = new Timer();
        // The first tick comes one minute after start, then one each minute.
        timer.schedule(new MinuteTickTask(this), 60_000L, 60_000L);
    }

    /**
     * The given day and the six before it, oldest first; today is labelled, the others show
     * month and day.
     */
    public static List<ProgramDate> buildDates(Calendar today) {
        List<ProgramDate> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Counting i down from 6 to 0 puts the oldest day first: i = 6 gives today minus six days
        // at index 0, and i = 0 gives today at index 6.
        for (int i = DAYS - 1; i >= 0; i--) {
            // Works on a clone so the caller's Calendar is not moved; add rolls over month and
            // year ends.
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DAY_OF_MONTH, -i);
            ProgramDate date = new ProgramDate();
            // Calendar.MONTH is zero-based, hence the + 1.
            date.month = day.get(Calendar.MONTH) + 1;
            date.day = day.get(Calendar.DAY_OF_MONTH);
            // This yyyy-MM-dd string is what loadPrograms sends as the request date.
            date.date = format.format(day.getTime());
            date.label = i == 0 ? "今天" : null;
            list.add(date);
        }
        return list;
    }

    /**
     * The answer comes back in handleEPGResult or handleError.
     */
    public void loadPrograms() {
        EPGParams params = new EPGParams();
        params.setId(liveId);
        params.setDate(currentDate.date);
        presenter.loadEPG(params);
    }

    @Override
    public void handleEPGResult(EPGResult epgResult) {
        // Ends the refresh indicator even when the load was not started by a pull.
        refreshLayout.finishRefresh();
        // Cleared before the null checks, so a null result or null list leaves an empty guide.
        programs.clear();
        if (epgResult != null && epgResult.getList() != null) {
            for (Object item : epgResult.getList()) {
                // Elements that are not EPGBean are skipped.
                if (item instanceof EPGBean) {
                    programs.add((EPGBean) item);
                }
            }
        }
        // Rows are ordered by start time, so indexOfLive finds the earliest matching program.
        programs.sort(EPGFragment::compareEpgBeans);
        // A full change, which ProgramListObserver turns into a posted updateProgramView.
        programAdapter.notifyDataSetChanged();
        int live = indexOfLive();
        if (live >= 0) {
            // Posted so the scroll happens after the new rows have been laid out.
            rvProgram.post(() -> handlePostedPosition(this, live));
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Marks the refresh as failed; the rows already shown stay.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void setPresenter(EPGWrapper.Presenter presenter) {
        this.presenter = (EPGPresenter) presenter;
    }

    /** Index of the program on air now, or -1. */
    public int indexOfLive() {
        // Each interval is half-open: a program from 1000 to 2000 is live at 1999 but not at 2000,
        // when a program starting at 2000 matches instead.
        long now = System.currentTimeMillis();
        for (int i = 0; i < programs.size(); i++) {
            EPGBean bean = programs.get(i);
            if (bean.getStartTime() <= now && now < bean.getEndTime()) {
                return i;
            }
        }
        return -1;
    }

    /** Rebinds the rows (on-air and replay states move with time) and names the program on air. */
    public void updateProgramView() {
        // Rebinds every row; with no programs the range is empty.
        programAdapter.notifyItemRangeChanged(0, programs.size());
        int live = indexOfLive();
        // The label is hidden only when today is selected and nothing is on air; on a past day it
        // stays visible as the way back to today. When nothing is on air, the text set earlier is
        // left as it was.
        tvLive.setVisibility(live >= 0 || currentDate != dates.get(dates.size() - 1) ? View.VISIBLE : View.GONE);
        if (live >= 0) {
            tvLive.setText(programs.get(live).getTitle());
        }
    }

    /**
     * Ascending start time; Long.compare avoids the overflow a subtraction could cause.
     */
    public static int compareEpgBeans(EPGBean left, EPGBean right) {
        return Long.compare(left.getStartTime(), right.getStartTime());
    }

    /**
     * Offset 0 puts the row at the top of the list.
     */
    public static void handlePostedPosition(EPGFragment fragment, int position) {
        ((LinearLayoutManager) fragment.rvProgram.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Reloads the selected day; the layout argument is not used.
     */
    public static void handleRefresh(EPGFragment fragment, RefreshLayout refreshLayout) {
        fragment.loadPrograms();
    }

    /** The on-air label goes back to today and the program on air. */
    public static void handleClick(EPGFragment fragment, View view) {
        if (fragment.currentDate != fragment.dates.get(fragment.dates.size() - 1)) {
            // Moves the highlight to today first. The reload then runs, and handleEPGResult does
            // the scroll once the data arrives.
            fragment.dateAdapter.selectedPosition = fragment.dates.size() - 1;
            fragment.dateAdapter.notifyDataSetChanged();
            onDateClick(fragment, fragment.dates.get(fragment.dates.size() - 1));
        } else {
            int live = fragment.indexOfLive();
            if (live >= 0) {
                // Scrolls at once, without posting, because today's rows are already laid out.
                handlePostedPosition(fragment, live);
            }
        }
    }

    public static void onDateClick(EPGFragment fragment, ProgramDate date) {
        // No check for the same date, so tapping the current day reloads it.
        fragment.currentDate = date;
        fragment.loadPrograms();
    }

    public static void onProgramClick(EPGFragment fragment, EPGBean program, int position) {
        // The parent fragment is checked before the activity; when neither implements the
        // listener, the tap does nothing.
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof OnProgramListListener) {
            ((OnProgramListListener) parent).onClick(program);
        } else if (fragment.getActivity() instanceof OnProgramListListener) {
            ((OnProgramListListener) fragment.getActivity()).onClick(program);
        }
    }

    /** Plays a picked row on the host page's player: a past programme its replay, the one on air the live again. */
    public static void playProgram(GSYVideoView player, RTFLiveBean live, EPGBean program) {
        // Any program that has not ended yet, including one not yet started, counts as on air and
        // plays the live stream.
        boolean onAir = program.getEndTime() > System.currentTimeMillis();
        // In GSYVideoPlayer's setUp, false turns off caching while playing; the title is the
        // channel name when live, otherwise the program title.
        player.setUp(onAir ? live.getUrl() : program.getPlayUrl(), false, onAir ? live.getChannelName() : program.getTitle());
        player.startPlayLogic();
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks before the view goes, so none posts to a destroyed list.
        timer.cancel();
        super.onDestroyView();
    }

    /** One day of the guide. */
    public static class ProgramDate {
        /**
         * Set only for today; null on the other days.
         */
        public String label;
        public int month;
        public int day;
        /**
         * Request date in yyyy-MM-dd form.
         */
        public String date;
    }

    public interface OnDateListListener {
        void onClick(ProgramDate date);
    }

    public interface OnProgramListListener {
        void onClick(EPGBean program);
    }

    /**
     * Minute tick of the guide; the update runs on the main thread.
     */
    static class MinuteTickTask extends TimerTask {
        public final EPGFragment fragment;

        MinuteTickTask(EPGFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Views can be touched only on the main thread, so the work is posted to the list.
            fragment.rvProgram.post(fragment::updateProgramView);
        }
    }

    /**
     * A new day's programs in the list: the on-air label follows once they are laid out.
     */
    static class ProgramListObserver extends RecyclerView.AdapterDataObserver {
        public final EPGFragment fragment;

        ProgramListObserver(EPGFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged() {
            // Only onChanged is overridden, so the notifyItemRangeChanged inside updateProgramView
            // does not trigger it again and no loop forms.
            fragment.rvProgram.post(fragment::updateProgramView);
        }
    }
}
