package com.dravator.sdk.statistics;

import com.google.gson.Gson;
import com.dravator.module_uar.http.HttpClient;
import com.dravator.module_uar.statistic.StatConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Statistics facade: each event goes as JSON, in the background, to the statistics server.
 */
public class StatisticsSdk {

    public interface MatchCallback {
        void onMatch(StatisticsAssociation association);
    }

    private static final StatisticsSdk INSTANCE = new StatisticsSdk();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Long> pageStartTimes = new HashMap<>();
    private StatisticsLocation location;
    private long moduleStartTime;

    public static StatisticsSdk getInstance() {
        return INSTANCE;
    }

    public void setLocationData(StatisticsLocation location) {
        this.location = location;
    }

    public void enterPageOrAppEvent(String name, boolean enter) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        pageEvent("page", name, enter, event);
    }

    public void matchPageOrApp(StatisticsAssociation association, boolean enter) {
        Map<String, Object> event = new HashMap<>();
        event.put("associationId", association.id);
        event.put("name", association.name);
        pageEvent("match", association.id, enter, event);
    }

    public void enterWxMiniProgram(String name, boolean enter) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        pageEvent("miniProgram", name, enter, event);
    }

    public void showAdvert(String id, String url) {
        advert("advertShow", id, url);
    }

    public void clickAdvert(String id, String url) {
        advert("advertClick", id, url);
    }

    public void newsLike(Map<String, ?> params) {
        report("newsLike", new HashMap<String, Object>(params));
    }

    public void likeCancel(Map<String, ?> params) {
        report("likeCancel", new HashMap<String, Object>(params));
    }

    public void newsComment(Map<String, ?> params) {
        report("newsComment", new HashMap<String, Object>(params));
    }

    public void moduleEnter() {
        moduleStartTime = System.currentTimeMillis();
        report("moduleEnter", new HashMap<>());
    }

    public void moduleExit(boolean kill) {
        Map<String, Object> event = new HashMap<>();
        event.put("kill", kill);
        if (moduleStartTime > 0) {
            event.put("duration", System.currentTimeMillis() - moduleStartTime);
            moduleStartTime = 0;
        }
        report("moduleExit", event);
    }

    public void onBackground() {
        report("background", new HashMap<>());
    }

    private void advert(String type, String id, String url) {
        Map<String, Object> event = new HashMap<>();
        event.put("advertId", id);
        event.put("url", url);
        report(type, event);
    }

    /** An enter starts the page's time; the matching leave reports how long it was shown. */
    private void pageEvent(String type, String key, boolean enter, Map<String, Object> event) {
        event.put("enter", enter);
        synchronized (pageStartTimes) {
            if (enter) {
                pageStartTimes.put(key, System.currentTimeMillis());
            } else {
                Long start = pageStartTimes.remove(key);
                if (start != null) {
                    event.put("duration", System.currentTimeMillis() - start);
                }
            }
        }
        report(type, event);
    }

    private void report(String type, Map<String, Object> event) {
        event.put("event", type);
        event.put("time", System.currentTimeMillis());
        event.put("userId", StatConfig.userId);
        StatisticsLocation loc = location;
        if (loc != null) {
            event.put("address", loc.address);
            event.put("latitude", loc.latitude);
            event.put("longitude", loc.longitude);
        }
        final String json = new Gson().toJson(event);
        executor.execute(() -> {
            HttpClient.Builder builder = new HttpClient.Builder();
            builder.setUrl(StatConfig.BASE_URL + "statistics/v1/event");
            builder.syncBaseUrl();
            HttpClient.requestData(json, builder);
        });
    }
}
