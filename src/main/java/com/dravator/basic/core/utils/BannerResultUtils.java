/*
 * Builds lists from a news result for a banner: one of item titles and one of carousel image URLs,
 * each kept in the order of result.getList().
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;

public class BannerResultUtils {

    /**
     * Null items are skipped rather than added; a null title from a non-null item is still added.
     */
    public static ArrayList getTitles(NewsContentResult result) {

        ArrayList arrayList = new ArrayList();
        for (NewsItemBean newsItemBean : result.getList()) {
            if (newsItemBean == null) {
                continue;
            }
            arrayList.add(newsItemBean.getTitle());
        }
        return arrayList;
    }

    /**
     * Adds one entry per item in list order, and a null URL is added as is.
     */
    public static ArrayList getCarouselImageUrls(NewsContentResult result) {
        ArrayList arrayList = new ArrayList();
        for (NewsItemBean newsItemBean : result.getList()) {
            arrayList.add(newsItemBean.getCarouselImgUrl());
        }
        return arrayList;
    }

}
