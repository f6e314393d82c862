/*
 * Binds EPG program entries into a RecyclerView list, showing each program's start time or time
 * range, a whitespace-free title and a status chosen by comparing the program's start and end
 * times with the current clock. Upcoming programs are grey and disabled, airing ones get a live
 * label, and finished ones become replay entries only when canReplay is set. The row whose id
 * matches playingProgram is drawn bold in the theme color. onCreateViewHolder stores the Context
 * that binding reads for colors, and taps on enabled rows are passed to ListClickDispatcher.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener3.ListClickDispatcher;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGRefreshListener;

import java.util.List;

/**
 * @description 节目单列表
 */
public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolder> {

    /**
     * Picks the compact item layout, which shows only the start time and never shows the playing
     * icon.
     */
    public final boolean compactLayout;
    /**
     * Raw list whose elements are cast to EPGBean on bind, so any other element type throws
     * ClassCastException there.
     */
    public final List programs;
    public final EPGRefreshListener clickListener;
    /**
     * When false, finished programs are rendered grey and disabled instead of being offered as
     * replays.
     */
    public final boolean canReplay;
    /**
     * Assigned in onCreateViewHolder and read by onBindViewHolder for color resources, so it stays
     * null until the first holder is created.
     */
    public Context context;
    /**
     * Compared by id with each bound program to choose the highlighted row; while null no row is
     * highlighted, and assigning it does not refresh rows that are already bound.
     */
    public EPGBean playingProgram = null;

    public ProgramAdapter(boolean canReplay, boolean compactLayout, List programs, EPGRefreshListener clickListener) {
        this.programs = programs;
        this.clickListener = clickListener;
        this.canReplay = canReplay;
        this.compactLayout = compactLayout;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.program = (EPGBean) programs.get(position);
        // Both arguments are the same literal, so this comparison is always true and compactLayout
        // alone decides: compact rows show only the start, such as "20:00", other rows show
        // "20:00-21:00".
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") && compactLayout) {
            holder.timeText.setText(DateUtils.formatDate(holder.program.getStartTime(), "HH:mm"));
        } else {
            holder.timeText.setText(DateUtils.formatDate(holder.program.getStartTime(), "HH:mm") + "-"
                    + DateUtils.formatDate(holder.program.getEndTime(), "HH:mm"));
        }
        String title = holder.program.getTitle();
        // Every whitespace run is removed, inner spaces included, so "Late  News" becomes
        // "LateNews".
        if (title != null) {
            // 直接删空格
            title = title.replaceAll("\\s+", "");
        } else {
            title = "";
        }
        // A title that is empty, or that held only whitespace, falls back to the default
        // placeholder label.
        if (title == null || title.length() == 0) {
            title = "精彩节目";
        }

        holder.titleText.setText(title);
        // Status views are hidden first because holders are recycled; only the airing and replay
        // branches make them visible again.
        holder.statusText.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);
        long now = System.currentTimeMillis();
        int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        // Three time cases: a start after now means upcoming, otherwise an end after now means
        // airing, otherwise finished. With now at 20:30, a program starting at 21:00 is upcoming,
        // 20:00-21:00 is airing and 19:00-20:00 is finished.
        if (holder.program.getStartTime() > now) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            holder.titleText.getPaint().setFakeBoldText(false);
            // Disabling the row also silences the click handler below, which checks isEnabled.
            holder.itemView.setEnabled(false);
        } else if (holder.program.getEndTime() > now) { // 正在播放
            // The match is by id rather than by object identity, so a different instance of the
            // same program is still highlighted.
            if (playingProgram != null && playingProgram.getId().equals(holder.program.getId())) { // 与正在播放的节目相同
                holder.titleText.setTextColor(themeColor);
                holder.titleText.getPaint().setFakeBoldText(true);
            } else {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.theme_black));
                holder.titleText.getPaint().setFakeBoldText(false);
            }
            // Airing rows always show the live label in the theme color, whether or not they are
            // the highlighted row.
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("直播中");
            holder.statusText.setTextColor(themeColor);
            holder.itemView.setEnabled(true);
        } else {
            if (canReplay) {
                holder.itemView.setEnabled(true);
                // 可以回放
                if (playingProgram != null && playingProgram.getId().equals(holder.program.getId())) { // 与正在回放的节目相同
                    holder.titleText.setTextColor(themeColor);
                    holder.titleText.getPaint().setFakeBoldText(true);
                    holder.statusText.setVisibility(View.VISIBLE);
                    // Since the literal comparison is always true, the playing icon is shown only
                    // when compactLayout is false.
                    boolean isShow = !(TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") && compactLayout);
                    holder.statusIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    holder.statusText.setText("正在播放");
                    holder.statusText.setTextColor(themeColor);
                    holder.statusIcon.setColorFilter(themeColor);
                } else {
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.theme_black));
                    holder.titleText.getPaint().setFakeBoldText(false);
                    // The icon stays hidden from the reset above; only the replay label is shown,
                    // in the secondary text color.
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText("回放");
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                }
            } else {
                // Finished programs without replay look like upcoming ones: grey, not bold and
                // disabled.
                holder.titleText.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                holder.itemView.setEnabled(false);
                holder.titleText.getPaint().setFakeBoldText(false);
            }
        }

        // A new listener is set on every bind; it ignores taps on disabled rows and passes this
        // adapter, the holder, the position captured at bind time and 1 to ListClickDispatcher.
        holder.itemView.setOnClickListener(v -> {
            if (v.isEnabled()) {
                new ListClickDispatcher(this, holder, position, 1).onClick(v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept here because onBindViewHolder resolves color resources through it.
        context = parent.getContext();
        int layoutId;
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") && compactLayout) {
            layoutId = R.layout.fragment_pragram_item_pzh;
        } else {
            layoutId = R.layout.fragment_pragram_item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The holder's own itemView field hides the one in RecyclerView.ViewHolder and is filled
        // only here, so binding depends on it being set before the holder is returned.
        holder.itemView = view;
        holder.timeText = view.findViewById(R.id.tv_time);
        holder.titleText = view.findViewById(R.id.tv_title);
        holder.statusText = view.findViewById(R.id.tv_status);
        holder.statusIcon = view.findViewById(R.id.iv_status);
        return holder;
    }

    /**
     * Holds the row views, looked up once in onCreateViewHolder, together with the program last
     * bound into the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView timeText;
        public TextView titleText;
        public TextView statusText;
        public ImageView statusIcon;

        public EPGBean program;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
