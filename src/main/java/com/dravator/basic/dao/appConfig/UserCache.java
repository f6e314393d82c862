package com.dravator.basic.dao.appConfig;

import android.text.TextUtils;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

/**
 * The signed-in user. The user info is kept as JSON in the app's "config" preferences (SPUtils),
 * so the sign-in survives a restart; no user info means signed out.
 */
public class UserCache {

    private static final String KEY_USER_INFO = "USER_INFO";
    private static final String KEY_SNAP_MEDIA_ID = "SNAP_MEDIA_ID";
    private static volatile UserCache instance;

    private UserInfoBean userInfo;

    private UserCache() {
        String json = SPUtils.getString(Utils.getContext(), KEY_USER_INFO);
        if (!TextUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserInfoBean.class);
        }
    }

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    /** A guest has an empty user (no id). */
    public UserInfoBean getUserInfo() {
        return userInfo != null ? userInfo : new UserInfoBean();
    }

    /**
     * null signs the user out.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) {
            SPUtils.putString2(Utils.getContext(), KEY_USER_INFO, "");
            SPUtils.putString2(Utils.getContext(), KEY_SNAP_MEDIA_ID, "");
        } else {
            SPUtils.putString2(Utils.getContext(), KEY_USER_INFO, new Gson().toJson(userInfo));
        }
    }

    public boolean isLogin() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    public boolean isBindPhone() {
        return isLogin() && !TextUtils.isEmpty(userInfo.getPhone());
    }

    public String getUserId() {
        return isLogin() ? userInfo.getId() : "";
    }

    public String getOpenId() {
        return getUserId();
    }

    public String getUserPhone() {
        return isLogin() ? userInfo.getPhone() : "";
    }

    /**
     * The media id cached by cacheSnapMediaId, else the one of the user info.
     */
    public String getUserMediaId() {
        String cached = SPUtils.getString(Utils.getContext(), KEY_SNAP_MEDIA_ID);
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        return isLogin() ? userInfo.getMediaId() : "";
    }

    public void cacheSnapMediaId(String mediaId) {
        SPUtils.putString2(Utils.getContext(), KEY_SNAP_MEDIA_ID, mediaId == null ? "" : mediaId);
    }

    /**
     * The ids of the user's media, comma separated.
     */
    public String getUserMediaList() {
        if (!isLogin() || userInfo.getMediaList() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (MediaIdListBean media : userInfo.getMediaList()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(media.getMediaId());
        }
        return sb.toString();
    }

    /**
     * Whether the media of the given id belongs to the signed-in user.
     */
    public boolean isSelfMedia(String mediaId) {
        if (!isLogin() || TextUtils.isEmpty(mediaId)) {
            return false;
        }
        if (mediaId.equals(userInfo.getMediaId())) {
            return true;
        }
        if (userInfo.getMediaList() != null) {
            for (MediaIdListBean media : userInfo.getMediaList()) {
                if (mediaId.equals(media.getMediaId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the signed-in user is real-name verified; otherwise the callback hears the state (false).
     */
    public boolean checkVerify(Function1<? super Boolean, ?> callback) {
        boolean verified = isLogin() && getUserInfo().getVerifyState() == 1;
        if (!verified) {
            callback.invoke(false);
        }
        return verified;
    }
}
