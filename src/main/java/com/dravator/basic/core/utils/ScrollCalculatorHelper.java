/*
 * Picks which inline video in a RecyclerView should start playing and scrolls items to the list's
 * center. autoPlayVideo scans positions firstVisible through lastVisible, and selectAndPlayVideo
 * scans every adapter position. Each finds the player view by playerId through findPlayerAt and
 * picks the first sufficiently visible one that is not playing, backing off entirely if one is
 * already playing. Playback is deferred 100 ms through a PlayRunnable posted on the shared
 * handler. The runnable starts the player, muted, only if its on-screen vertical center still lies
 * within minY through maxY. Only one runnable is kept pending, in playRunnable.
 */
package com.dravator.basic.core.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * 辅助RecyclerView作滚动、播放处理
 */
public class ScrollCalculatorHelper {

    /**
     * Inclusive screen-Y bounds, in pixels, that a player's center must fall within for the
     * delayed start to proceed.
     */
    public final int minY;

    public final int maxY;

    public final int playerId;

    /**
     * Range of adapter positions scanned by autoPlayVideo. This class never updates them, so the
     * owner must set them, typically from the layout manager after scrolling.
     */
    public int firstVisible = 0;

    public int lastVisible = 0;

    public DecelerateInterpolator interpolator;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds this helper. Construct the helper on the main thread.
     */
    public final Handler handler = new Handler();

    public AutoPlayFilters.FragmentFilter autoPlayFilter;

    public class PlayRunnable implements Runnable {
        public final XYVideoPlayer player;

        public PlayRunnable(XYVideoPlayer player) {
            this.player = player;
        }

        @Override
        public final void run() {
            XYVideoPlayer videoPlayer = player;
            int[] location = new int[2];
            videoPlayer.getLocationOnScreen(location);
            // Uses screen coordinates so the check reflects the position after any scroll during
            // the delay. For example, y=300 and height=200 give centerY=400, which plays if
            // minY≤400≤maxY.
            int centerY = location[1] + videoPlayer.getHeight() / 2;
            if (centerY >= minY && centerY <= maxY) {
                XYVideoManager.instance().setNeedMute(true);
                videoPlayer.startPlayLogic();
            }
        }
    }

    public PlayRunnable playRunnable;

    public ScrollCalculatorHelper(int playerId, int minVisibleY, int maxVisibleY) {
        this.playerId = playerId;
        this.minY = minVisibleY;
        this.maxY = maxVisibleY;
    }

    public final void scrollToPosition(int position, RecyclerView recyclerView) {
        Rect playerRect = new Rect();
        recyclerView.getGlobalVisibleRect(playerRect);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        View firstChild = manager.findViewByPosition(position);
        // findViewByPosition returns null for positions not currently laid out, so only on-screen
        // items can be centered.
        if (firstChild == null) {
            return;
        }
        int top = firstChild.getTop();
        int bottom = firstChild.getBottom();
        // Half the list's visible height, measured from the list's own top, which matches the
        // child's getTop coordinate space. For example, a visible height of 1000 gives 500.
        int parentCenter = (playerRect.bottom - playerRect.top) / 2;
        // With top=700 and bottom=1100, childCenter is 900, so dis is 400 and the content scrolls
        // 400 px to bring the child's center to the list center.
        int childCenter = (bottom - top) / 2 + top;
        int dis = childCenter - parentCenter;
        if (interpolator == null) {
            interpolator = new DecelerateInterpolator();
        }
        recyclerView.smoothScrollBy(0, dis, interpolator);
    }

    public final XYVideoPlayer selectAndPlayVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        XYVideoPlayer targetPlayer = null;
        // Walks every adapter position, but findPlayerAt returns null for items not attached, so
        // in practice only laid-out items are considered.
        for (int i = 0; i <= adapter.getItemCount() - 1; i++) {
            XYVideoPlayer exoRecyclerViewTag = findPlayerAt(recyclerView, i, playerId);
            if (exoRecyclerViewTag == null) {
                continue;
            }
            Rect playerRect = new Rect();
            exoRecyclerViewTag.getLocalVisibleRect(playerRect);
            int playerHeight = exoRecyclerViewTag.getHeight();
            // Skips a player whose local visible rect starts below its top edge and ends above
            // half its height. For example, height=400 with top=50 and bottom=150 is skipped
            // because 150<200.
            if (playerRect.top != 0 && playerRect.bottom < (playerHeight / 2)) {
                continue;
            }
            Logger.info("autoPlayVideo: playerRect:" + playerRect);
            Logger.info("autoPlayVideo: playerHeight:" + playerHeight);
            // If any qualifying player is already playing, nothing new is scheduled and null is
            // returned, leaving the current playback alone.
            if (exoRecyclerViewTag.isInPlayingState()) {
                targetPlayer = null;
                break;
            } else if (targetPlayer == null) {
                targetPlayer = exoRecyclerViewTag;
            }
        }
        if (targetPlayer != null) {
            PlayRunnable runnable = playRunnable;
            // Cancels any pending start so that at most one delayed PlayRunnable is queued at a
            // time.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                playRunnable = null;
                if (runnable.player == targetPlayer && targetPlayer.isInPlayingState()) {
                    return targetPlayer;
                }
            }
            playRunnable = new PlayRunnable(targetPlayer);
            // The delay lets scrolling settle, and PlayRunnable re-checks the on-screen position
            // before starting.
            handler.postDelayed(playRunnable, 100);
        }

        return targetPlayer;
    }

    public final void autoPlayVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        Logger.info("autoPlayVideo: firstVisible:" + firstVisible);
        Logger.info("autoPlayVideo: lastVisible:" + lastVisible);
        XYVideoPlayer targetPlayer = null;
        for (int i = firstVisible; i <= lastVisible; i++) {
            XYVideoPlayer exoRecyclerViewTag = findPlayerAt(recyclerView, i, playerId);
            if (exoRecyclerViewTag == null) {
                continue;
            }
            // When a filter is set, its fragment must be a BaseNewsListFragment, because of this
            // cast. The fragment can veto auto-play for individual positions.
            if (autoPlayFilter != null) {
                BaseNewsListFragment baseNewsListFragment = (BaseNewsListFragment) autoPlayFilter.fragment;
                if (!baseNewsListFragment.canAutoPlay(i, exoRecyclerViewTag)) {
                    continue;
                }
            }
            Rect playerRect = new Rect();
            exoRecyclerViewTag.getLocalVisibleRect(playerRect);
            int playerHeight = exoRecyclerViewTag.getHeight();
            if (playerRect.top != 0 && playerRect.bottom < (playerHeight / 2)) {
                continue;
            }
            Logger.info("autoPlayVideo: playerRect:" + playerRect);
            Logger.info("autoPlayVideo: playerHeight:" + playerHeight);
            if (exoRecyclerViewTag.isInPlayingState()) {
                targetPlayer = null;
                break;
            } else if (targetPlayer == null) {
                targetPlayer = exoRecyclerViewTag;
            }
        }
        if (targetPlayer != null) {
            PlayRunnable runnable = playRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                playRunnable = null;
                if (runnable.player == targetPlayer && targetPlayer.isInPlayingState()) {
                    return;
                }
            }
            playRunnable = new PlayRunnable(targetPlayer);
            handler.postDelayed(playRunnable, 100);
        }

    }

    /**
     * Resolves the player inside the item at a position by view ID. Returns null when there is no
     * layout manager, the item is not laid out, or the item has no view with that ID.
     */
    public static XYVideoPlayer findPlayerAt(RecyclerView recyclerView, int position,
                                                 int playerId) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }

        View itemU = layoutManager.findViewByPosition(position);
        if (itemU == null) {
            return null;
        }
        RecyclerView.ViewHolder itemHolder = recyclerView.getChildViewHolder(itemU);
        if (itemHolder == null) {
            return null;
        }
        return itemHolder.itemView.findViewById(playerId);
    }

    public interface AutoPlayFilter {
    }
}
