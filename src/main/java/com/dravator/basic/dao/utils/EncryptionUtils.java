/*
 * Computes request signatures from parameter values and the stored user record.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EncryptionUtils {

    /**
     * 签名方法：取请求中除 apiSign 外所有非空参数值，加上用户信息中的 us 值，
     * 按升序排序后倒序拼接，再对拼接结果做 MD5
     */
    public static String signParams(HashMap params) {
        ArrayList<String> sb = new ArrayList<>();
        if (params != null && !params.isEmpty()) {
            // The raw map is read as String-to-String entries, so a non-String key or value throws
            // ClassCastException here. Only values enter the signature, so the keys themselves
            // never affect it.
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String value = entry.getValue();
                String key = entry.getKey();
                if (!TextUtils.isEmpty(value) && !key.equals("apiSign")) {
                    sb.add(value);
                }
            }
        }
        // The user record is read again on each call, so a change of logged-in user affects the
        // next signature.
        LocalDataManager localDataManager = new LocalDataManager(Utils.getContext());
       UserInfoBean userInfo = localDataManager.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUs())) {
            sb.add(userInfo.getUs());
        }
        // Values are put in natural String order, then the loop below walks them backwards: values
        // "b", "a", "c" sort to a, b, c and join as "cba" before hashing.
        Collections.sort(sb);

        //逆向构造字符串s1
        StringBuffer sb1 = new StringBuffer();
        for (int i = sb.size() - 1; i >= 0; i--) {
            String paramsValue = sb.get(i);
            sb1.append(paramsValue);
        }
        return MD5Utils.md5(sb1.toString());
    }
}
