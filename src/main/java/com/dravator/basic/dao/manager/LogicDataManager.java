/*
 * Central data-access point: a process-wide singleton that builds and hands out the per-domain
 * data managers and pages news-style lists through a cache. The load methods wrap their params in
 * a ReadNetListener and pass it to fetchWithCache. fetchWithCache chooses between
 * LocalDataManager's stored list and the listener's network fetch, slices the result to the
 * requested page, and saves successful page-one results. loadNewsContent and loadNewsBySiteCode
 * then prepend sticky news from loadStickyNews, which keeps its own version-checked cache. Network
 * calls use Retrofit's synchronous execute, so these methods block the calling thread.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.adapter.RouteBuilder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.BurstService;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.MaterialService;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.PaperService;
import com.dravator.basic.dao.services.PoliticsService;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.services.RecordService;
import com.dravator.basic.dao.services.ShotService;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.services.TopicService;
import com.dravator.basic.dao.services.TxLiveService;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public final class LogicDataManager extends BaseDataManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile LogicDataManager instance;
    public NewsDataManager newsDataManager;
    public NewsDataManager recommendDataManager;
    public TopicDataManager topicDataManager;
    public UserDataManager userDataManager;
    public RTFDataManager rtfDataManager;
    public SubscribeDataManager subscribeDataManager;
    public MainDataManager mainDataManager;
    public BurstDataManager burstDataManager;
    public PoliticDataManager politicDataManager;
    public MaterialDataManager materialDataManager;
    public BigDataManager bigDataManager;
    public PracticeDataManager practiceDataManager;
    public CommunityDataManager communityDataManager;
    public ALLiveDataManager alLiveDataManager;
    public PaperDataManager paperDataManager;//报纸dao
    public TxLiveDataManager txLiveDataManager;//直播
    public ShotDataManager shotDataManager;
    public RecordDataManager recordDataManager;
    /**
     * Shared store for cached lists, timestamps and sticky news. It is also passed to
     * MainDataManager, so both read the same local data.
     */
    public final LocalDataManager localDataManager;

    public LogicDataManager(Context context) {
        super(context);
        localDataManager=new LocalDataManager(context);
        // Created eagerly because NewsContentListener, SiteCodeListener and loadStickyNews read
        // the newsDataManager field directly instead of calling this getter.
        getNewsDataManager();
        if(burstDataManager==null){
            burstDataManager=new BurstDataManager(this.context,BurstService.class);
        }
        if(paperDataManager==null){
            paperDataManager=new PaperDataManager(this.context,PaperService.class);
        }
        if(recordDataManager==null){
            recordDataManager=new RecordDataManager(this.context, RecordService.class);
        }
        if(txLiveDataManager==null){
            txLiveDataManager=new TxLiveDataManager(this.context,TxLiveService.class);
        }
    }

    /**
     * The context is used only by the call that creates the instance. Later calls return the
     * existing instance whatever context they pass.
     */
    public static LogicDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogicDataManager.class) {
                if (instance == null) {
                    instance = new LogicDataManager(context);
                }
            }
        }
        return instance;
    }

    //********************新闻相关********************//



    //创建读网获取数据的接口
    public interface ReadNetListener{
        //从网络获取数据
        NewsContentResult fetchFromNetwork();
        //网络拉取数据前进行的操作
        void beforeNetworkFetch();
        //获取缓存key
        String getKey();
    }

    //带有缓存处理的获取数据方式
    public final NewsContentResult fetchWithCache(int pageSize,ReadNetListener listener,int  pageNum,
                                                  long version){
        // pageNum is 1-based. Page one is served from the cache only when the cache is within
        // ConfigUtils' validity window, its stored version equals the caller's version, and that
        // version is nonzero. Otherwise the network is tried, and a success is stored with the
        // current time. Later pages are cut from the stored list, and go to the network only when
        // that list holds nothing at their offset. A caller passing version 0 therefore always
        // hits the network for page one.
        LocalDataManager localDataManager=this.localDataManager;
        if (pageNum == 1) {
            long currentTime=System.currentTimeMillis();
            long lastUpdateTime=localDataManager.getLastUpdateTime(listener.getKey());
            NewsContentResult cacheT=localDataManager.getNewsContent(listener.getKey());
            NewsContentResult t;
            if(currentTime-lastUpdateTime<= ConfigUtils.getNewsContentCacheValidTime()
                    && version==cacheT.getVersion()&&version!=0){
                t=cacheT;
            }else {
                t=null;
            }
            if (t == null) {
                t = listener.fetchFromNetwork();
                // Only a successful result overwrites the stored content and timestamp. On failure
                // the previously cached result is returned instead.
                if (t._success) {
                    localDataManager.saveTimestamp(currentTime,listener.getKey());
                    localDataManager.saveNewsContent(listener.getKey(),t);
                }else {
                    t=cacheT;
                }
            }
            // Trims page one to pageSize items, after the result has been saved. For example, 25
            // items with pageSize 10 return the first 10, while 7 items return all 7.
            List<NewsItemBean> list = t.getList();
            if (list != null && !list.isEmpty()) {
                int maxResult = pageSize;
                if (list.size() < maxResult) {
                    maxResult = list.size();
                }
                list = list.subList(0, maxResult);
                t.setList(list);
            }

            return t;
        } else {
            //只取缓存中的文件，多的数据取网络
            NewsContentResult t = localDataManager.getNewsContent(listener.getKey());
            List<NewsItemBean> list = t.getList();
            // For example, pageSize 10 and pageNum 3 give startIndex 20. With 25 stored items,
            // endIndex is capped from 30 to 25 and 5 items are returned. With 20 or fewer stored
            // items, the else branch goes to the network instead.
            int startIndex = (pageNum - 1) * pageSize;//根据页码获取起始index
            if (list != null && !list.isEmpty() && list.size() > startIndex) {
                int endIndex = pageSize + startIndex;
                if (list.size() < endIndex) {
                    endIndex = list.size();
                }
                list = list.subList(startIndex, endIndex);
                t.setList(list);
                return t;
            }else {
                if (t.getJsonPresetSize() != 0 && list != null) {
                    int presetPageCount = (t.getJsonPresetSize() - list.size()) / pageSize;
                }
                // Results fetched for pages past the cache are returned as they arrive: they are
                // not saved and not trimmed to pageSize.
                listener.beforeNetworkFetch();
                t=listener.fetchFromNetwork();
                return t;
            }
        }
    }
    /***
     * 获取首页等新闻内容
     */
    public final NewsContentResult loadNewsContent(NewsContentListParams params) {
        // requestJson is true when a JSON path is given. NewsContentListener.beforeNetworkFetch
        // clears it for pages that lie beyond the cache.
        params.setRequestJson(!TextUtils.isEmpty(params.getJsonPath()));
        NewsContentResult t = fetchWithCache(params.getPageSize(),new NewsContentListener(this,params),
                params.getPageNum(),params.getVersion());
        // Sticky items are added only in front of page one. A successful sticky load with items
        // marks the whole result successful even if the channel fetch failed. It also raises total
        // by the sticky count, so a total of 50 plus 2 sticky items becomes 52.
        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult stickyNewsList2 = loadStickyNews();
            if (stickyNewsList2._success) {
                if (stickyNewsList2.getList() != null && !stickyNewsList2.getList().isEmpty()) {
                    t._success = true;
                    if (t.getList() == null) {
                        t.setList(new ArrayList<>());
                    }
                    t.getList().addAll(0, stickyNewsList2.getList());
                    int total = t.getTotal();
                    total += stickyNewsList2.getList().size();
                    t.setTotal(total);
                }
            }

        }
        return t;
    }

    /**
     * 获取关注列表
     */
    public final NewsContentResult loadFollowList(FollowListParams params) {

        // Version 0 turns off direct cache use in fetchWithCache. Page one therefore always goes
        // to the network, and the cache serves only as the failure fallback and as the source for
        // later pages.
        return fetchWithCache(params.getPageSize(),new FollowListListener(this,params),
                params.getPageNum(),0);
    }

    /**
     * 获取热门列表
     */
    public final NewsContentResult loadHotList(HotListParams params) {
        // When the params turn caching off, the hot list is fetched directly, without
        // fetchWithCache's paging or slicing.
        if(!params.isNeedCache()){
            return getSubscribeDataManager().requestHotList(params);
        }
        return fetchWithCache(params.getPageSize(),new HotListListener(this,params),
                params.getPageNum(),0);


    }

    public final NewsContentResult loadNewsBySiteCode(GetNewsBySiteCodeParams params) {
        NewsContentResult t = fetchWithCache(params.getPageSize(),new SiteCodeListener(this,params),
                                             params.getPageNum(),0);
        // Same sticky-news merge as in loadNewsContent.
        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult stickyNewsList2 = loadStickyNews();
            if (stickyNewsList2._success) {
                if (stickyNewsList2.getList() != null && !stickyNewsList2.getList().isEmpty()) {
                    t._success = true;
                    if (t.getList() == null) {
                        t.setList(new ArrayList<>());
                    }
                    t.getList().addAll(0, stickyNewsList2.getList());
                    int total = t.getTotal();
                    total += stickyNewsList2.getList().size();
                    t.setTotal(total);
                }
            }
        }
        return t;
    }


    /**
     * 获取置顶新闻，本地缓存未过期且版本未变时直接使用缓存
     */
    public final NewsContentResult loadStickyNews() {
        //加载本地缓存
        NewsContentResult stickyNewsList = localDataManager.getStickyNews();
        // A cached sticky list within the validity window is reused only if a separate version
        // request returns the same nonzero version. If that request throws IOException, netVersion
        // stays 0, the cache is not reused, and the full list is fetched.
        boolean valid = stickyNewsList != null && System.currentTimeMillis() - stickyNewsList.getSaveTime() <= ConfigUtils.getNewsContentCacheValidTime();
        if (valid) {
            long version = stickyNewsList.getVersion();
            long netVersion = 0;
            Call<ResponseBody> call=newsDataManager.service.requestStickyNewsVersion("https://www.portal.example/json/linkage/stickyVersion.stickyVersionJson");
            try {
                Response<ResponseBody> response = call.execute();
                netVersion = ParseNewsUtils.parseResponse(response).getVersion();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (version == netVersion && stickyNewsList.getVersion() != 0) {
                return stickyNewsList;
            }
        }

        Call<ResponseBody> call = newsDataManager.service
                .requestStickyNews("https://www.portal.example/json/linkage/stickyTask.linkageContentjson");
        try {
            Response<ResponseBody>  responseBody=call.execute();
            stickyNewsList =ParseNewsUtils.parseResponse(responseBody);
        } catch (IOException e) {
            stickyNewsList=RouteBuilder.toErrorResult(e);
        }

        // Only a successful response is reordered and saved. A failed one is returned without
        // touching the cache.
        if (stickyNewsList._success) {
            stickyNewsList.setSaveTime(System.currentTimeMillis());
            List<NewsItemBean> itemBeans = stickyNewsList.getList();
            if (itemBeans != null && !itemBeans.isEmpty()) {
                List<NewsItemBean> cacheList = new ArrayList<>();
                List<NewsItemBean> resList = new ArrayList<>();
                // Each non-null item is tagged with sign type 1 and null entries are dropped.
                // Items with a sort value come first in ascending order, followed by unsorted
                // items in their received order. For example, sorts 3, null, 1 become 1, 3, then
                // the unsorted item.
                for (NewsItemBean newsItemBean : itemBeans) {
                    if (newsItemBean != null) {
                        newsItemBean.setSignType(1);
                        if (newsItemBean.getSort() != null) {
                            cacheList.add(newsItemBean);
                        } else {
                            resList.add(newsItemBean);
                        }
                    }
                }
                Collections.sort(cacheList, (bean, otherBean) -> bean.getSort() - otherBean.getSort());
                cacheList.addAll(resList);
                stickyNewsList.setList(cacheList);
            }
            // The cache name includes the current site id from AppThemeInstance.
            String cacheName = "StickyNews" +
                    AppThemeInstance.getInstance().getSiteId();
            localDataManager.saveStickyNewsFirst(stickyNewsList,cacheName);
        }
        return stickyNewsList;
    }

    //********************新闻相关********************//


    //********************************各dataManager**********************************//

    //获取推荐 DataManager（推荐接口同在 NewsService）
    public final NewsDataManager getRecommendDataManager() {
        // This is a separate NewsDataManager instance from newsDataManager, built on the same
        // NewsService interface.
        if (recommendDataManager == null) {
            recommendDataManager = new NewsDataManager(context, NewsService.class);
        }
        return recommendDataManager;
    }

    //获取MainDataManager
    public final MainDataManager getMainDataManager() {
        // Created by double-checked locking on MainDataManager.class. The other lazy getters
        // create their managers without locking.
        if (mainDataManager == null) {
            synchronized (MainDataManager.class) {
                if (mainDataManager == null) {
                    mainDataManager = new MainDataManager(context,localDataManager);
                }
            }
        }
        return mainDataManager;
    }


    //获取新闻数据管理类
    public final NewsDataManager getNewsDataManager() {
        if (newsDataManager == null) {
            newsDataManager = new NewsDataManager(context, NewsService.class);
        }
        return newsDataManager;
    }
    //获取PracticeDataManager
    public final PracticeDataManager getPracticeDataManager() {
        if (practiceDataManager == null) {
            practiceDataManager = new PracticeDataManager(context, PracticeService.class);
        }
        return practiceDataManager;
    }


    //获取话题数据管理类
    public final TopicDataManager getTopicDataManager() {
        if (topicDataManager == null) {
            topicDataManager = new TopicDataManager(context, TopicService.class);
        }
        return topicDataManager;
    }

    //获取用户管理类
    public final UserDataManager getUserDataManager(){
        if(null==userDataManager){
            userDataManager=new UserDataManager(context, UserService.class);
        }
        return userDataManager;
    }
    //获取订阅数据管理类
    public final SubscribeDataManager getSubscribeDataManager(){
        if(null==subscribeDataManager){
            subscribeDataManager=new SubscribeDataManager(context,SubscribeService.class);
        }
        return subscribeDataManager;
    }
    //获取时政数据管理类
    public final PoliticDataManager getPoliticDataManager(){
        if(null==politicDataManager){
            politicDataManager=new PoliticDataManager(context,PoliticsService.class);
        }
        return politicDataManager;
    }
    //获取富文本数据管理类
    public final RTFDataManager getRTFDataManager(){
        if(null==rtfDataManager){
            rtfDataManager=new RTFDataManager(context,RTFService.class);
        }
        return rtfDataManager;
    }
    //获取素材数据管理类
    public final MaterialDataManager getMaterialDataManager(){
        if(null==materialDataManager){
            materialDataManager=new MaterialDataManager(context,MaterialService.class);
        }
        return materialDataManager;
    }
    //获取直播数据管理类
    public final ALLiveDataManager getALLiveDataManager(){
        if(null==alLiveDataManager){
            alLiveDataManager=new ALLiveDataManager(context,ALService.class);
        }
        return alLiveDataManager;
    }
    //获取社区数据管理类
    public final CommunityDataManager getCommunityDataManager(){
        if(null==communityDataManager){
            communityDataManager=new CommunityDataManager(context,CommunityService.class);
        }
        return communityDataManager;
    }
    //获取ShotDataManager
    public final ShotDataManager getShotDataManager(){
        if(null==shotDataManager){
            shotDataManager=new ShotDataManager(context,ShotService.class);
        }
        return shotDataManager;
    }

    //********************************各dataManager**********************************//
}
