/*
 * Merges one freshly loaded news page with the previous list and the channel's top news, then
 * saves the merged list to the cache once it is consumed. apply runs as the zip function: it
 * resets the loaded count on the first page and rebuilds the presenter's newsItemMap from the old
 * list. It then filters style-card items and refreshes their data, starting async requests that
 * fill those cards later on the main thread. Next it puts top news at the head, moves pinned and
 * tally-marked items forward, records the result and expands photo-list cards into their children.
 * accept schedules the cache write, and onChannelLoaded hands channel lists to the view. Shared
 * state lives on the presenter (pageNum, loadedCount, newsItemMap, pinnedCount), so the merge
 * reads and changes it on each call.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.city.CityPlateBean;
import com.dravator.basic.dao.model.response.city.CityPlateDetailResponse;
import com.dravator.basic.common.http.BaseObserver;
import com.dravator.basic.dao.model.response.news.CityTopicDetailResponse;
import com.dravator.basic.dao.model.response.news.LifeCircleDataBean;
import com.dravator.basic.dao.model.response.news.LifeCircleTopicBean;
import com.dravator.basic.dao.model.response.news.LifeCircleUserResponse;
import com.dravator.basic.dao.model.response.news.MultiTvChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsMultiChannelCityPlateBean;
import com.dravator.basic.dao.model.response.news.NewsMultiChannelCityPlateListBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.NewsUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
     * Merges cache result with network result.
     * Handles: top news dedup/placement, pinned news sorting,
     * PhotoListCard nested results flattening.
     */
    public final class NewsListMerger implements Function4<NewsContentResult,
            NewsFragmentPresenter.NewsListRequestData, NewsContentResult, NewsContentResult, NewsFragmentPresenter.NewsMergeData>,
            Consumer<NewsFragmentPresenter.NewsMergeData>, ChannelUtil.OnChannelLoadedListener {

        /**
         * Owning presenter, read and written throughout apply for page state, the view, the
         * fragment, the current channel and the newsItemMap shared across merges.
         */
        public final NewsFragmentPresenter presenter;

        public NewsListMerger(NewsFragmentPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * cacheResult is passed through untouched as otherResult. requestData.result is edited in
         * place and becomes listResult. oldResult only feeds newsItemMap. topNewsResult is read
         * directly, so it must not be null.
         */
        @Override
        public NewsFragmentPresenter.NewsMergeData apply(NewsContentResult cacheResult,
                                   NewsFragmentPresenter.NewsListRequestData requestData,
                                   NewsContentResult oldResult,
                                   NewsContentResult topNewsResult) {
            NewsContentResult result = requestData.result;
            // Page 1 is a fresh load, so the running count restarts here; each page's list size is
            // added to it after recordResult.
            boolean init = (presenter.pageNum == 1);
            if (init) {
                presenter.loadedCount = 0;
            }

            // Items kept in the list, used to find top news that are already in it
            Set<NewsItemBean> allItems = new HashSet<>();
            if (oldResult != null) {
                List<NewsItemBean> oldList = oldResult.getList();
                if (oldList != null) {
                    // The map is rebuilt only when an old list exists; with a null oldResult or
                    // list, entries from an earlier merge stay and can still match style cards by
                    // id. Duplicate ids keep the last item.
                    presenter.newsItemMap.clear();
                    for (NewsItemBean oldNews : oldList) {
                        presenter.newsItemMap.put(oldNews.getId(), oldNews);
                    }
                }
            }
            // A null or empty incoming list skips all filtering, so allItems stays empty and no
            // top item is treated as already present.
            List<NewsItemBean> list = result.getList();
            if (list != null && !list.isEmpty()) {
                // When this config check holds, every item with content type 20 or with an empty
                // URL is dropped before the style-card pass, so no type-20 card reaches it.
                // Removal goes through the iterator to avoid a ConcurrentModificationException.
                if (ConfigUtils.isFirstBasicFunction(presenter.context)) {
                    Iterator<NewsItemBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        NewsItemBean newsItemBean = iterator.next();
                        if (newsItemBean.getContentType() == 20
                                || TextUtils.isEmpty(newsItemBean.getUrl())) {
                            iterator.remove();
                        }
                    }
                }

                // Style cards known from the previous list load their extra data and are kept only if they have content
                List<NewsItemBean> newList = new ArrayList<>();
                // Items of other content types are kept as they are; each type-20 item is expected
                // to carry a style card, since its card type is read without a null check.
                for (int i = 0; i < list.size(); i++) {
                    NewsItemBean newsItemBean = list.get(i);
                    boolean add = true;
                    if (newsItemBean.getContentType() == 20) {
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        NewsItemBean oldItemBean = presenter.newsItemMap.get(newsItemBean.getId());
                        int cardType = styleCardBean.getCardType();
                        // A card is refreshed only when the previous list had an item with the
                        // same id; a card seen for the first time gets no refresh and is kept
                        // unless it is a removed type-22 card.
                        if (oldItemBean != null) {
                            // Types 1 to 3: a substation card requests its channel list by channel
                            // code, while any other card copies the content list from the old
                            // card, so it keeps its items without a new request.
                            if (cardType >= 1 && cardType <= 3) {
                                boolean substation = styleCardBean.isSubstation();
                                if (substation) {
                                    String channelCode = styleCardBean.getChannelCode();
                                    String url = "https://www.portal.example/json/channel/" + channelCode + ".channeljson";
                                    // Runs on io and delivers on the main thread, bound to the
                                    // view's lifecycle; the callback fills the card after apply
                                    // has returned, so the merge result is emitted before the
                                    // channel list arrives.
                                    RetrofitManager.getInstance().retrofit.create(MainService.class).getChannelListByJson(url)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(RxUtils.bindView(presenter.view))
                                            .subscribe(new PresenterObserver<ChannelListResult>(presenter) {
                                                @Override
                                                public void onSuccess(ChannelListResult channelListResult) {
                                                    if (channelListResult != null && channelListResult.isSuccess() && channelListResult.getResultList() != null) {
                                                        // Reads the card from the item at callback time, so
                                                        // the data lands on whatever card the item holds
                                                        // then.
                                                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                                        styleCardBean.setChannelList(channelListResult.getResultList());
                                                    }
                                                }
                                            });
                                } else {
                                    styleCardBean.setContentList(oldItemBean.getStyleCardBean().getContentList());
                                }
                            } else {
                                // Each case below reloads data for its card type; card types with
                                // no case get no refresh but still pass through the keep rule that
                                // follows the switch.
                                Fragment fragment = presenter.fragment;
                                switch (cardType) {
                                    case 7: {
                                        // Types 7 and 8 take the JSON path from the old card, not
                                        // the new one, and skip the request when it is empty; the
                                        // new card gets data only on a non-empty response.
                                        String jsonPath = oldItemBean.getStyleCardBean().getJsonPath();
                                        if (!TextUtils.isEmpty(jsonPath)) {
                                            RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                                    .requestMinshengList(jsonPath)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(RxUtils.bindViewAndFragment(presenter.view, fragment))
                                                    .subscribe(new PresenterObserver<List<NewsItemBean>>(presenter) {
                                                        @Override
                                                        public void onSuccess(List<NewsItemBean> newsList) {
                                                            if (newsList != null && !newsList.isEmpty()) {
                                                                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                                                styleCardBean.setMinshengList(newsList);
                                                            }
                                                        }
                                                    });
                                        }
                                        break;
                                    }
                                    case 8: {
                                        String jsonPath = oldItemBean.getStyleCardBean().getJsonPath();
                                        if (!TextUtils.isEmpty(jsonPath)) {
                                            RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                                    .requestCloudRctList(jsonPath)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(RxUtils.bindViewAndFragment(presenter.view, fragment))
                                                    .subscribe(new PresenterObserver<List<NewsItemBean>>(presenter) {
                                                        @Override
                                                        public void onSuccess(List<NewsItemBean> trsCloudList) {
                                                            if (trsCloudList != null && !trsCloudList.isEmpty()) {
                                                                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                                                // The response is converted by the card's
                                                                // handleCloudRctMap before it is stored as the help
                                                                // list.
                                                                styleCardBean.setHelpList(styleCardBean.handleCloudRctMap(trsCloudList));
                                                            }
                                                        }
                                                    });
                                        }
                                        break;
                                    }
                                    case 12: {
                                        // Type 12 puts the old card object itself on the new item,
                                        // so all carousel data carries over; only carousel entries
                                        // with resource type 2 reload their plates.
                                        StyleCardBean newStyleCardBean = oldItemBean.getStyleCardBean();
                                        newsItemBean.setStyleCardBean(newStyleCardBean);
                                        List<PhotoCarouselCardBean> photoCarouselCardBeans = newStyleCardBean.getPhotoCarouselCardBeans();
                                        if (photoCarouselCardBeans != null) {
                                            for (PhotoCarouselCardBean photoCarouselCardBean : photoCarouselCardBeans) {
                                                if (photoCarouselCardBean != null && photoCarouselCardBean.getResourceType() == 2) {
                                                    NewsMultiChannelCityPlateListBean photoCityPlateListResultBean = photoCarouselCardBean.getCityPlateList();
                                                    // An entry of resource type 2 with no plate list
                                                    // ends the whole carousel loop, so entries after it
                                                    // are not processed.
                                                    if (photoCityPlateListResultBean == null) {
                                                        break;
                                                    }
                                                    List<NewsMultiChannelCityPlateBean> plateList = photoCityPlateListResultBean.getList();
                                                    // The empty list is attached before any request
                                                    // starts and filled in place when the zip succeeds,
                                                    // so the card holds an empty plate list until then.
                                                    List<CityPlateBean> cityPlateBeanList = new ArrayList<>();
                                                    photoCityPlateListResultBean.setCityPlateBeanList(cityPlateBeanList);
                                                    List<Observable<CityPlateDetailResponse>> cityPlateObservables = new ArrayList<>();
                                                    // Maps plate id to its position among non-null
                                                    // plates: plates [A, null, B] give A→0, B→1 and two
                                                    // requests. A duplicate id keeps the later index.
                                                    Map<String, Integer> indexMap = new HashMap<>();
                                                    if (plateList != null && !plateList.isEmpty()) {
                                                        // The index counts only the non-null plates
                                                        int index = 0;
                                                        for (NewsMultiChannelCityPlateBean plateBean : plateList) {
                                                            if (plateBean == null) {
                                                                continue;
                                                            }
                                                            String plateId = plateBean.getId();
                                                            indexMap.put(plateId, index);
                                                            Map<String, String> params = new BaseParam().getMap();
                                                            params.put("id", plateId);
                                                            Observable<CityPlateDetailResponse> listObservable = RetrofitManager.getInstance().retrofit.create(MainService.class)
                                                                    .getPlateDetail(params);
                                                            cityPlateObservables.add(listObservable);
                                                            index++;
                                                        }
                                                    }
                                                    if (!cityPlateObservables.isEmpty()) {
                                                        // zip waits for every plate request, and one failure
                                                        // fails the whole zip, so the list is never filled.
                                                        // Responses are placed by id rather than by arrival:
                                                        // with A→0 and B→1, B's plate lands in slot 1. A
                                                        // response with no plate or an unknown id leaves its
                                                        // slot null, and that slot is skipped.
                                                        Observable.zip(cityPlateObservables, responses -> {
                                                            // Plates keep the order of the card's plate list.
                                                            CityPlateBean[] plates = new CityPlateBean[responses.length];
                                                            for (Object response : responses) {
                                                                CityPlateBean plate = ((CityPlateDetailResponse) response).getObj();
                                                                Integer at = plate == null ? null : indexMap.get(plate.getId());
                                                                if (at != null) {
                                                                    plates[at] = plate;
                                                                }
                                                            }
                                                            List<CityPlateBean> plateBeans = new ArrayList<>();
                                                            for (CityPlateBean plate : plates) {
                                                                if (plate != null) {
                                                                    plateBeans.add(plate);
                                                                }
                                                            }
                                                            return plateBeans;
                                                        })
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .compose(RxUtils.bindViewAndFragment(presenter.view, fragment))
                                                                .subscribe(new BaseObserver<List<CityPlateBean>>() {
                                                                    @Override
                                                                    protected void onError(String message) {
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(List<CityPlateBean> cityPlateBeans) {
                                                                        cityPlateBeanList.addAll(cityPlateBeans);
                                                                        // Puts the same card back on the item once its
                                                                        // plates are filled in.
                                                                        newsItemBean.setStyleCardBean(newStyleCardBean);
                                                                    }
                                                                });
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case 13: {
                                        // Type 13 works on the new card. Its topic list is
                                        // iterated without a null check, so a card of this type
                                        // must carry one.
                                        StyleCardBean lifeCircleCardBean = newsItemBean.getStyleCardBean();
                                        if (lifeCircleCardBean == null) {
                                            break;
                                        }
                                        //获取topic信息
                                        List<LifeCircleTopicBean> lifeCircleTopicBeans = lifeCircleCardBean.getLifeCircleTopicBeanList();

                                        // A fresh data holder is attached before any request, so
                                        // the card shows empty topic and user lists until the
                                        // responses fill them in place.
                                        LifeCircleDataBean lifeCircleDataBean = new LifeCircleDataBean();
                                        lifeCircleCardBean.setLifeCircleDataBean(lifeCircleDataBean);

                                        List<CityTopicDetailResponse> cityTopicDetailResponseList = new ArrayList<>();
                                        lifeCircleDataBean.setTopicDetailBeanList(cityTopicDetailResponseList);

                                        // One request per non-null topic. Each response is mapped
                                        // by MainPresenterCallback with mode 4 and the topic id,
                                        // and the zip combines them through mode 3 with the whole
                                        // topic list.
                                        List<Observable<CityTopicDetailResponse>> topicObservables = new ArrayList<>();
                                        for (LifeCircleTopicBean lifeCircleTopicBean : lifeCircleTopicBeans) {
                                            if (lifeCircleTopicBean == null) {
                                                continue;
                                            }
                                            String topicId = lifeCircleTopicBean.getTopicId();
                                            Map<String, String> params = new BaseParam().getMap();
                                            params.put("topicId", topicId);
                                            Observable<CityTopicDetailResponse> listObservable = RetrofitManager.getInstance().retrofit.create(MainService.class)
                                                    .getContentByTopicCard(params)
                                                    .map(new MainPresenterCallback(4, topicId));
                                            topicObservables.add(listObservable);
                                        }
                                        // The zip is skipped when no topic produced a request,
                                        // since zip over no sources completes without emitting a
                                        // list.
                                        if (!topicObservables.isEmpty()) {
                                            Observable.zip(topicObservables, new MainPresenterCallback(3, lifeCircleTopicBeans))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(RxUtils.bindViewAndFragment(presenter.view, fragment))
                                                    .subscribe(new BaseObserver<List<CityTopicDetailResponse>>() {
                                                        @Override
                                                        protected void onError(String message) {
                                                        }

                                                        @Override
                                                        public void onSuccess(List<CityTopicDetailResponse> list) {
                                                            cityTopicDetailResponseList.addAll(list);
                                                        }
                                                    });
                                        }

                                        // The user-rank request runs whether or not any topic
                                        // exists. It sets no subscribeOn here, unlike the other
                                        // requests.
                                        String userRankPath = "https://www.portal.example/json/city/userRank.json";
                                        RetrofitManager.getInstance().retrofit.create(MainService.class)
                                                .requestLifeCircleUserList(userRankPath)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .compose(RxUtils.bindViewAndFragment(presenter.view, fragment))
                                                .subscribe(new PresenterObserver<LifeCircleUserResponse>(presenter) {
                                                    @Override
                                                    public void onSuccess(LifeCircleUserResponse lifeCircleUserResponse) {
                                                        // Fills the holder's user list and reattaches the
                                                        // card to the item.
                                                        lifeCircleDataBean.setUserBeanList(lifeCircleUserResponse.getList());
                                                        newsItemBean.setStyleCardBean(lifeCircleCardBean);
                                                    }
                                                });
                                        break;
                                    }
                                    case 30: {
                                        //刷新电视台多开列表
                                        StyleCardBean broatcastBean = newsItemBean.getStyleCardBean();
                                        if (broatcastBean == null) {
                                            break;
                                        }
                                        // The channel list must be non-null, since its size is
                                        // read directly.
                                        List<MultiTvChannelBean> broatcastBeanList = broatcastBean.getBroatcastBeanList();
                                        int size = broatcastBeanList.size();
                                        for (int j = 0; j < size; j++) {
                                            MultiTvChannelBean channelBean = broatcastBeanList.get(j);
                                            if (channelBean == null || channelBean.getChannelInfo() == null) {
                                                continue;
                                            }
                                            String channelCode = channelBean.getChannelInfo().getChannelCode();
                                            Observable<NewsContentResult> listObservable = NewsUtils.requestChannelList(channelCode);
                                            listObservable
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(RxUtils.bindViewAndFragment(presenter.view, fragment))
                                                    .subscribe(new PresenterObserver<NewsContentResult>(presenter) {
                                                        @Override
                                                        public void onSuccess(NewsContentResult channelResult) {
                                                            if (channelResult.getList() != null && !channelResult.getList().isEmpty()) {
                                                                channelBean.setNewsItemBeanList(channelResult.getList());
                                                            }
                                                        }
                                                    });
                                        }
                                        break;
                                    }
                                }
                            }
                            // Refreshed cards are dropped when either condition holds. The first
                            // is a type-22 card whose id is in removedCardIds. The second needs an
                            // empty content list, a type outside the listed set, no city info
                            // ports on a type-9 card, and a non-substation card. Because && binds
                            // tighter than ||, these last four conditions form one group. Example:
                            // type 5 with no content and not substation is dropped, while type 7
                            // with no content is kept.
                            if ((cardType == 22 && NewsFragmentPresenter.removedCardIds.contains(styleCardBean.getId()))
                                    || ((styleCardBean.getContentList() == null || styleCardBean.getContentList().isEmpty())
                                    && !Arrays.asList(7, 8, 10, 11, 12, 13, 17, 18, 19, 21, 22, 30).contains(cardType))
                                    && !(cardType == 9 && styleCardBean.getCityInfoPortBeans() != null && !styleCardBean.getCityInfoPortBeans().isEmpty())
                                    && !styleCardBean.isSubstation()) {
                            } else {
                                newList.add(newsItemBean);
                                allItems.add(newsItemBean);
                            }
                        } else {
                            // Cards not seen before are dropped only as removed type-22 cards; an
                            // empty content list does not drop them.
                            if (cardType == 22 && NewsFragmentPresenter.removedCardIds.contains(styleCardBean.getId())) {
                                add = false;
                            }
                            if (add) {
                                newList.add(newsItemBean);
                                allItems.add(newsItemBean);
                            }
                        }
                    } else {//非专题的情况
                        newList.add(newsItemBean);
                        allItems.add(newsItemBean);
                    }
                }
                // The filtered list replaces the result's list in place, and the cache later saves
                // this same result object.
                result.setList(newList);
            }

            // 置顶新闻插到列表最前
            if (topNewsResult._success && topNewsResult.getList() != null && !topNewsResult.getList().isEmpty()) {
                List<NewsItemBean> itemBeans = result.getList();
                if (itemBeans == null) {
                    itemBeans = new ArrayList<>();
                    result.setList(itemBeans);
                }
                // Reversing and then inserting each item at index 0 keeps the original order. [T1,
                // T2] becomes [T2, T1]; T2 goes to the head, then T1 goes ahead of it, giving [T1,
                // T2, ...]. The reverse changes topNewsResult's own list.
                Collections.reverse(topNewsResult.getList());
                for (NewsItemBean newsItemBean : topNewsResult.getList()) {
                    // Both contains and remove rely on NewsItemBean equality. For a top item
                    // already in the list, the config key decides whether to keep it when set;
                    // otherwise the site variant check decides. Keeping still removes it on
                    // variant 55 when the channel id is missing or differs, and not keeping
                    // removes the listed copy. Every top item is then inserted at the head, so a
                    // kept item appears twice.
                    if (allItems.contains(newsItemBean)) {
                        if (AppConfigHas.hasConfig("keepAssociatedTopNewsInChannelList")
                                ? AppConfigBoolean.getAppConfigBoolean("keepAssociatedTopNewsInChannelList")
                                : SiteUtil.isSiteVariant55()) {
                            if (SiteUtil.isSiteVariant55()) {
                                String channelId = result.getChannelId();
                                // Falls back to the presenter's channel id when the result carries
                                // none.
                                if (TextUtils.isEmpty(channelId) && presenter.channel != null) {
                                    channelId = presenter.channel.getId();
                                }
                                if (TextUtils.isEmpty(channelId) || !TextUtils.equals(newsItemBean.getChannelId(), channelId)) {
                                    itemBeans.remove(newsItemBean);
                                }
                            }
                        } else {
                            itemBeans.remove(newsItemBean);
                        }
                    }
                    itemBeans.add(0, newsItemBean);
                }
                // The total becomes the list size after the top items are inserted.
                result.setTotal(itemBeans.size());
            }

            // Up to the configured number of items with isTop ≥ 1 are pulled out in scan order.
            // With a cap of 2 and three such items, the third is not pinned and falls through to
            // the tally check.
            if (presenter.shouldShowNews(result)) {
                int topNewsNumber = ConfigUtils.getTopNewsNum();
                List<NewsItemBean> sortedList = result.getList();

                List<NewsItemBean> pinnedList = new ArrayList<>();// 置顶
                List<NewsItemBean> shuJiList = new ArrayList<>();// 书记稿
                List<NewsItemBean> shiZhangList = new ArrayList<>();// 市长稿
                Iterator<NewsItemBean> iterator = sortedList.iterator();
                while (iterator.hasNext()) {
                    NewsItemBean item = iterator.next();
                    if (item.getIsTop() >= 1 && pinnedList.size() < topNewsNumber) {// 置顶的新闻
                        pinnedList.add(item);
                        iterator.remove();
                    } else if (!item.isRecommend() && !TextUtils.isEmpty(item.getTally())) {
                        if (item.getTally().contains("书记稿")) {
                            shuJiList.add(item);
                            iterator.remove();
                        } else if (item.getTally().contains("市长稿")) {
                            shiZhangList.add(item);
                            iterator.remove();
                        }
                    }
                }

                // 最终顺序：置顶 → 书记稿 → 市长稿 → 其他
                sortedList.addAll(0, shiZhangList);
                sortedList.addAll(0, shuJiList);
                sortedList.addAll(0, pinnedList);
                presenter.pinnedCount = pinnedList.size() + shuJiList.size() + shiZhangList.size();
            }
            // The list is recorded and counted before photo-list cards are expanded, so each such
            // card counts as one item here.
            presenter.recordResult(result);
            if (result.getList() != null) {
                // Adds this page's items to the running total reset on page 1.
                presenter.loadedCount = presenter.loadedCount + result.getList().size();
            }

            // Process PhotoListCard nested results
            Map<Integer, List<NewsItemBean>> photoListCardNewsItemBeanMap = new HashMap<>();
            List<NewsItemBean> resultList = result.getList();
            if (resultList != null && !resultList.isEmpty()) {
                for (int index = 0; index < resultList.size(); index++) {
                    NewsItemBean newsItemBean = resultList.get(index);
                    if (newsItemBean.getContentType() == 20) {
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean != null && styleCardBean.getCardType() == 20) {
                            List<NewsItemBean> contentList = styleCardBean.getContentList();
                            if (contentList != null && !contentList.isEmpty()) {
                                List<NewsItemBean> newsItemBeanList = new ArrayList<>();
                                for (NewsItemBean childNewsItemBean : contentList) {
                                    if (childNewsItemBean.getContentType() != 20) {
                                        // Each child shows its carousel image as the cover, is
                                        // flagged as combination news and has its top flag
                                        // cleared, so it is never treated as pinned.
                                        childNewsItemBean.setMCoverImg_s(childNewsItemBean.getCarouselImgUrl());
                                        childNewsItemBean.setCombinationNews(true);
                                        childNewsItemBean.setIsTop(0);
                                        newsItemBeanList.add(childNewsItemBean);
                                    }
                                }
                                // A card with no eligible children stays in the list unexpanded.
                                if (!newsItemBeanList.isEmpty()) {
                                    photoListCardNewsItemBeanMap.put(index, newsItemBeanList);
                                }
                            }
                        }
                    }
                }
                List<Integer> keyList = new ArrayList<>(photoListCardNewsItemBeanMap.keySet());
                // Descending order keeps earlier indices valid as cards are replaced: with cards
                // at 1 and 4 holding three children each, 4 is expanded first, then 1, and the
                // list grows by four.
                Collections.sort(keyList, Collections.reverseOrder());
                for (Integer key : keyList) {
                    List<NewsItemBean> newsItemBeanList = photoListCardNewsItemBeanMap.get(key);
                    // Uses intValue so the int overload removes by position; passing the Integer
                    // would call remove(Object) instead.
                    resultList.remove(key.intValue());
                    resultList.addAll(key, newsItemBeanList);
                }
            }

            // Pairs the untouched cache result with the merged list and the request, for accept to
            // consume.
            NewsFragmentPresenter.NewsMergeData mergeData = new NewsFragmentPresenter.NewsMergeData();
            mergeData.otherResult = cacheResult;
            mergeData.listResult = result;
            mergeData.requestData = requestData;
            return mergeData;
        }

        @Override
        public void onChannelLoaded(ChannelListResult channelListResult) {
            // The view can be null once it is detached; a non-null view is cast to the news
            // fragment view to hand over the channel list.
            IBaseView view = presenter.view;
            if (view != null) {
                ((NewsFragmentWrapper.View) view).handleChannelListByCode(channelListResult);
            }
        }

        @Override
        public void accept(NewsFragmentPresenter.NewsMergeData data) {
            // Saves only when the request has a result and a non-empty path, which serves as the
            // cache key, stamped with the request's timestamp. The saved result is the list as
            // apply changed it, including the expanded photo-list children.
            NewsFragmentPresenter.NewsListRequestData requestData = data.requestData;
            if (requestData != null) {
                NewsContentResult result = requestData.result;
                String cacheKey = requestData.path;
                if (result != null && !TextUtils.isEmpty(cacheKey)) {
                    long cacheTime = requestData.timestamp;
                    // Write the list to the cache off the main thread
                    Schedulers.io().scheduleDirect(new SaveNewsCacheTask(presenter, cacheKey, cacheTime, result));
                }
            }
        }
    }
