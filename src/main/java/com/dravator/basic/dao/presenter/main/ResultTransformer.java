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

/**
 * The branch only affects the one- and two-argument apply and accept. The three- and five-argument
 * zips ignore it.
 */
public final class ResultTransformer implements Function, Function3, Function5, BiFunction, Consumer {
    // Selects which transformation body this instance runs.
    public final int branch;

    /**
     * The argument order is fixed: top carousel, news, channels, service, center carousel.
     * Swapping zip sources would mismatch the casts.
     */
    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        NewsContentResult newsContentResult = (NewsContentResult) obj;
        NewsContentResult newsContentResult2 = (NewsContentResult) obj2;
        ChannelListResult channelListResult = (ChannelListResult) obj3;
        ServiceBeanResult serviceBeanResult = (ServiceBeanResult) obj4;
        NewsContentResult newsContentResult3 = (NewsContentResult) obj5;
        MainNewsFragmentPresenter.HomeMergeData homeMergeData = new MainNewsFragmentPresenter.HomeMergeData();
        homeMergeData.topCarousel = newsContentResult;
        homeMergeData.newsContent = newsContentResult2;
        homeMergeData.channelList = channelListResult;
        homeMergeData.serviceBean = serviceBeanResult;
        homeMergeData.centerCarousel = newsContentResult3;
        return homeMergeData;
    }

    @Override
    public void accept(Object obj) {
        // Failures are only logged, and the error goes no further.
        Logger.warn("短视频商品链接加载失败", (Throwable) obj);
    }

    public ResultTransformer(int i) {
        this.branch = i;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        NewsContentResult newsContentResult = (NewsContentResult) obj;
        ChannelListResult channelListResult = (ChannelListResult) obj2;
        NewsContentResult newsContentResult2 = (NewsContentResult) obj3;
        MainNewsFragmentPresenter.HomeMergeData homeMergeData = new MainNewsFragmentPresenter.HomeMergeData();
        homeMergeData.topCarousel = newsContentResult;
        homeMergeData.channelList = channelListResult;
        homeMergeData.centerCarousel = newsContentResult2;
        return homeMergeData;
    }

    @Override
    public Object apply(Object obj) {
        Object obj2;
        int appConfigInt;
        // Branches 3, 4, 8 and 13 only cast or unwrap. Branch 5 keeps pinned items, 6 parses, 7
        // recovers from errors, 10 selects pinned news, 11 collects program lists, and any other
        // value filters by content type.
        switch (this.branch) {
            case 3:
                obj2 = (MiniProgramBeanResult) obj;
                return obj2;
            case 4:
                obj2 = (ServiceBeanResult) obj;
                return obj2;
            case 5:
                NewsContentResult parseBody = ParseNewsUtils.parseBody((ResponseBody) obj);
                List list = parseBody.getList();
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Items with isTop below 1 are removed in place, so 0 is dropped and 1 or
                        // 2 kept. A null or empty list passes through unchanged.
                        if (((NewsItemBean) it.next()).getIsTop() < 1) {
                            it.remove();
                        }
                    }
                }
                return parseBody;
            case 6:
                obj2 = ParseNewsUtils.parseBody((ResponseBody) obj);
                return obj2;
            case 7:
                Throwable th = (Throwable) obj;
                // Replaces an error with an empty result, so one failed source does not end a
                // combined stream.
                return Observable.just(new NewsContentResult());
            case 8:
                obj2 = ((NewsVersionResponse) obj).getL();
                return obj2;
            case 10:
                NewsContentResult newsContentResult = (NewsContentResult) obj;
                Object str = NewsFragmentPresenter.TAG;
                List list2 = newsContentResult.getList();
                List defaultDomains = ConfigUtils.defaultDomains;
                // An explicit fetchHomeStickNewsFilterType setting wins. Mode 1 keeps only pinned
                // items. Any other mode keeps the leading items and marks them pinned.
                if (AppConfigHas.hasAppConfig("fetchHomeStickNewsFilterType")) {
                    appConfigInt = AppConfigInt.getAppConfigInt("fetchHomeStickNewsFilterType");
                } else if (SiteUtil.isSiteVariant40() || TextUtils.equals("43593240948a78aa820f1c942d74dad8", "43593240948a78aa820f1c942d74dad8")) {
                    appConfigInt = 1;
                } else {
                    appConfigInt = 0;
                }
                if (appConfigInt == 1) {
                    if (list2 != null && !list2.isEmpty()) {
                        Iterator it2 = list2.iterator();
                        while (it2.hasNext()) {
                            if (((NewsItemBean) it2.next()).getIsTop() < 1) {
                                it2.remove();
                            }
                        }
                    }
                } else if (!(list2 == null || list2.isEmpty())) {
                    // Keeps at most getTopNewsNum items. With 8 items and a top count of 3, the
                    // first 3 remain and each gets isTop 1. A count of 0 leaves an empty list.
                    list2 = list2.subList(0, Math.min(list2.size(), ConfigUtils.getTopNewsNum()));
                    for (NewsItemBean newsItemBean : (List<NewsItemBean>) list2) {
                        newsItemBean.setIsTop(1);
                    }
                }
                newsContentResult.setList(list2);
                return newsContentResult;
            case 11:
                Object[] objArr = (Object[]) obj;
                Object str2 = NewsFragmentPresenter.TAG;
                List arrayList = new ArrayList();
                for (Object obj22 : objArr) {
                    // Every zipped element must be an RftProgramNewsListResponse, or the cast
                    // throws.
                    arrayList.add((RftProgramNewsListResponse) obj22);
                }
                return arrayList;
            case 13:
                MiniProgramBeanResult miniProgramBeanResult = (MiniProgramBeanResult) obj;
                Object str3 = NewsFragmentPresenter.TAG;
                return miniProgramBeanResult.getList();
            default:
                NewsContentResult newsContentResult2 = (NewsContentResult) obj;
                // A null or empty result is returned as is, and filter config is only read when
                // there are items.
                if (!(newsContentResult2 == null || newsContentResult2.getList() == null || newsContentResult2.getList().isEmpty())) {
                    List list3 = ConfigUtils.defaultDomains;
                    int[] filterTypes;
                    try {
                        JsonObject appConfig = AppConfigManager.getInstance().getAppConfig();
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
                                    // Numbers are taken directly, and numeric strings are parsed.
                                    // Non-primitive and other entries are skipped, and the array
                                    // is trimmed to the filled count. For example, [5, "7", {}]
                                    // becomes [5, 7].
                                    for (int index = 0; index < size; index++) {
                                        JsonElement jsonElement2 = asJsonArray.get(index);
                                        if (jsonElement2 != null && jsonElement2.isJsonPrimitive()) {
                                            if (jsonElement2.getAsJsonPrimitive().isNumber()) {
                                                filterTypes[count] = jsonElement2.getAsInt();
                                                count++;
                                            } else if (jsonElement2.getAsJsonPrimitive().isString()) {
                                                try {
                                                    filterTypes[count] = Integer.parseInt(jsonElement2.getAsString());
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
                    } catch (Exception e2) {
                        Logger.error("解析 filterTypes 异常：" + e2.getMessage());
                        filterTypes = new int[0];
                    }
                    List<NewsItemBean> list4 = newsContentResult2.getList();
                    Iterator<NewsItemBean> it3 = list4.iterator();
                    // Null items are always removed. A remaining item is removed when its content
                    // type equals any listed type.
                    while (it3.hasNext()) {
                        NewsItemBean newsItemBean2 = it3.next();
                        if (newsItemBean2 == null) {
                            it3.remove();
                        } else {
                            if (filterTypes != null && filterTypes.length > 0) {
                                int contentType = newsItemBean2.getContentType();
                                int length = filterTypes.length;
                                int typeIndex = 0;
                                while (typeIndex < length) {
                                    if (contentType == filterTypes[typeIndex]) {
                                        it3.remove();
                                        break;
                                    }
                                    typeIndex++;
                                }
                            }
                        }
                    }
                    newsContentResult2.setList(list4);
                }
                return newsContentResult2;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Branch 0 pairs news with extra content, branch 9 concatenates channel lists, and any
        // other branch joins radio and TV program status into news.
        switch (this.branch) {
            case 0:
                NewsContentResult newsContentResult = (NewsContentResult) obj;
                NewsContentResult newsContentResult2 = (NewsContentResult) obj2;
                Object str = NewsFragmentPresenter.TAG;
                NewsFragmentPresenter.NewsMergeData newsMergeData = new NewsFragmentPresenter.NewsMergeData();
                newsMergeData.otherResult = newsContentResult;
                newsMergeData.listResult = newsContentResult2;
                return newsMergeData;
            case 9:
                ChannelListResult channelListResult = (ChannelListResult) obj;
                ChannelListResult channelListResult2 = (ChannelListResult) obj2;
                Object str2 = NewsFragmentPresenter.TAG;
                // A null first result becomes an empty one, and the second result's channels are
                // appended after the first's. For example, [a, b] plus [c] gives [a, b, c]. A null
                // second result leaves the first untouched.
                if (channelListResult == null) {
                    channelListResult = new ChannelListResult();
                }
                if (channelListResult2 != null) {
                    List list = channelListResult.getList();
                    if (list == null) {
                        list = new ArrayList();
                    }
                    List<ChannelBean> list2 = channelListResult2.getList();
                    if (!(list2 == null || list2.isEmpty())) {
                        list.addAll(list2);
                    }
                    channelListResult.setList(list);
                }
                return channelListResult;
            default:
                NewsContentResult newsContentResult3 = (NewsContentResult) obj;
                Object str3 = NewsFragmentPresenter.TAG;
                HashMap hashMap = new HashMap();
                // Program responses are indexed by id, and a duplicate id keeps the last one.
                for (RftProgramNewsListResponse rftProgramNewsListResponse : (List<RftProgramNewsListResponse>) obj2) {
                    hashMap.put(rftProgramNewsListResponse.getId(), rftProgramNewsListResponse);
                }
                Iterator it = newsContentResult3.getList().iterator();
                while (it.hasNext()) {
                    NewsItemBean newsItemBean = (NewsItemBean) it.next();
                    // Only radio and TV program items are checked. Such an item is removed when it
                    // has no matching response, no VOD data, an empty VOD id, or isClose equal to
                    // 1.
                    if (newsItemBean.isRadioAndTelevisionProgram()) {
                        boolean isEmpty;
                        TelevisionRadioProgramBean tvRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                        RftProgramNewsListResponse rftProgramNewsListResponse2 = (RftProgramNewsListResponse) hashMap.get(tvRadioProgramBean.getId());
                        if (rftProgramNewsListResponse2 == null || rftProgramNewsListResponse2.getProgramVodNewsVo() == null) {
                            it.remove();
                        } else {
                            isEmpty = TextUtils.isEmpty(rftProgramNewsListResponse2.getProgramVodNewsVo().getId());
                            if (!isEmpty) {
                                if (rftProgramNewsListResponse2.getIsClose() != 1) {
                                    tvRadioProgramBean.setProgramVodData(rftProgramNewsListResponse2);
                                    ProgramVodNewsVo programVodNewsVo = rftProgramNewsListResponse2.getProgramVodNewsVo();
                                    long parseTimeMillis = DateUtils.parseTimeMillis(programVodNewsVo.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                                    long parseTimeMillis2 = DateUtils.parseTimeMillis(programVodNewsVo.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                                    String liveCountDown = rftProgramNewsListResponse2.getLiveCountDown();
                                    isEmpty = TextUtils.isEmpty(liveCountDown);
                                    // liveCountDown is in minutes. "10" gives 600000 ms, so the
                                    // live window opens 10 minutes before the start. An empty
                                    // value gives no lead time, and a non-numeric value throws.
                                    long parseInt = (isEmpty ? 0 : Integer.parseInt(liveCountDown)) * 60 * 1000L;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // A start or end that parsed to 0, or a current time outside
                                    // the window, gets pattern 506. Otherwise the times are copied
                                    // and the item gets pattern 505.
                                    if (parseTimeMillis == 0 || parseTimeMillis2 == 0 || currentTimeMillis < parseTimeMillis - parseInt || currentTimeMillis > parseTimeMillis2) {
                                        newsItemBean.setListpattern(506);
                                    } else {
                                        tvRadioProgramBean.setLiveCountDown(liveCountDown);
                                        tvRadioProgramBean.setStartTime(parseTimeMillis);
                                        tvRadioProgramBean.setEndTime(parseTimeMillis2);
                                        newsItemBean.setListpattern(505);
                                    }
                                    // Skips the removal below, so only items failing the checks
                                    // above reach it.
                                    continue;
                                }
                            }
                            it.remove();
                        }
                    }
                }
                return newsContentResult3;
        }
    }
}
