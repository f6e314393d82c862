/*
 * Joins a news content result with a batch of EPG schedules. Each radio or TV program item takes
 * its start and end time from an EPG entry on the same channel whose title matches its program
 * name. A second pass then removes program items that fail the timing or close checks. The input
 * result is changed in place and returned, and other item types pass through untouched.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.utils.DateUtils;

import io.reactivex.functions.BiFunction;

import java.util.Iterator;
import java.util.List;

    class NewsFragmentPresenterEpgProgramFilter implements BiFunction<NewsContentResult, EPGBatchListResult, NewsContentResult> {

        public NewsContentResult apply(NewsContentResult newsBean, EPGBatchListResult epgResult) throws Exception {
            List<NewsItemBean> list = newsBean.getList();
            for (int i = 0; i < list.size(); i++) {
                NewsItemBean newsItemBean = list.get(i);
                if (newsItemBean.isRadioAndTelevisionProgram()) {
                    TelevisionRadioProgramBean tvRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                    Iterator<EPGBatchResult> batchIterator = epgResult.getList().iterator();
                    while (batchIterator.hasNext()) {
                        EPGBatchResult epgBatchResult = batchIterator.next();
                        // A batch matches when its id equals the program's channel id.
                        if (epgBatchResult.getId().equals(tvRadioProgramBean.getChannelId())) {
                            EPGResult epgResultSub = epgBatchResult.getList();
                            for (int j = 0; j < epgResultSub.getList().size(); j++) {
                                EPGBean bean = epgResultSub.getList().get(j);
                                // Titles are compared after trimming both sides. Because the loop
                                // does not stop at a hit, the last matching EPG entry sets the
                                // times.
                                if (tvRadioProgramBean.getProgramName().trim().equals(bean.getTitle().trim())) {
                                    tvRadioProgramBean.setStartTime(bean.getStartTime());
                                    tvRadioProgramBean.setEndTime(bean.getEndTime());
                                }
                            }
                            // only the first batch of the matching channel is used
                            break;
                        }
                    }
                }
            }
            // An explicit Iterator is needed here, because removing items from the list inside a
            // for-each loop would throw ConcurrentModificationException.
            Iterator<NewsItemBean> iterator = newsBean.getList().iterator();
            while (iterator.hasNext()) {
                NewsItemBean item = iterator.next();
                if (item.isRadioAndTelevisionProgram()) {
                    TelevisionRadioProgramBean tvRadioProgramBean = item.getTvRadioProgramBean();
                    long endTime = DateUtils.secondsUntil(tvRadioProgramBean.getEndTime());
                    long startTime = DateUtils.secondsUntil(tvRadioProgramBean.getStartTime());
                    int minutes;
                    // Without a countdown, any positive start value sets the flag. With a
                    // countdown of N, the start value is divided by 60 in integer arithmetic and
                    // must exceed N. For example, a start value of 1800 gives 30, which flags the
                    // item for a countdown of 20 but not for one of 40.
                    if (TextUtils.isEmpty(tvRadioProgramBean.getLiveCountDown())) {
                        minutes = 0;
                        if (startTime > ((long) 0)) {
                            minutes = 1;
                        }
                    } else {
                        minutes = ((int) startTime) / 60;
                        // A countdown that is not a valid integer makes parseInt throw
                        // NumberFormatException, which fails the whole combination.
                        minutes = minutes > Integer.parseInt(tvRadioProgramBean.getLiveCountDown()) ? 1 : 0;
                    }
                    // An item is removed if any one of these holds: its start time is 0, its end
                    // value is negative, the countdown flag is set, or isClose equals 1.
                    if (tvRadioProgramBean.getStartTime() == 0 || endTime < ((long) 0) || minutes != 0 || tvRadioProgramBean.getIsClose() == 1) {
                        iterator.remove();
                    }
                }
            }
            return newsBean;
        }
    }
