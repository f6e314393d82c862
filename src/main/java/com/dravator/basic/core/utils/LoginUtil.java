/*
 * Turns the user-info map from a third-party login on a Umeng SHARE_MEDIA platform into a
 * ThirdLoginParams object. Fields are read from fixed map keys. The platform becomes a short type
 * code, the gender text becomes a number, and the push client id is added as the device token.
 */
package com.dravator.basic.core.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.Map;

public class LoginUtil {

    public static ThirdLoginParams buildThirdLoginParams(Context context, SHARE_MEDIA platform, Map map) {
        String idKey = "uid";
        // Weibo always uses "uid"; other platforms use "openid" only when the site is set for
        // open-id login.
        if (SiteUtil.isOpenIdLogin() && platform != SHARE_MEDIA.SINA) {
            idKey = "openid";
        }
        // Every field is cast to String, so a map value of another type throws ClassCastException,
        // and a missing key gives null.
        String openid = (String) map.get(idKey);
        String username = (String) map.get("name");
        String sex = (String) map.get("gender");
        String headimg = (String) map.get("iconurl");
        String refreshToken = (String) map.get("refreshToken");
        String accessToken = (String) map.get("accessToken");
        int intSex = 0;
        String type = "";
        // Platforms other than WeChat, QQ and Weibo get an empty type.
        if (platform == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        } else if (platform == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            type = "wb";
        }
        // Gender arrives as the Chinese word for male or female and maps to 1 or 2; anything else,
        // including null, stays 0, and the number is stored as text.
        if ("男".equals(sex)) {
            intSex = 1;
        } else if ("女".equals(sex)) {
            intSex = 2;
        }

        ThirdLoginParams thirdLoginParams = new ThirdLoginParams();
        thirdLoginParams.setHeadimg(headimg);
        thirdLoginParams.setSex(intSex + "");
        thirdLoginParams.setUsername(username);
        thirdLoginParams.setOpenid(openid);
        thirdLoginParams.setType(type);
        thirdLoginParams.setDeviceToken(PushManager.getInstance().getClientid(context));
        thirdLoginParams.setRefreshToken(refreshToken);
        thirdLoginParams.setAccessToken(accessToken);

        // Only QQ logins carry the app id, read through MetaDataUtils under QQ_APPID, as the OAuth
        // consumer key.
        if (platform == SHARE_MEDIA.QQ) {
            String qqAppId = MetaDataUtils.readMetaData("QQ_APPID");
            thirdLoginParams.setOauthConsumerKey(qqAppId);
        }
        return thirdLoginParams;
    }
}
