/*
 * Walks a recycler adapter's items and sets the subscribed flag to 1 or 0 on each media entry
 * whose id equals mpId. This covers both top-level subscribed items and subscribed covers inside
 * type 6 topics, and the adapter is notified for each changed position so the row redraws.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

public class NotifyAdapterUtil {
    public static void updateSubscribeState(final String mpId, final boolean isSub, BaseRecyclerAdapter adapter) {
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Every element is cast to NewsItemBean, so the adapter must hold only news items.
            NewsItemBean newsItem = (NewsItemBean) adapter.getData().get(i);
            if (newsItem.isSubscribe()) {
                MediaBean mediaBean = newsItem.getMediaBean();
                // mpId is the receiver of equals, so it must not be null.
                if (mpId.equals(mediaBean.getMediaId())) {
                    int subscribe = isSub ? 1 : 0;
                    mediaBean.setIsSubScribe(subscribe);
                    adapter.notifyItemChanged(i);
                }
            } else if (newsItem.getContentType() == 6) {
                NewsTopicBean topicBean = newsItem.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                    for (NewsItemBean newsItemBean : topicBean.getCoverList()) {
                        if (newsItemBean.isSubscribe()) {
                            MediaBean mediaBean = newsItemBean.getMediaBean();
                            if (mpId.equals(mediaBean.getMediaId())) {
                                int subscribe = isSub ? 1 : 0;
                                mediaBean.setIsSubScribe(subscribe);
                                // A match inside a topic refreshes the topic's own row i, so
                                // several matching covers notify the same position more than once.
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

}
