/*
 * Builds a header with a live-preview carousel and a live-now carousel, filled from one merged
 * result by setNewsLiveMergeData. That method stores each list and total, hides a section whose
 * list is empty, and caps each carousel at five pages. It shows the playback title only when
 * playback items exist. Clicks on the preview icon, the two count labels and carousel items go to
 * listener objects built with this header and an index.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LJLiveOnCarouseAdapter;
import com.dravator.basic.news.adapter.LivePreviewCarouseAdapter;
import com.dravator.carousel.CarouselView3;

import java.util.List;

public class LJLiveFragmentRecycleViewHeader extends LinearLayout {
    /**
     * Lists and totals survive between calls: a call whose result lacks a section keeps the
     * previous list and count for that section.
     */
    public List previewList;
    public List liveOnList;
    public int previewCount;
    public int liveOnCount;
    public final TextView previewCountView;
    public final TextView liveOnCountView;
    public final CarouselView3 previewCarousel;
    public final CarouselView3 liveOnCarousel;
    public final TextView playbackTitleView;
    public final ConstraintLayout previewLayout;
    public final ConstraintLayout liveOnLayout;

    public LJLiveFragmentRecycleViewHeader(Context context) {
        super(context);
        inflate(context, R.layout.layout_live_preview_banner_lj, this);

        ImageView previewView = findViewById(R.id.iv_preview);
        previewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        previewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        previewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);
        // Each listener gets this header and a distinct index: 0 for the preview icon, 1 for the
        // preview count, 2 for the live count.
        previewView.setOnClickListener(new LJLiveHeaderClickListener(this, 0));
        previewCountView.setOnClickListener(new LJLiveHeaderClickListener(this, 1));
        liveOnCountView.setOnClickListener(new LJLiveHeaderClickListener(this, 2));
    }

    /**
     * newsLiveMergeData must be non-null; each of its three results may be null.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {
        NewsContentResult previewData = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnData = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult playbackData = newsLiveMergeData.getLivePlaybackResult();
        if (previewData != null) {
            this.previewList = previewData.getList();
            previewCount = previewData.getTotal();
        }
        if (liveOnData != null) {
            this.liveOnList = liveOnData.getList();
            liveOnCount = liveOnData.getTotal();
        }
        boolean hasPlayback = false;
        // Only the playback title's visibility depends on this; this header shows no playback
        // items itself.
        if (playbackData != null && playbackData.getList() != null && !playbackData.getList().isEmpty()) {
            hasPlayback = true;
        }
        if (!hasPlayback) {
            playbackTitleView.setVisibility(GONE);
        } else {
            playbackTitleView.setVisibility(VISIBLE);
        }
        if (previewList != null && !previewList.isEmpty()) {
            // The label shows the reported total, not the list size, so a total of 12 with 3
            // listed items formats 12 into the live_count string.
            previewCountView.setText(String.format(Utils.getString(R.string.live_count), previewCount));
            previewLayout.setVisibility(View.VISIBLE);

            // subList returns a view of the stored list capped at five: 8 items give pages 0 to 4,
            // and 3 items give all 3.
            List previewPagerList = previewList.subList(0, Math.min(5, previewList.size()));
            LivePreviewCarouseAdapter adapter = new LivePreviewCarouseAdapter(previewPagerList);
            // Index 0 marks taps from the preview carousel and 1 marks taps from the live
            // carousel.
            adapter.setOnItemClickListener(new NewsItemClickListener(this, 0));
            previewCarousel.setPages(adapter);
            // Infinite scrolling is switched off for a single item and back on for several items.
            previewCarousel.setInfinite(previewList.size() != 1);
        } else {
            previewLayout.setVisibility(View.GONE);
        }

        if (liveOnList != null && !liveOnList.isEmpty()) {
            liveOnCountView.setText(String.format(Utils.getString(R.string.live_count), liveOnCount));
            liveOnLayout.setVisibility(View.VISIBLE);

            List pagerList = liveOnList.subList(0, Math.min(5, liveOnList.size()));
            LJLiveOnCarouseAdapter adapter = new LJLiveOnCarouseAdapter(R.layout.lj_item_live_on, pagerList);
            adapter.setOnItemClickListener(new NewsItemClickListener(this, 1));
            // This carousel's infinite mode and indicators are not set here, so they keep whatever
            // CarouselView3 already has.
            liveOnCarousel.setPages(adapter);
        } else {
            liveOnLayout.setVisibility(View.GONE);
        }
    }
}
