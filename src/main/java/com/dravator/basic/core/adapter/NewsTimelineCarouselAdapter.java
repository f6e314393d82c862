/*
 * Each carousel page holds one list of news items and shows it as a vertical NewsTimelineAdapter
 * list inside the page's recyclerView. bindView reuses the page's existing layout manager and
 * timeline adapter when they are present, so binding a page again only replaces the data. bindItem
 * does nothing, which leaves all binding to bindView.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.media3.exoplayer.analytics.InnerListClickAndLiveMapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class NewsTimelineCarouselAdapter extends Carousel3Adapter<List<NewsItemBean>> {


  public String text;

  public NewsTimelineCarouselAdapter(int layoutId, List<List<NewsItemBean>> items) {
    super(layoutId, items);
  }

  @Override
  public final void bindView(View root, List<NewsItemBean> data) {
    RecyclerView carouselRecyclerView = root.findViewById(R.id.recyclerView);
    RecyclerView.LayoutManager layoutManager = carouselRecyclerView.getLayoutManager();
    // A vertical LinearLayoutManager is created only when the RecyclerView has none yet, using the
    // application context from Utils.
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(Utils.getApp());
      ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
      carouselRecyclerView.setLayoutManager(layoutManager);
    }
    RecyclerView.Adapter adapter = carouselRecyclerView.getAdapter();
    NewsTimelineAdapter timelineAdapter = null;
    // instanceof is false for null, so a new page, or one holding another adapter type, gets a
    // fresh NewsTimelineAdapter.
    if (adapter instanceof NewsTimelineAdapter) {
      timelineAdapter = ((NewsTimelineAdapter) adapter);
    }
    if (timelineAdapter == null) {
      timelineAdapter = new NewsTimelineAdapter(root.getContext());
    }
    carouselRecyclerView.setAdapter(timelineAdapter);
    // setList replaces the adapter's whole data set with this page's items.
    timelineAdapter.setList(data);
    // The item click listener is reset on every bind and receives this adapter and the page root.
    timelineAdapter.setOnItemClickListener(new InnerListClickAndLiveMapper(16, this, root));
  }

  @Override
  public final void bindItem(CarouselViewHolder holder, List<NewsItemBean> data) {
  }
}
