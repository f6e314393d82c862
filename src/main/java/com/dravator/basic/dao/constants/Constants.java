/*
 * Holds app-wide constants: a files directory path cached at class load, one mutable default
 * string, and route templates for circle pages, four of which take an id through a single %s slot.
 */
package com.dravator.basic.dao.constants;

import com.dravator.basic.common.utils.Utils;

public class Constants {

    /**
     * Resolved once from the shared context when the class loads; if getFilesDir() returns null,
     * the path becomes an empty string instead.
     */
    public static final String filesDirPath = Utils.getContext().getFilesDir() == null ? "" : Utils.getContext().getFilesDir().getPath();

    public static String defaultValue = "";
    public static final String circleName = "Circle";//圈子
    public static final String circlePageUrl = "MediaConvergenceXinhua-Circle#/pages/circle/circle?hideTopView=1&showstatusbar=0";//圈子页面
    /**
     * Fill with String.format, e.g. id "42" gives
     * "...postDetail?id=42&hideTopView=1&showstatusbar=0&showBack=1".
     */
    public static final String postDetailUrl = "MediaConvergenceXinhua-Circle#/pages/postDetail/postDetail?id=%s&hideTopView=1&showstatusbar=0&showBack=1";//帖子详情
    public static final String topicHomeUrl = "MediaConvergenceXinhua-Circle#/pages/topicHome/topicHome?topicId=%s&hideTopView=1&showstatusbar=0&showBack=1";//话题主页
    public static final String circleHomeUrl = "MediaConvergenceXinhua-Circle#/pages/circleHome/circleHome?id=%s&hideTopView=1&showstatusbar=0&showBack=1";//圈子主页
    public static final String personalCenterUrl = "MediaConvergenceXinhua-Circle#/pages/personalCenter/personalCenter?id=%s&hideTopView=1&showstatusbar=0&showBack=1";//个人主页
}
