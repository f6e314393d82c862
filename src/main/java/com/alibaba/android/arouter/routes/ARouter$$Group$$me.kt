package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import com.dravator.basic.me.fragment.MyMessageFragment
import com.dravator.basic.me.fragment.TranslationMessageFragment

/**
 * Fills the "me" group table from the @Route classes of the me package that are in the build.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/me/MyMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, MyMessageFragment::class.java, "/me/mymessagefragment", "me", null, -1, -2147483648)
        atlas["/me/TranslationMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, TranslationMessageFragment::class.java, "/me/translationmessagefragment", "me", null, -1, -2147483648)
    }
}
