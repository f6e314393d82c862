/*
 * String helpers for URL query strings. They read the code parameter through Android's Uri, append
 * a map of parameters, and split a query into a map with lower-cased keys from which getIntParam
 * reads integers. Because parseQueryParams stores keys in lower case, getIntParam lower-cases its
 * key before the lookup.
 */
package com.dravator.basic.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class UrlUtils {

    /**
     * 从URL中提取code参数
     *
     * @param urlString 完整的URL字符串
     * @return code参数值，如果没找到则返回空字符串
     */
    public static String getCodeFromUrl(String urlString) {
        // urlString must be non-null: trim runs before the try block, so a null argument is not
        // caught. Input that is empty or only whitespace returns an empty string.
        if (urlString.trim().isEmpty()) {
            Timber.Forest.tag("UrlParameterExtractor");
            Timber.Forest.d("Invalid input: urlString or paramName is null/empty.");
            return "";
        }
        try {
            // 使用 Uri 解析 URL 字符串
            Uri uri = Uri.parse(urlString);
            // Uri.getQueryParameter 会自动处理 URL 解码 (包括 Unicode)
            // 还要检查参数是否存在。getQueryParameter 在不存在时返回 null。
            if (uri.isHierarchical()) {
                String paramValue = uri.getQueryParameter("code");
                if (paramValue != null) {
                    return paramValue;
                } else {
                    // 参数在 URL 中不存在
                    Timber.Forest.tag("UrlParameterExtractor");
                    Timber.Forest.w("Parameter 'code' not found in URL: " + urlString);
                    return "";
                }
            } else {
                // 不是有效的分层 URI (例如，mailto:, tel: 这种没有权限部分)
                return "";
            }
        } catch (Throwable e) {
            // 捕获任何可能的异常，比如 URI 格式错误
            Timber.Forest.tag("UrlParameterExtractor");
            Timber.Forest.e(e, "Error parsing URL or extracting parameter for: " + urlString);
            return "";
        }
    }

    /**
     * 追加参数
     *
     * @param url   原始url
     * @param parms 要追加的参数
     * @return 追加参数后的url
     */
    public static String appendQueryParams(String url, HashMap parms) {
        StringBuffer parmsStringBuffer = new StringBuffer();
        // Appends key=value& for each entry in the map's iteration order, which HashMap does not
        // specify. Each value must be non-null because toString is called on it.
        for (String key : (Set<String>) parms.keySet()) {
            parmsStringBuffer.append(key + "=");
            parmsStringBuffer.append(parms.get(key).toString() + "&");
        }
        String parmsString = androidx.compose.ui.graphics.vector.TextHelpers.substringDroppingEnd(1, 0, parmsStringBuffer.toString());
        // A url that already holds a '?' gets the parameters joined with '&'. Otherwise they are
        // joined with '?'.
        if (url.indexOf("?") >= 0) {
            return androidx.compose.ui.graphics.vector.TextHelpers.concat(url, "&", parmsString);
        }
        return androidx.compose.ui.graphics.vector.TextHelpers.concat(url, "?", parmsString);
    }

    /**
     * 对于常用参数，推荐使用专门的方法获取并转换类型
     */
    public static int getIntParam(String key, HashMap params) {
        // A null or empty key gives 0, and so do a missing key and a value that fails to parse. A
        // caller can't tell these cases from a real 0.
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        // params must hold String values under lower-case keys, as parseQueryParams stores them.
        String value = (String) params.get(key.toLowerCase());
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                System.err.println("Failed to parse integer for key: " + key + ", value: " + value + ", Error: " + e.getMessage());
                // 处理转换失败
            }
        }
        return 0;
    }

    /**
     * 解析url，生成键值对
     *
     * @param url         待解析的字符串
     * @param requestKeys 需要提取的键，为空时提取全部
     * @return hashMap
     */
    public static HashMap parseQueryParams(String url, String... requestKeys) {
        HashMap hashMap = new HashMap();
        if (TextUtils.isEmpty(url)) {
            return hashMap;
        }
        // Everything after the first '?' is the query. A url with no '?' or ending in '?' yields
        // an empty map. No fragment is removed, so "a?x=1#f" stores x as "1#f".
        String regex = "?";
        int index = url.indexOf(regex);
        if (index == -1 || index == url.length() - 1) {
            return hashMap; // 没有查询字符串部分或者查询字符串为空
        }
        String queryString = url.substring(index + 1);
        Set<String> requestedKeys = null;
        // With no keys requested the filter stays null and every pair is kept. Requested keys are
        // lower-cased to match the stored ones, and empty ones are skipped. If only empty keys are
        // passed, the filter is an empty set and nothing is kept.
        if (requestKeys.length > 0) {
            requestedKeys = new HashSet<>();
            for (String key : requestKeys) {
                if (!TextUtils.isEmpty(key)) {
                    requestedKeys.add(key.toLowerCase());
                }
            }
        }
        String[] pairs = queryString.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            // The limit of 2 keeps '=' inside values, so "t=a=b" gives t as "a=b". Pairs without
            // '=' are dropped, values are not URL-decoded, and a repeated key keeps its last
            // value.
            String[] keyValue = pair.split("=", 2); // limit the split to 2 parts
            if (keyValue.length == 2) {
                String key = keyValue[0].trim().toLowerCase();
                String value = keyValue[1].trim();
                if (requestedKeys == null || requestedKeys.contains(key)) {
                    hashMap.put(key, value);
                }
            }
        }
        return hashMap;
    }
}
