/*
 * Keeps a local record of comments the current user has posted. The record is a map from key to
 * CommentBean, stored as JSON in shared preferences under "USER_COMMENT_MAP". The map is loaded
 * once, the first time the object is used. An empty stored string or JSON that fails to parse
 * starts an empty map. cacheComment builds a bean from the params and the cached user info, stamps
 * the current time, puts it in the map and rewrites the whole map to preferences.
 */
package com.dravator.basic.dao.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.news.CommentBean

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommentCacheManager {

    /**
     * Every init path assigns this, so later reads never find it uninitialized.
     */
    private lateinit var commentMap: HashMap<String, CommentBean>

    init {
        val cache: String? = SPUtils.getString(Utils.getContext(), "USER_COMMENT_MAP")
        if (TextUtils.isEmpty(cache)) {
            commentMap = HashMap()
        } else {
            try {
                val type: Type = object : TypeToken<HashMap<String, CommentBean>>() {}.type
                commentMap = Gson().fromJson(cache, type)
            } catch (e: Exception) {
                e.printStackTrace()
                commentMap = HashMap()
            }
        }
    }

    /**
     * 缓存用户评论（sp存储）
     */
    fun cacheComment(commentId: String, params: AddCommentParams): CommentBean {
        //获取当前用户信息
        val userInfo = UserCache.getInstance().userInfo
        val comment = CommentBean()
        comment.id = commentId
        comment.txt = params.txt
        comment.username = userInfo.username
        comment.headImg = userInfo.headimg
        comment.contentId = params.contentId
        comment.firstCommentId = params.firstCommentId
        comment.replyId = params.replyId
        comment.replyUsername = params.replyName
        //获取当前时间
        val date = Date(System.currentTimeMillis())
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // Stays null if formatting throws, and createTime is then stored as null.
        var timeStr: String? = null
        try {
            timeStr = simpleDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        comment.createTime = timeStr
        //拼接key：用户id_资讯ID_评论ID
        val KEY = UserCache.getInstance().userId + "_" + comment.contentId + "_" + commentId

        //评论CommentBean放入缓存集合并存入sp
        commentMap[KEY] = comment
        // The whole map is serialized on every call, so each write grows with the number of cached
        // comments.
        SPUtils.putString2(Utils.getContext(), "USER_COMMENT_MAP", Gson().toJson(commentMap))
        return comment
    }
}
