/*
 * Copies the subscription flag and media id from a media bean into a NewsStatisticParam, either
 * given directly or taken from a news item's media bean.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.module_uar.bean.param.NewsStatisticParam;

public class XyMediaInfoUtils {

    public static void applyNewsMedia(NewsStatisticParam param, NewsItemBean item) {
        if (item == null) {
            return;
        }
        applyMediaBean(param, item.getMediaBean());
    }

    public static void applyMediaBean(NewsStatisticParam param, MediaBean bean) {
        // A null item or bean leaves param untouched; when the bean is present, param must be
        // non-null.
        if (bean == null) {
            return;
        }
        param.isFlow = bean.getIsSubScribe();
        param.mediaId = bean.getMediaId();
    }
}
