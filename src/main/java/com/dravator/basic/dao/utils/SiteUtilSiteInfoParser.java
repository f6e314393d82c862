/*
 * Turns the HTTP response for the site file into a RequestSiteInfoResult and caches it along the
 * way. The raw JSON text is stored under a key built from the app ID, and the parsed object under
 * "Site-" plus its ID. Any exception thrown here is handled by the fallback that follows in the
 * stream.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import java.io.IOException;

import com.google.gson.Gson;
import com.dravator.basic.common.http.dao.ACache;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

class SiteUtilSiteInfoParser implements Function<Response<ResponseBody>, RequestSiteInfoResult> {
    public final Context appContext;

    public SiteUtilSiteInfoParser(Context context) {
        this.appContext = context;
    }

    @Override
    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
        RequestSiteInfoResult siteInfo;
        // A non-success status or a missing body throws, so the cached copy is used instead,
        // and it leaves the cache untouched.
        if (response.isSuccessful() && response.body() != null) {
            // string() reads the whole body at once and can be called only once per body. An
            // IOException it throws also goes to the cached fallback.
            String json = response.body().string();
            LocalDataManager localDataManager = new LocalDataManager(this.appContext);
            ACache aCache = localDataManager.cache;
            if (json != null) {
                // The raw text is written before parsing, so a body that Gson cannot parse is
                // still stored as text.
                aCache.writeString("SiteString-43593240948a78aa820f1c942d74dad8", json);
            }
            // Gson returns null for an empty body. A null returned from this map makes RxJava
            // signal an error, which the cached fallback then handles.
            siteInfo = new Gson().fromJson(json, RequestSiteInfoResult.class);
            if (siteInfo != null) {
                // The object key is built from the parsed ID, for example an ID of "abc" gives
                // "Site-abc".
                aCache.put(siteInfo, "Site-" + siteInfo.getId());
            }
        } else {
            throw new IOException("Site info request failed: " + response.code());
        }
        return siteInfo;
    }
}
