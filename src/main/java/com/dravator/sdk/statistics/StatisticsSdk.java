/*
 * Records statistics events in a bounded in-memory log held by one shared instance. Each public
 * method turns a session, page, advert or news action into a named event with a data map. All of
 * them go through record, which copies the data, adds the last location's coordinates and drops
 * the oldest event once 500 are stored. Page timing keeps start times in openPages between the
 * enter and leave calls. moduleExit measures from the last moduleEnter.
 */
package com.dravator.sdk.statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's statistics SDK: keeps the session (module enter/exit), open pages with their start
 * times, and the recorded events with the last known location. No collection server is set up,
 * so events stay in the bounded in-memory log.
 */
public class StatisticsSdk {

    public interface MatchCallback {
        void onMatch(StatisticsAssociation association);
    }

    /** One recorded event. */
    public static class Event {
        public final String name;
        public final Map<Object, Object> data;
        /**
         * Set when the Event is built, which is the moment record runs.
         */
        public final long time = System.currentTimeMillis();

        Event(String name, Map<Object, Object> data) {
            this.name = name;
            this.data = data;
        }
    }

    /**
     * Once the log holds this many events, each new event pushes out the oldest.
     */
    public static final int MAX_EVENTS = 500;
    private static final StatisticsSdk INSTANCE = new StatisticsSdk();

    /**
     * Synchronised per call; record also locks on it so the size check, the removal and the add
     * happen as one step.
     */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Page name mapped to its enter time in milliseconds, removed again when the page is left.
     */
    public final Map<String, Long> openPages = Collections.synchronizedMap(new HashMap<>());
    public StatisticsLocation location;
    /**
     * Start of the current module session; moduleEnter must run first for moduleExit's duration to
     * mean anything.
     */
    public long moduleEnterTime;

    public static StatisticsSdk getInstance() {
        return INSTANCE;
    }

    private void record(String name, Map data) {
        // Copies the map, so later changes by the caller don't alter the stored event; a null map
        // becomes an empty one.
        HashMap<Object, Object> copy = data == null ? new HashMap<>() : new HashMap<>(data);
        if (location != null) {
            // The location's coordinates overwrite any latitude or longitude keys the caller
            // passed.
            copy.put("latitude", location.latitude);
            copy.put("longitude", location.longitude);
        }
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) {
                events.remove(0);
            }
            events.add(new Event(name, copy));
        }
    }

    private static HashMap<Object, Object> of(Object... pairs) {
        HashMap<Object, Object> map = new HashMap<>();
        // Reads key, value pairs; an odd last argument has no value and is dropped, so of("a", 1,
        // "b") gives {a=1}.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    public void setLocationData(StatisticsLocation location) {
        this.location = location;
    }

    public void moduleEnter() {
        moduleEnterTime = System.currentTimeMillis();
        record("module_enter", null);
    }

    public void moduleExit(boolean finish) {
        // Duration is the milliseconds since the last moduleEnter; finish is stored as it is
        // passed.
        record("module_exit", of("duration", System.currentTimeMillis() - moduleEnterTime, "finish", finish));
    }

    public void onBackground() {
        record("background", null);
    }

    /** Enter starts timing the page; leaving records the page with how long it was open. */
    public void enterPageOrAppEvent(String name, boolean enter) {
        if (name == null) {
            return;
        }
        if (enter) {
            // Entering a page already open overwrites its start time, so only the latest enter is
            // timed.
            openPages.put(name, System.currentTimeMillis());
        } else {
            Long start = openPages.remove(name);
            // Leaving a page that was never entered records a duration of 0.
            record("page", of("name", name, "duration", start == null ? 0L : System.currentTimeMillis() - start));
        }
    }

    public void enterWxMiniProgram(String name, boolean enter) {
        // Shares the page map and event name, so a mini program and a page with the same name
        // share one timer.
        enterPageOrAppEvent(name, enter);
    }

    public void matchPageOrApp(StatisticsAssociation association, boolean enter) {
        // The association object itself is stored in the event, not a copy.
        record("page_match", of("association", association, "enter", enter));
    }

    public void showAdvert(String id, String url) {
        record("advert_show", of("id", id, "url", url));
    }

    public void clickAdvert(String id, String url) {
        record("advert_click", of("id", id, "url", url));
    }

    public void newsLike(Map data) {
        record("news_like", data);
    }

    public void likeCancel(Map data) {
        record("news_like_cancel", data);
    }

    public void newsComment(Map data) {
        record("news_comment", data);
    }
}
