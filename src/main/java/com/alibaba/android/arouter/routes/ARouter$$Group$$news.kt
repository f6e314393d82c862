package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import com.dravator.basic.news.activity.LiveNewPreviewActivity
import com.dravator.basic.news.activity.LiveOnListActivity
import com.dravator.basic.news.activity.LivePreviewActivity
import com.dravator.basic.news.fragment.ChannelEditFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment

/**
 * Fills the "news" group table from the @Route classes of the news package that are in the build.
 */
class `ARouter$$Group$$news` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/news/LabelEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChannelEditFragment::class.java, "/news/labeleerduosifragment", "news", null, -1, -2147483648)
        atlas["/news/activity/LiveNewPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewPreviewActivity::class.java, "/news/activity/livenewpreviewactivity", "news", null, -1, -2147483648)
        atlas["/news/activity/LiveOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveOnListActivity::class.java, "/news/activity/liveonlistactivity", "news", null, -1, -2147483648)
        atlas["/news/activity/LivePreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LivePreviewActivity::class.java, "/news/activity/livepreviewactivity", "news", null, -1, -2147483648)
        atlas["/news/PhotoDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, PhotoDetailFragment::class.java, "/news/photodetailfragment", "news", null, -1, -2147483648)
    }
}
