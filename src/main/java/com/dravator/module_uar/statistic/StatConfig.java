package com.dravator.module_uar.statistic;

import com.dravator.basic.common.http.RetrofitManager;

/**
 * Settings of the statistics module: server addresses and the current user.
 */
public class StatConfig {
    /** Report paths are relative: HttpClient.Builder resolves them against baseUrl. */
    public static final String BASE_URL = "";
    public static final String API_BASE_URL = "";
    public static String baseUrl = RetrofitManager.getBaseUrl();
    public static String userId;
}
