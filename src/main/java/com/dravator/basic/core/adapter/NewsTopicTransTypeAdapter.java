/*
 * Adds an optional switch on top of NewsListAdapter's type mapping. The switch is read once at
 * construction, and when it is on, types 103 and 10 are shown as type 1.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public class NewsTopicTransTypeAdapter extends NewsListAdapter {

    public final boolean transEnabled;

    public NewsTopicTransTypeAdapter(Context context) {
        super(context);
        List configList = ConfigUtils.configList;
        // If the config key exists, its boolean value decides, whether true or false. Only when
        // the key is absent does site variant 30 decide.
        this.transEnabled = AppConfigHas.has("isTopicDetailStyle0NewsListTransType")
                ? AppConfigBoolean.get("isTopicDetailStyle0NewsListTransType") : SiteUtil.isSiteVariant30();
    }

    // 开启时，类型103和10按类型1展示
    @Override
    public final int getItemType(NewsItemBean bean) {
        int items = super.getItemType(bean);
        // For example, with the switch on, a superclass type of 103 becomes 1 while type 4 stays
        // 4.
        if (transEnabled) {
            if (items == 103 || items == 10) {
                items = 1;
            }
        }
        return items;
    }

}
