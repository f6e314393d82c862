package com.dravator.basic.news.detail;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Paging of the article's comments: a pull reloads page 1 (through RefreshRunnable), a push loads
 * the next page.
 */
class NewsDetailActivity$3 implements OnRefreshLoadMoreListener {
    public final NewsDetailActivity this$0;

    NewsDetailActivity$3(NewsDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().post(new RefreshRunnable(this, refreshLayout, 0));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this$0.pageNum++;
        this$0.getCommentList();
    }
}
