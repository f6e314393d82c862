/*
 * Keeps the read history as a newest-first list of news items, with a matching id set for
 * duplicate checks; both are loaded once from the "history_cache" list stored through SPUtils.
 * addHistory updates both in memory, then saves a copy on a background thread at the next idle
 * moment of the calling thread's looper. Separately, toHistoryJson turns an item into JSON with
 * its one populated bean moved under "data".
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryCache {
    /**
     * addHistory adds and trims ids together with newsHistory, so the two stay in step.
     */
    public HashSet<String> historyIds;
    public List<NewsItemBean> newsHistory;

    public HistoryCache() {
        // 初始化历史记录集合
        newsHistory = SPUtils.getList(Utils.getContext(), NewsItemBean.class, "history_cache");
        if (newsHistory == null) {
            newsHistory = new ArrayList<>();
        }
        if (historyIds == null) {
            historyIds = new HashSet<>();
        }

        // 将已存在的id添加到historyIds中，避免重复添加
        for (NewsItemBean item : newsHistory) {
            historyIds.add(item.getId());
        }
    }

    public static class SingletonHolder {
        public static final HistoryCache INSTANCE = new HistoryCache();
    }

    /**
     * 获取历史记录的单例对象
     *
     * @return HistoryCache的单例对象
     */
    public static HistoryCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Order matters: toHistoryJson moves the first of these with a non-null value to "data".
     */
    public static final String[] beanKeys = new String[]{"articleBean", "topicBean", "liveBean",
            "newLiveBean", "mediaBean", "styleCardBean", "serviceBean", "miniProgramBean",
            "subscribeBean", "subscribeQABean", "newsRecommBean", "radioTelevisionBean",
            "tvRadioProgramBean"
    };

    /**
     * Every listed key is removed from the tree. If an item has articleBean null and topicBean
     * set, both keys go and the topicBean value becomes "data". When "data" already exists it is
     * left as is, and the bean values are dropped.
     */
    public static JsonObject toHistoryJson(Gson gson, NewsItemBean item) {
        JsonElement tree = gson.toJsonTree(item);
        if (tree == null || !tree.isJsonObject()) {
            return new JsonObject();
        }
        JsonObject jsonObject = tree.getAsJsonObject();
        JsonElement candidate = null;
        for (String key : beanKeys) {
            if (TextUtils.isEmpty(key) || !jsonObject.has(key)) {
                continue;
            }
            JsonElement value = jsonObject.get(key);
            if (candidate == null && value != null && !value.isJsonNull()) {
                candidate = value;
            }
            jsonObject.remove(key);
        }
        if (candidate == null || jsonObject.has("data")) {
            return jsonObject;
        }
        jsonObject.add("data", candidate);
        return jsonObject;
    }

    /**
     * Returns the stored list itself, so changes made through it bypass the id set until the next
     * load; call putHistory to save them.
     */
    public List<NewsItemBean> getNewsHistory() {
        return newsHistory;
    }

    public Set<String> getIds() {
        return historyIds;
    }

    /** Saves the history as it is now (e.g. after it was cleared); the ids are rebuilt from it on load. */
    public void putHistory(Context context) {
        SPUtils.saveList(context, "history_cache", newsHistory);
    }

    /**
     * 添加一条新闻历史记录
     *
     * @param newsItemBean 新闻项对象
     */
    public final void addHistory(NewsItemBean newsItemBean) {
        // 如果新闻项不为空且id不在已存在的id集合中，则将其添加到历史记录中
        if (!TextUtils.isEmpty(newsItemBean.getId()) && !historyIds.contains(newsItemBean.getId())) {
            // An id already in the history is ignored, so revisiting an item neither moves it to
            // the front nor updates its read time.
            newsItemBean.setReadTime(System.currentTimeMillis());
            String title = newsItemBean.getTitle();
            newsItemBean.setTitle(title);
            // 将新闻项插入到历史记录的开头，并将其id添加到已存在的id集合中
            newsHistory.add(0, newsItemBean);
            historyIds.add(newsItemBean.getId());

            // 如果历史记录超过了最大限制，则删除末尾的记录
            // Keeps the 100 newest entries, which are at the front.
            while (newsHistory.size() > 100) {
                // Each removal drops the oldest entry and its id together; with 101 entries, one
                // pass removes the last one.
                historyIds.remove(newsHistory.remove(newsHistory.size() - 1).getId());
            }
            // Looper.myQueue needs a looper on the calling thread, so addHistory must be called
            // from such a thread, normally the main one.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    // The list is copied on the looper thread, so the background save never
                    // iterates the list while addHistory changes it.
                    final List<NewsItemBean> snapshot = new ArrayList<>(newsHistory);
                    Observable.just(1).map(new Function<Integer, Object>() {
                        @Override
                        public Object apply(Integer integer) {
                            // 将历史记录保存到本地存储中
                            SPUtils.saveList(Utils.getContext(), "history_cache", snapshot);
                            return null;
                        }
                    }).subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                    // Returning false removes this handler after one run; each addHistory call
                    // queues its own.
                    return false;
                }
            });

        }
    }
}
