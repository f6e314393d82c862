package com.dravator.basic.news.detail;

import android.view.View;

import java.util.HashMap;

/**
 * Shows the reading reward ring; when it runs out the read is reported (CommentActionListener 0).
 */
class NewsDetailActivity$5 implements Runnable {
    public final NewsDetailActivity this$0;

    NewsDetailActivity$5(NewsDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CONTENT_ID", this$0.newsItemBean.getId());
        this$0.rewardCountDownRing.setVisibility(View.VISIBLE);
        this$0.rewardCountDownRing.setOnProgressEndListener(new CommentActionListener(0, this, map));
    }
}
