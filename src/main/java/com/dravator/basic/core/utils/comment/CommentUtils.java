/*
 * Decides whether a comment counts as the current user's own: the commenter id must be non-empty,
 * a user must be logged in with that same id, and the config must allow deleting comments.
 */
package com.dravator.basic.core.utils.comment;

import android.text.TextUtils;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.utils.ConfigUtils;

public class CommentUtils {

    public static boolean isOwnComment(String commenterId) {
        if (TextUtils.isEmpty(commenterId)) {
            return false;
        }
        if (!UserCache.getInstance().isLogin()) {
            return false;
        }
        if (!TextUtils.equals(commenterId, UserCache.getInstance().getUserId())) {
            return false;
        }
        return ConfigUtils.canDeleteComment();
    }
}
