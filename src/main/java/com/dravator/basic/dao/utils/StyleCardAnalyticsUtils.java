/*
 * Two static helpers for card analytics. One forwards page enter and leave events to
 * StatisticsSdk; the other produces a plain-text card title.
 */
package com.dravator.basic.dao.utils;

import android.text.Html;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.sdk.statistics.StatisticsSdk;

/**
 * 专区/盘点类 热点类…..的数据埋点统计工具
 */
public final class StyleCardAnalyticsUtils {

    /**
     * 页面性埋点
     *
     * @param pageId      页面的PATH
     * @param enterStatus 进入或离开的状态
     */
    public static void trackPageEnter(String pageId, boolean enterStatus) {
        // A null or empty pageId is skipped, so no event is sent without a page.
        if (!TextUtils.isEmpty(pageId)) {
            StatisticsSdk.getInstance().enterPageOrAppEvent(pageId, enterStatus);
        }
    }

    /**
     * 获取稿件的标题，并去除两边的空格
     *
     * @param styleCardBean1 卡片数据
     * @return 标题
     */
    public static String getTrimmedTitle(StyleCardBean styleCardBean1) {
        if (styleCardBean1 != null && !TextUtils.isEmpty(styleCardBean1.getTitle())) {
            // Html.fromHtml strips tags and decodes entities before the trim, so " <b>Hi</b>&amp;
            // " becomes "Hi&".
            String Title = String.valueOf(Html.fromHtml(styleCardBean1.getTitle())).trim();
            return TextUtils.isEmpty(Title) ? "" : Title;
        } else {
            return "";
        }

    }

}
