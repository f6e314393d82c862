/*
 * Registers NewsServiceImp in the router's provider index as the provider for the
 * NewsModuleService interface name, in group news.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.basic.news.service.NewsServiceImp

class `ARouter$$Providers$$module_news` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        // The path /news/newsService shares its first segment with the group, and setting the key
        // replaces any earlier entry.
        providers["com.dravator.basic.common.service.NewsModuleService"] = RouteMeta.build(
                RouteType.PROVIDER,
                NewsServiceImp::class.java,
                "/news/newsService",
                "news",
                null,
                -1,
                -2147483648
        )
    }
}
