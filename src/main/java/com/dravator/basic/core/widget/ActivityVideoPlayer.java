/*
 * init builds the activity list after the parent's setup: a hidden vertical list pinned to the
 * player's bottom-start corner. The static handleVideoList fills it and shows it only when there
 * are rows. The close icon on a row removes that row through onVideoItemChildClick.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.video.VideoActivityAdapter;
import com.dravator.basic.dao.model.response.video.VideoActivityBean;

import java.util.List;

/**
 * A video player with the video's activities (votes, lotteries, sign-ups) listed over the picture;
 * a closed activity leaves the list.
 */
public class ActivityVideoPlayer extends XYVideoPlayer {
    public RecyclerView activityList;
    public VideoActivityAdapter activityAdapter;

    public ActivityVideoPlayer(Context context) {
        super(context);
    }

    public ActivityVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The parent's views are set up first, so the list added afterwards sits above them.
        super.init(context);
        activityAdapter = new VideoActivityAdapter();
        // The lambda captures this player's adapter, so the static handler removes rows from the
        // right list.
        activityAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoItemChildClick(activityAdapter, adapter, view, position));
        activityList = new RecyclerView(context);
        activityList.setLayoutManager(new LinearLayoutManager(context));
        activityList.setAdapter(activityAdapter);
        // Stays hidden until handleVideoList receives a non-empty list.
        activityList.setVisibility(View.GONE);
        // Being the last child, it draws over the picture, and WRAP_CONTENT sizes it to its rows.
        addView(activityList, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    /** The loaded activities replace the list; the list shows only while it has some. */
    @SuppressWarnings("unchecked")
    public static void handleVideoList(ActivityVideoPlayer player, List<?> list) {
        // The cast is unchecked, so the elements must be VideoActivityBean. A null list is passed
        // to the adapter as is and hides the list.
        player.activityAdapter.setList((List<VideoActivityBean>) list);
        player.activityList.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The close icon takes the activity off the list. */
    public static void onVideoItemChildClick(VideoActivityAdapter activityAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.iv_close) {
            // Other child clicks are ignored. Later rows shift up, and the list stays visible even
            // after its last row is removed.
            activityAdapter.removeAt(position);
        }
    }
}
