/*
 * Keeps per-kind sets of string ids in one private SharedPreferences file, each kind under its own
 * key as a comma-joined string. Public methods, all synchronized on the instance, read a set by
 * splitting the stored string; add and remove write it back only when the set changed, while
 * saveIds always overwrites.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravator.basic.common.utils.Utils;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The ids the signed-in user has praised, collected or followed, per kind, kept in
 * SharedPreferences so lists can show the state without asking the server.
 */
public class UserLocalData {

    /**
     * Keys passed as the type argument; each names a separate stored id list.
     */
    public static final String CONTENT_COLLECT = "content_collect";
    public static final String CONTENT_COLLECT_TYPE_6 = "content_collect_type_6";
    public static final String CONTENT_COLLECT_TYPE_7 = "content_collect_type_7";
    public static final String CONTENT_PRAISE = "content_praise";
    public static final String LIVE_PRAISE = "live_praise";
    public static final String MP_CONTENT_COLLECT = "mp_content_collect";
    public static final String MP_CONTENT_PRAISE = "mp_content_praise";
    public static final String MP_QUESTION_PRAISE = "mp_question_praise";
    public static final String FOLLOW_LIST_KEY = "follow_list_key";
    public static final String PRAISED_COLLECTED_KEY = "praised_collected_key";

    public static UserLocalData instance;

    public final SharedPreferences preferences;

    public UserLocalData(Context context) {
        preferences = context.getSharedPreferences("user_local_data", Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the single shared instance from Utils.getContext(); synchronized so two
     * threads cannot build two instances.
     */
    public static synchronized UserLocalData getInstance() {
        if (instance == null) {
            instance = new UserLocalData(Utils.getContext());
        }
        return instance;
    }

    private synchronized LinkedHashSet<String> getIds(String type) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        // Empty pieces are skipped, so a missing key or doubled commas yield no blank ids;
        // LinkedHashSet keeps stored order and drops repeats.
        for (String id : TextUtils.split(preferences.getString(type, ""), ",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private void putIds(String type, Collection<String> ids) {
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // every caller holds the instance lock, as this helper is not synchronized itself.
        preferences.edit().putString(type, TextUtils.join(",", ids)).apply();
    }

    /** Replaces the stored ids of this kind; a null list clears them. */
    public synchronized void saveIds(String type, Collection<?> ids) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (ids != null) {
            for (Object id : ids) {
                // Each element becomes its string form, so saveIds(t, [3, 1, 3]) stores "3,1".
                set.add(String.valueOf(id));
            }
        }
        putIds(type, set);
    }

    public synchronized void addId(String type, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        LinkedHashSet<String> ids = getIds(type);
        // add returns false for an id already present, so a repeat call skips the write.
        if (ids.add(id)) {
            putIds(type, ids);
        }
    }

    public synchronized void removeId(String type, String id) {
        LinkedHashSet<String> ids = getIds(type);
        if (ids.remove(id)) {
            putIds(type, ids);
        }
    }

    public synchronized void removeIds(String type, Collection<String> removed) {
        LinkedHashSet<String> ids = getIds(type);
        if (ids.removeAll(removed)) {
            putIds(type, ids);
        }
    }

    /** 1 when the id is stored for this kind, else 0. */
    public synchronized int countId(String type, String id) {
        // Example: with "5,9" stored, countId(t, "9") is 1 and countId(t, "4") is 0.
        return getIds(type).contains(id) ? 1 : 0;
    }
}
