/*
 * Sends user behaviour reports to the statistics server through one shared instance. Each report's
 * parameters are built on the caller's thread, and the blocking request then runs on a new thread.
 * reportRegister stores the user id in StatConfig, and later heartbeats from activate read it
 * there. Register bodies are serialised with Gson and encrypted with ClientSecret before they are
 * sent.
 */
package com.dravator.module_uar.statistic;

import com.google.gson.Gson;
import com.dravator.module_uar.bean.param.DetailBean;
import com.dravator.module_uar.bean.param.KeepAliveParams;
import com.dravator.module_uar.bean.param.UpdateUserInfo;
import com.dravator.module_uar.http.HttpClient;
import com.dravator.module_uar.http.HttpRequest;
import com.dravator.module_uar.util.ClientSecret;

/**
 * User behaviour reports; requests block, so they run off the caller's thread.
 */
public class StatBehaviorImpl extends StatBehavior {

    public static final StatBehaviorImpl INSTANCE = new StatBehaviorImpl();
    /**
     * Hands out the same INSTANCE through getInstance, for callers that reach it through
     * Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public StatBehaviorImpl getInstance() {
            return INSTANCE;
        }
    }

    /** The app came back after a long background: a new heartbeat of the current user. */
    public void activate() {
        final KeepAliveParams params = new KeepAliveParams();
        // Read when activate is called, so it is null until reportRegister or other code sets
        // StatConfig.userId.
        params.userId = StatConfig.userId;
        new Thread(() -> HttpRequest.sendHeartbeat(params)).start();
    }

    public void reportRegister(String userId, String userName, String phone, String sex) {
        // Stored first, so heartbeats sent after this call carry the new user.
        StatConfig.userId = userId;
        UpdateUserInfo info = new UpdateUserInfo();
        info.userId = userId;
        info.nickName = userName;
        info.phoneNumber = phone;
        info.userDetail = new DetailBean();
        info.userDetail.sex = sex;
        // Encrypted on the caller's thread; AESUtils returns null when ClientSecret's key or IV
        // has not been set, and that null is what gets sent.
        final String encryptData = ClientSecret.encryptPayload(new Gson().toJson(info));
        new Thread(() -> {
            HttpClient.Builder builder = new HttpClient.Builder();
            // The endpoint path is appended to StatConfig.BASE_URL.
            builder.setUrl(StatConfig.BASE_URL + "recommend/v1/updateUserInfo");
            builder.syncBaseUrl();
            HttpClient.requestData(encryptData, builder);
        }).start();
    }
}
