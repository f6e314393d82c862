/*
 * Builds cache keys for network video covers. normalizeUrl drops the fragment and the parameters
 * that isSensitiveParam matches, then re-adds the rest sorted by name. sha256Hex turns the result
 * into a fixed-length hex string, so URLs that differ only in parameter order or in the dropped
 * parameters give the same key.
 */
package com.dravator.basic.core.videocover;

import android.net.Uri;

import com.dravator.basic.common.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 网络视频封面图 key：只移除短期签名/时间戳类参数，保留业务语义参数。
 */
final class VideoCacheKey {
    public static String normalizeUrl(Uri uri) {
        try {
            // Starts from the URI with no query or fragment, then rebuilds the query from the
            // sorted names.
            Uri.Builder builder = uri.buildUpon()
                    .clearQuery()
                    .fragment(null);
            Set<String> names = uri.getQueryParameterNames();
            List<String> sortedNames = new ArrayList<>(names);
            // Example: ?b=2&token=x&a=1 becomes ?a=1&b=2.
            Collections.sort(sortedNames);
            for (String name : sortedNames) {
                if (isSensitiveParam(name)) continue;
                List<String> values = uri.getQueryParameters(name);
                // Repeated values of one name are appended in their original order; an empty value
                // list still keeps the name with an empty value.
                if (values.isEmpty()) {
                    builder.appendQueryParameter(name, "");
                } else {
                    for (String value : values) {
                        builder.appendQueryParameter(name, value);
                    }
                }
            }
            return builder.build().toString();
        } catch (Exception e) {
            Logger.warn("VideoCoverCacheKey", "网络视频地址标准化失败", e);
            return uri.buildUpon().fragment(null).build().toString();
        }
    }

    public static boolean isSensitiveParam(String name) {
        // Matching is case-insensitive in the US locale, so Token or X-Amz-Date match; the two
        // prefixes cover every name that starts with them.
        String k = name.toLowerCase(Locale.US);
        return "token".equals(k) ||
                "access_token".equals(k) ||
                "sign".equals(k) ||
                "signature".equals(k) ||
                "expires".equals(k) ||
                "expire".equals(k) ||
                "expiration".equals(k) ||
                "timestamp".equals(k) ||
                "auth_key".equals(k) ||
                "authkey".equals(k) ||
                "wssecret".equals(k) ||
                "wstime".equals(k) ||
                "txsecret".equals(k) ||
                "txtime".equals(k) ||
                "security-token".equals(k) ||
                k.startsWith("x-amz-") ||
                k.startsWith("x-oss-");
    }

    /**
     * Gives 64 lowercase hex characters, two per digest byte; item & 0xff keeps a negative byte
     * from sign-extending, so -1 becomes ff.
     */
    public static String sha256Hex(String value) {
        try {
            byte[] input = value.getBytes(StandardCharsets.UTF_8);
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input);
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte item : hash) {
                builder.append(String.format(Locale.US, "%02x", item & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // If SHA-256 is unavailable, the key falls back to String.hashCode in hex, at most 8
            // characters.
            return Integer.toHexString(value.hashCode());
        }
    }
}
