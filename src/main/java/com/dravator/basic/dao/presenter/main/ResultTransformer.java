/*
 * Holds the RxJava combine and map steps used by the news and home presenters, with one class
 * implementing several functional interfaces. The operator decides which apply is called. The
 * five- and three-argument forms build HomeMergeData whatever the branch, and accept logs an
 * error. For the one- and two-argument forms, branch picks the body. Single-value steps cast,
 * parse, keep pinned items, fall back on error, and drop items by content type read from app
 * config. Two-value steps pair results, join channel lists, and merge radio and TV program status
 * into news items.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.appConfig.AppConfigManager;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.rtf.ProgramVodNewsVo;
import com.dravator.basic.dao.model.response.rtf.RftProgramNewsListResponse;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

public final class ResultTransformer implements Function, Function3, Function5, BiFunction, Consumer {
    // Selects which transformation body this instance runs.
    public final int branch;

    @Override
    public Object apply(Object topCarouselResult, Object newsResult, Object channelResult, Object serviceResult, Object centerCarouselResult) {
        NewsContentResult topCarousel = (NewsContentResult) topCarouselResult;
        NewsContentResult newsContent = (NewsContentResult) newsResult;
        ChannelListResult channelListResult = (ChannelListResult) channelResult;
        ServiceBeanResult serviceBeanResult = (ServiceBeanResult) serviceResult;
        NewsContentResult centerCarousel = (NewsContentResult) centerCarouselResult;
        MainNewsFragmentPresenter.HomeMergeData homeMergeData = new MainNewsFragmentPresenter.HomeMergeData();
        homeMergeData.topCarousel = topCarousel;
        homeMergeData.newsContent = newsContent;
        homeMergeData.channelList = channelListResult;
        homeMergeData.serviceBean = serviceBeanResult;
        homeMergeData.centerCarousel = centerCarousel;
        return homeMergeData;
    }

    @Override
    public void accept(Object error) {
        // Logs the throwable as a warning and does nothing else; branch is ignored.
        Logger.warn("短视频商品链接加载失败", (Throwable) error);
    }

    public ResultTransformer(int branch) {
        this.branch = branch;
    }

    @Override
    public Object apply(Object topCarouselResult, Object channelResult, Object centerCarouselResult) {
        NewsContentResult topCarousel = (NewsContentResult) topCarouselResult;
        ChannelListResult channelListResult = (ChannelListResult) channelResult;
        NewsContentResult centerCarousel = (NewsContentResult) centerCarouselResult;
        MainNewsFragmentPresenter.HomeMergeData homeMergeData = new MainNewsFragmentPresenter.HomeMergeData();
        homeMergeData.topCarousel = topCarousel;
        homeMergeData.channelList = channelListResult;
        homeMergeData.centerCarousel = centerCarousel;
        return homeMergeData;
    }

    @Override
    public Object apply(Object obj) {
        Object result;
        int appConfigInt;
        switch (this.branch) {
            case 3:
                // Branches 3 and 4 only cast, so an input of another type fails here with
                // ClassCastException.
                result = (MiniProgramBeanResult) obj;
                return result;
            case 4:
                result = (ServiceBeanResult) obj;
                return result;
            case 5:
                // Branch 5 keeps only items with isTop at least 1, removing the others in place.
                // Example: isTop values [0, 1, 2] leave the last two; a null or empty list is
                // returned unchanged.
                NewsContentResult parseBody = ParseNewsUtils.parseBody((ResponseBody) obj);
                List list = parseBody.getList();
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (((NewsItemBean) it.next()).getIsTop() < 1) {
                            it.remove();
                        }
                    }
                }
                return parseBody;
            case 6:
                result = ParseNewsUtils.parseBody((ResponseBody) obj);
                return result;
            case 7:
                // The error is discarded and an Observable of an empty result is returned, which
                // lets the stream carry on with no items.
                Throwable error = (Throwable) obj;
                return Observable.just(new NewsContentResult());
            case 8:
                result = ((NewsVersionResponse) obj).getL();
                return result;
            case 10:
                NewsContentResult newsContentResult = (NewsContentResult) obj;
                Object str = NewsFragmentPresenter.TAG;
                List topNews = newsContentResult.getList();
                List defaultDomains = ConfigUtils.defaultDomains;
                // The app config key, when present, decides the mode; otherwise the condition
                // below selects 1, else 0.
                if (AppConfigHas.hasAppConfig("fetchHomeStickNewsFilterType")) {
                    appConfigInt = AppConfigInt.getAppConfigInt("fetchHomeStickNewsFilterType");
                } else if (SiteUtil.isSiteVariant40() || TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
                    appConfigInt = 1;
                } else {
                    appConfigInt = 0;
                }
                // Mode 1 keeps only pinned items. Any other mode takes the first getTopNewsNum
                // items and marks each as pinned. Example: 8 items with a limit of 5 give the
                // first 5, each with isTop 1, stored as a subList view of the original list.
                if (appConfigInt == 1) {
                    if (topNews != null && !topNews.isEmpty()) {
                        Iterator iterator = topNews.iterator();
                        while (iterator.hasNext()) {
                            if (((NewsItemBean) iterator.next()).getIsTop() < 1) {
                                iterator.remove();
                            }
                        }
                    }
                } else if (!(topNews == null || topNews.isEmpty())) {
                    topNews = topNews.subList(0, Math.min(topNews.size(), ConfigUtils.getTopNewsNum()));
                    for (NewsItemBean newsItemBean : (List<NewsItemBean>) topNews) {
                        newsItemBean.setIsTop(1);
                    }
                }
                newsContentResult.setList(topNews);
                return newsContentResult;
            case 11:
                // Branch 11 copies the combined array into a list in the same order; every element
                // must be an RftProgramNewsListResponse.
                Object[] zipped = (Object[]) obj;
                Object str2 = NewsFragmentPresenter.TAG;
                List programLists = new ArrayList();
                for (Object element : zipped) {
                    programLists.add((RftProgramNewsListResponse) element);
                }
                return programLists;
            case 13:
                MiniProgramBeanResult miniProgramBeanResult = (MiniProgramBeanResult) obj;
                Object str3 = NewsFragmentPresenter.TAG;
                return miniProgramBeanResult.getList();
            default:
                // The default branch also serves 0, 1, 2, 9 and 12. It removes null items and
                // items whose content type is in filterTypes; a null result or an empty list is
                // returned as is.
                NewsContentResult filteredResult = (NewsContentResult) obj;
                if (!(filteredResult == null || filteredResult.getList() == null || filteredResult.getList().isEmpty())) {
                    List defaultDomainList = ConfigUtils.defaultDomains;
                    int[] filterTypes;
                    try {
                        JsonObject appConfig = AppConfigManager.getInstance().getAppConfig();
                        // Numbers are taken directly and strings are parsed. Other entries are
                        // skipped, and the array is trimmed to the count. Example: [3, "7", "x",
                        // true, {}] gives [3, 7, 0], so items of content type 0 are also removed.
                        if (appConfig != null && appConfig.has("filterTypes")) {
                            JsonElement jsonElement = appConfig.get("filterTypes");
                            if (jsonElement != null && jsonElement.isJsonArray()) {
                                JsonArray asJsonArray = jsonElement.getAsJsonArray();
                                int size = asJsonArray.size();
                                if (size == 0) {
                                    filterTypes = new int[0];
                                } else {
                                    filterTypes = new int[size];
                                    int count = 0;
                                    for (int index = 0; index < size; index++) {
                                        JsonElement entry = asJsonArray.get(index);
                                        if (entry != null && entry.isJsonPrimitive()) {
                                            if (entry.getAsJsonPrimitive().isNumber()) {
                                                filterTypes[count] = entry.getAsInt();
                                                count++;
                                            } else if (entry.getAsJsonPrimitive().isString()) {
                                                try {
                                                    filterTypes[count] = Integer.parseInt(entry.getAsString());
                                                } catch (NumberFormatException e) {
                                                    // an unparsable entry keeps its slot with value 0
                                                }
                                                count++;
                                            }
                                        }
                                    }
                                    if (count != size) {
                                        filterTypes = Arrays.copyOf(filterTypes, count);
                                    }
                                }
                            } else {
                                filterTypes = new int[0];
                            }
                        } else if (SiteUtil.isSiteVariant46()) {
                            filterTypes = new int[]{26};
                        } else {
                            filterTypes = new int[0];
                        }
                    } catch (Exception e) {
                        Logger.error("解析 filterTypes 异常：" + e.getMessage());
                        filterTypes = new int[0];
                    }
                    List<NewsItemBean> items = filteredResult.getList();
                    Iterator<NewsItemBean> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        NewsItemBean item = iterator.next();
                        if (item == null) {
                            iterator.remove();
                        } else {
                            // The loop stops after a match, so each item is removed at most once.
                            if (filterTypes != null && filterTypes.length > 0) {
                                int contentType = item.getContentType();
                                int length = filterTypes.length;
                                int typeIndex = 0;
                                while (typeIndex < length) {
                                    if (contentType == filterTypes[typeIndex]) {
                                        iterator.remove();
                                        break;
                                    }
                                    typeIndex++;
                                }
                            }
                        }
                    }
                    filteredResult.setList(items);
                }
                return filteredResult;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.branch) {
            // Branch 0 pairs the two results: the first becomes otherResult and the second
            // listResult.
            case 0:
                NewsContentResult otherResult = (NewsContentResult) first;
                NewsContentResult listResult = (NewsContentResult) second;
                Object str = NewsFragmentPresenter.TAG;
                NewsFragmentPresenter.NewsMergeData newsMergeData = new NewsFragmentPresenter.NewsMergeData();
                newsMergeData.otherResult = otherResult;
                newsMergeData.listResult = listResult;
                return newsMergeData;
            case 9:
                // Branch 9 appends the second list's channels after the first's, in place.
                // Example: [A, B] and [C] give [A, B, C]. A null first result becomes an empty
                // one; when the second is null, the first is returned with its list untouched.
                ChannelListResult channelListResult = (ChannelListResult) first;
                ChannelListResult secondResult = (ChannelListResult) second;
                Object str2 = NewsFragmentPresenter.TAG;
                if (channelListResult == null) {
                    channelListResult = new ChannelListResult();
                }
                if (secondResult != null) {
                    List channels = channelListResult.getList();
                    if (channels == null) {
                        channels = new ArrayList();
                    }
                    List<ChannelBean> secondChannels = secondResult.getList();
                    if (!(secondChannels == null || secondChannels.isEmpty())) {
                        channels.addAll(secondChannels);
                    }
                    channelListResult.setList(channels);
                }
                return channelListResult;
            default:
                // Default branch: second is a list of program responses, indexed by id, and a
                // later duplicate id replaces an earlier one.
                NewsContentResult newsResult = (NewsContentResult) first;
                Object str3 = NewsFragmentPresenter.TAG;
                HashMap responsesById = new HashMap();
                for (RftProgramNewsListResponse rftProgramNewsListResponse : (List<RftProgramNewsListResponse>) second) {
                    responsesById.put(rftProgramNewsListResponse.getId(), rftProgramNewsListResponse);
                }
                Iterator it = newsResult.getList().iterator();
                while (it.hasNext()) {
                    NewsItemBean newsItemBean = (NewsItemBean) it.next();
                    // Items that are not programs are left as they are. A program item is removed
                    // when it has no response, no VOD data, an empty VOD id, or isClose equal to
                    // 1.
                    if (newsItemBean.isRadioAndTelevisionProgram()) {
                        boolean isEmpty;
                        TelevisionRadioProgramBean tvRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                        RftProgramNewsListResponse programResponse = (RftProgramNewsListResponse) responsesById.get(tvRadioProgramBean.getId());
                        if (programResponse == null || programResponse.getProgramVodNewsVo() == null) {
                            it.remove();
                        } else {
                            isEmpty = TextUtils.isEmpty(programResponse.getProgramVodNewsVo().getId());
                            if (!isEmpty) {
                                if (programResponse.getIsClose() != 1) {
                                    tvRadioProgramBean.setProgramVodData(programResponse);
                                    ProgramVodNewsVo programVodNewsVo = programResponse.getProgramVodNewsVo();
                                    long startMillis = DateUtils.parseTimeMillis(programVodNewsVo.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                                    long endMillis = DateUtils.parseTimeMillis(programVodNewsVo.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                                    String liveCountDown = programResponse.getLiveCountDown();
                                    isEmpty = TextUtils.isEmpty(liveCountDown);
                                    // The countdown is in minutes and a non-numeric value throws
                                    // out of this step. Example: "10" gives 600000 ms, so a
                                    // program starting at 20:00:00 shows as live (505) from
                                    // 19:50:00 until its end time; outside that window, or when
                                    // either time parses to 0, it gets 506.
                                    long leadMillis = (isEmpty ? 0 : Integer.parseInt(liveCountDown)) * 60 * 1000L;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    if (startMillis == 0 || endMillis == 0 || currentTimeMillis < startMillis - leadMillis || currentTimeMillis > endMillis) {
                                        newsItemBean.setListpattern(506);
                                    } else {
                                        tvRadioProgramBean.setLiveCountDown(liveCountDown);
                                        tvRadioProgramBean.setStartTime(startMillis);
                                        tvRadioProgramBean.setEndTime(endMillis);
                                        newsItemBean.setListpattern(505);
                                    }
                                    // Skips the removal below, which only items with an empty VOD
                                    // id or a closed program reach.
                                    continue;
                                }
                            }
                            it.remove();
                        }
                    }
                }
                return newsResult;
        }
    }
}
