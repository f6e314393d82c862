/*
 * Writes 16 routes, 10 FRAGMENT and 6 ACTIVITY, into the map given to loadInto. Each is built with
 * group "rft", no parameter-type map, priority -1 and extra -2147483648. Every key here is stored
 * unchanged as the RouteMeta path, so key and path never differ in case. Several keys still differ
 * from their class names, both in prefix (Rft versus Rtf) and in spelling.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.rft.fragment.RFTFragment
import com.dravator.basic.rft.fragment.RtfBroadcastFragment
import com.dravator.basic.rft.fragment.RadioMASFragment
import com.dravator.basic.rft.fragment.TVMASFragment
import com.dravator.basic.rft.fragment.RtfListenerRadioFragment
import com.dravator.basic.rft.fragment.RtfAYWFragment
import com.dravator.basic.rft.fragment.RtfEEDuoSFragment
import com.dravator.basic.rft.activity.RtfBroadcastDetailActivity
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity
import com.dravator.basic.rft.activity.RftVodDetailActivity
import com.dravator.basic.rft.activity.RftLiveDetailActivity
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.basic.rft.fragment.RftChatFragment
import com.dravator.basic.rft.activity.RftProgramMoreActivity
import com.dravator.basic.rft.fragment.RftSearchFragment

/**
 * Fills the "rft" group table from the @Route classes of the rft package that are in the build.
 */
class `ARouter$$Group$$rft` : IRouteGroup {
    /**
     * Only adds or replaces these 16 keys in the caller's map; a second call rewrites them with
     * equal values.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map ends the call with nothing written.
        atlas ?: return
        // The key starts lower-case, "/rft/rftFragment", for class RFTFragment. "/rft/RFTFragment"
        // would find nothing because keys compare case by case.
        atlas["/rft/rftFragment"] = RouteMeta.build(RouteType.FRAGMENT, RFTFragment::class.java, "/rft/rftFragment", "rft", null, -1, -2147483648)
        atlas["/rft/RtfBroadcastFragment"] = RouteMeta.build(RouteType.FRAGMENT, RtfBroadcastFragment::class.java, "/rft/RtfBroadcastFragment", "rft", null, -1, -2147483648)
        atlas["/rft/RadioMASFragment"] = RouteMeta.build(RouteType.FRAGMENT, RadioMASFragment::class.java, "/rft/RadioMASFragment", "rft", null, -1, -2147483648)
        atlas["/rft/TVMASFragment"] = RouteMeta.build(RouteType.FRAGMENT, TVMASFragment::class.java, "/rft/TVMASFragment", "rft", null, -1, -2147483648)
        // These keys use a "rft" prefix while their classes use "Rtf":
        // "/rft/rftListenerRadioFragment" is for RtfListenerRadioFragment, and the shortened
        // "/rft/rftEEDSFragment" is for RtfEEDuoSFragment.
        atlas["/rft/rftListenerRadioFragment"] = RouteMeta.build(RouteType.FRAGMENT, RtfListenerRadioFragment::class.java, "/rft/rftListenerRadioFragment", "rft", null, -1, -2147483648)
        atlas["/rft/rftEEDSFragment"] = RouteMeta.build(RouteType.FRAGMENT, RtfEEDuoSFragment::class.java, "/rft/rftEEDSFragment", "rft", null, -1, -2147483648)
        atlas["/rft/rftAYWFragment"] = RouteMeta.build(RouteType.FRAGMENT, RtfAYWFragment::class.java, "/rft/rftAYWFragment", "rft", null, -1, -2147483648)
        atlas["/rft/RtfBroadcastDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, RtfBroadcastDetailActivity::class.java, "/rft/RtfBroadcastDetailActivity", "rft", null, -1, -2147483648)
        // Here the prefixes swap the other way: the key is "/rft/RftRadioVodDetailActivity" and
        // the class is RtfRadioVodDetailActivity.
        atlas["/rft/RftRadioVodDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, RtfRadioVodDetailActivity::class.java, "/rft/RftRadioVodDetailActivity", "rft", null, -1, -2147483648)
        atlas["/rft/RftVodDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, RftVodDetailActivity::class.java, "/rft/RftVodDetailActivity", "rft", null, -1, -2147483648)
        atlas["/rft/RftVodDetailHaveCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, RftVodDetailHaveCommentActivity::class.java, "/rft/RftVodDetailHaveCommentActivity", "rft", null, -1, -2147483648)
        // The activity and fragment with the HaveComment name are adjacent entries with separate
        // keys, so neither overwrites the other.
        atlas["/rft/RftVodDetailHaveCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, RftVodDetailHaveCommentFragment::class.java, "/rft/RftVodDetailHaveCommentFragment", "rft", null, -1, -2147483648)
        atlas["/rft/RftLiveDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, RftLiveDetailActivity::class.java, "/rft/RftLiveDetailActivity", "rft", null, -1, -2147483648)
        atlas["/rft/RftProgramMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, RftProgramMoreActivity::class.java, "/rft/RftProgramMoreActivity", "rft", null, -1, -2147483648)
        // Key "/rft/rftSerachFragment" leads to RftSearchFragment; a lookup has to match the key's
        // spelling, not the class name.
        atlas["/rft/rftSerachFragment"] = RouteMeta.build(RouteType.FRAGMENT, RftSearchFragment::class.java, "/rft/rftSerachFragment", "rft", null, -1, -2147483648)
        atlas["/rft/RftChatFragment"] = RouteMeta.build(RouteType.FRAGMENT, RftChatFragment::class.java, "/rft/RftChatFragment", "rft", null, -1, -2147483648)
    }
}
