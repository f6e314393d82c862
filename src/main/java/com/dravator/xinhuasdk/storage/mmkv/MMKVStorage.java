/*
 * A thin wrapper that names an MMKV instance by id and opens it on every call; reads and writes go
 * straight to that instance.
 */
package com.dravator.xinhuasdk.storage.mmkv;

import com.tencent.mmkv.MMKV;

/**
 * A key-value store on MMKV: the default one, or the one with the given id.
 */
public class MMKVStorage {

    public final String id;

    public MMKVStorage() {
        this(null);
    }

    public MMKVStorage(String id) {
        this.id = id;
    }

    public static MMKVStorage getSafeMMKV(String id) {
        return new MMKVStorage(id);
    }

    public MMKV mmkv() {
        // A null id selects the default instance; both cases use single-process mode.
        return id == null ? MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
                : MMKV.mmkvWithID(id, MMKV.SINGLE_PROCESS_MODE, null);
    }

    public MMKV getMMKV() {
        return mmkv();
    }

    public void putString(String key, String value) {
        mmkv().encode(key, value);
    }

    public String getString(String key) {
        // Null when the key is missing.
        return mmkv().decodeString(key, null);
    }
}
