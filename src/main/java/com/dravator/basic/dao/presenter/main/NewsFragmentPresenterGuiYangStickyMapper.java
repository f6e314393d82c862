/*
 * Turns a sticky-news response into a NewsContentResult of NewsItemBeans. Only entries with state
 * 1 whose start-to-end window contains the current time are kept. Entries with storyType 1 are
 * built by hand into a top item of content type 1005, while all others are parsed from their
 * contentInfo map by ParseNewsUtils. A null input returns a fresh result with _success not set and
 * no list.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StickNewsGuiYangBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class NewsFragmentPresenterGuiYangStickyMapper implements Function<NewsGuiYangStickyContentResult, NewsContentResult> {
    public NewsFragmentPresenterGuiYangStickyMapper() {
    }

    @Override
    public final NewsContentResult apply(NewsGuiYangStickyContentResult newsGuiYangStickyContentResult) throws Exception {
        NewsContentResult stickResult = new NewsContentResult();
        if (newsGuiYangStickyContentResult != null) {
            // Success is set even when the list turns out to be null. In that case the list and
            // total keep their defaults.
            stickResult._success = true;
            List<StickNewsGuiYangBean> guiYangList = newsGuiYangStickyContentResult.getList();

            if (guiYangList != null) {
                List<NewsItemBean> resultList = new ArrayList<>();
                for (StickNewsGuiYangBean stickNewsGuiYangBean : guiYangList) {
                    // 只获取发布状态为1的前置新闻
                    if (stickNewsGuiYangBean.getState() == 1) {

                        final long startTime = DateUtils.parseTimeMillis(stickNewsGuiYangBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        final long endTime = DateUtils.parseTimeMillis(stickNewsGuiYangBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        final long currentTime = System.currentTimeMillis();

                        // The window is inclusive at both ends. For example, with a start of
                        // 10:00:00 and an end of 12:00:00, an entry is kept at exactly 12:00:00
                        // and dropped one second later.
                        if (startTime <= currentTime && currentTime <= endTime) {
                            if (stickNewsGuiYangBean.getStoryType() == 1) {
                                //合成新闻
                                NewsItemBean bean = new NewsItemBean(stickNewsGuiYangBean.getId(), 1005);
                                NewsArticleBean article = new NewsArticleBean();
                                article.setId(stickNewsGuiYangBean.getId());
                                article.setContentType(1005);
                                article.setUrl(stickNewsGuiYangBean.getContentUrl());
                                article.setTitle(stickNewsGuiYangBean.getTitle());
                                article.setCreatetime(stickNewsGuiYangBean.getCreateTime());
                                article.setPublishTime(stickNewsGuiYangBean.getCreateTime());

                                bean.setArticleBean(article);
                                // Sort is copied from the sticky entry so callers can order the
                                // items. Only this branch sets isTop to 1.
                                bean.setSort(stickNewsGuiYangBean.getSort());
                                bean.setIsTop(1);
                                resultList.add(bean);
                            } else {
                                //采编新闻
                                Map contentInfo = stickNewsGuiYangBean.getContentInfo();
                                // Entries without a contentInfo map are skipped and add nothing.
                                if (contentInfo == null) continue;

                                // The org.json Map constructor turns the map into a JSONObject for
                                // parseNewsItem. If parsing returns null, the entry is dropped.
                                JSONObject newsJson = new JSONObject(contentInfo);
                                NewsItemBean newsItem = ParseNewsUtils.parseNewsItem(newsJson);
                                if (newsItem != null) {
                                    newsItem.setSort(stickNewsGuiYangBean.getSort());
                                    resultList.add(newsItem);
                                }
                            }
                        }
                    }
                }
                stickResult.setList(resultList);
                // Total counts only the items kept, not the raw list from the response.
                stickResult.setTotal(resultList.size());
            }
        }

        return stickResult;
    }
}
