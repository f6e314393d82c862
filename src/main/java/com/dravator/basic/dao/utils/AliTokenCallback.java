/*
 * Handles the reply to a token request. If the reply is a 200 and its body reports success, the
 * token is cached as JSON under "ali_token" when its expiration is still ahead, and is then passed
 * to VerifyUtils.sendScanRequest together with the content and image flag captured at
 * construction. The scan therefore starts only after the token arrives. A transport failure, a
 * non-200 status, a missing body or an unsuccessful body goes to the listener's onError instead.
 */
package com.dravator.basic.dao.utils;

import com.google.gson.Gson;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取Token 回调
 *
 */
class AliTokenCallback implements Callback<AliTokenResponse> {

    private final VerifyListener listener;
    private final String content;
    private final boolean image;

    public AliTokenCallback(VerifyListener listener, String content, boolean image) {
        this.content = content;
        this.listener = listener;
        this.image = image;
    }


    /**
     * Reports String.valueOf of the throwable's cause, so a throwable that has no cause produces
     * the text "null" rather than its own message.
     */
    @Override
    public final void onFailure(Call<AliTokenResponse> call, Throwable t) {
        String error = String.valueOf(t.getCause());
        listener.onError(error);
    }

    @Override
    public final void onResponse(Call<AliTokenResponse> call, Response<AliTokenResponse> response) {
        int code = response.code();
        if (code == 200) {
            AliTokenResponse aliTokenResponse = response.body();
            if (aliTokenResponse != null) {
                if (aliTokenResponse.isSuccess()) {
                    //存储Token
                    LocalDataManager localDataManager = new LocalDataManager(Utils.getContext());
                    if (aliTokenResponse.getCredentials() != null) {
                        //判断token是否过时
                        long time = System.currentTimeMillis();
                        // The expiration is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; an
                        // expired token is not stored, but it is still used for this one scan
                        // below.
                        if (time < DateUtils.parseTimeMillis(aliTokenResponse.getCredentials().getExpiration(), "yyyy-MM-dd HH:mm:ss")) {
                            String json = new Gson().toJson(aliTokenResponse);
                            localDataManager.cache.writeString("ali_token", json);
                        }
                    }
                    VerifyUtils.sendScanRequest(aliTokenResponse, content, listener, this.image);
                } else {
                    listener.onError(aliTokenResponse.msg);
                }

            } else {
                // A 200 reply with no body is reported as the status text, that is "200".
                listener.onError(String.valueOf(response.code()));
            }

        } else {
            listener.onError(String.valueOf(response.code()));
        }

    }

}
