/*
 * Registers the sixty destinations of the "main" group, a mix of activities and fragments, into
 * the table the router passes to loadInto. Each entry pairs a path key with RouteMeta.build(type,
 * class, path, group, null, -1, Int.MIN_VALUE). The type decides whether navigation starts an
 * activity or creates a fragment. The path argument repeats the key, and every group argument is
 * "main", matching the first segment of each key. Keys are matched exactly as written and several
 * differ from their class names, so callers must use the key rather than the class name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.AlreadyPraiseVideoActivity
import com.dravator.basic.main.activity.AQLeaderDetailActivity
import com.dravator.basic.main.activity.LiveReportActivity
import com.dravator.basic.main.activity.NewsActivity
import com.dravator.basic.main.activity.LabelNewsActivity
import com.dravator.basic.main.activity.LeaderMoreActivity
import com.dravator.basic.main.activity.ServiceManageActivity
import com.dravator.basic.main.fragment.EmptyChannelFragment
import com.dravator.basic.main.fragment.NuanRongRongFragment
import com.dravator.basic.main.fragment.ServiceContentFragment
import com.dravator.basic.main.fragment.ServiceListFragment
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.basic.main.activity.ElderEditionMainActivity
import com.dravator.basic.main.activity.SelectChannelActivity
import com.dravator.basic.main.activity.SelectedNewsPaperActivity
import com.dravator.basic.main.activity.ServiceActivity
import com.dravator.basic.main.fragment.ChildChannelFragment
import com.dravator.basic.main.fragment.DGServiceFragment
import com.dravator.basic.main.fragment.LeaderListStyle4Fragment
import com.dravator.basic.main.fragment.LiveExplorationShopFragment
import com.dravator.basic.main.fragment.LiveFullscreenFragment
import com.dravator.basic.main.fragment.MainFNBFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.MainJXXW2Fragment
import com.dravator.basic.main.fragment.MainJXXWFragment
import com.dravator.basic.main.fragment.MainPZHFragment
import com.dravator.basic.main.fragment.MainQinLaiFragment
import com.dravator.basic.main.fragment.MainWXSJZFragment
import com.dravator.basic.main.fragment.MainZWFragment
import com.dravator.basic.main.fragment.MainZZGYFragment
import com.dravator.basic.main.fragment.PagingCapsuleFragment
import com.dravator.basic.main.fragment.SjServiceFragment
import com.dravator.basic.main.fragment.UrlChannelFragment
import com.dravator.basic.main.fragment.VideoLiveListFragment
import com.dravator.basic.main.guide.GuideActivity
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.launch.SplashMainActivity
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment
import com.dravator.basic.main.shortvideo.VerticalShortVideoFragment
import com.dravator.basic.main.activity.LocalSearchActivity
import com.dravator.basic.main.fragment.LeaderHomeFragment
import com.dravator.basic.main.fragment.SubstationFragment
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity
import com.dravator.basic.main.activity.ClassifySearchActivity
import com.dravator.basic.main.activity.FlyCardActivity
import com.dravator.basic.main.activity.StyleCardMoreActivity
import com.dravator.basic.main.fragment.NewsShortVideoFragment
import com.dravator.basic.main.fragment.SixShuangFragment
import com.dravator.basic.main.fragment.UrlChannelOrdosBroadcastFragment
import com.dravator.basic.main.fragment.ReadNewsFragment
import com.dravator.basic.main.activity.InnerModule46ChannelActivity
import com.dravator.basic.main.activity.QinLaiNavigationActivity
import com.dravator.basic.main.activity.SmartRobotActivity
import com.dravator.basic.main.fragment.GnhQuXianFragment
import com.dravator.basic.main.activity.SelectFirstActivity
import com.dravator.basic.main.activity.SubstationDetailActivity
import com.dravator.basic.main.fragment.SubstationDetailFragment
import com.dravator.basic.main.activity.MASRadioActivity
import com.dravator.basic.main.activity.EPaperActivity
import com.dravator.basic.main.activity.SelectLocationActivity

/**
 * Fills the "main" group table from the @Route classes of the main package.
 */
class `ARouter$$Group$$main` : IRouteGroup {
    /**
     * Writes entries straight into the given map and returns nothing; that map is the only state
     * this method touches.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null table means no route of this group is added, and no exception is thrown.
        atlas ?: return
        // An ACTIVITY route: navigating to this key starts AlreadyPraiseVideoActivity. Priority
        // -1, extra Int.MIN_VALUE and a null parameter map repeat unchanged on every entry below.
        atlas["/main/AlreadyPraiseVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, AlreadyPraiseVideoActivity::class.java, "/main/AlreadyPraiseVideoActivity", "main", null, -1, -2147483648)
        // From line to line, only the route type, the class and the key (repeated as path) change.
        atlas["/main/LiveReportActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveReportActivity::class.java, "/main/LiveReportActivity", "main", null, -1, -2147483648)
        atlas["/main/ServiceManageActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceManageActivity::class.java, "/main/ServiceManageActivity", "main", null, -1, -2147483648)
        atlas["/main/LeaderMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaderMoreActivity::class.java, "/main/LeaderMoreActivity", "main", null, -1, -2147483648)
        atlas["/main/LabelNewsActivity"] = RouteMeta.build(RouteType.ACTIVITY, LabelNewsActivity::class.java, "/main/LabelNewsActivity", "main", null, -1, -2147483648)
        // This is the first FRAGMENT route: navigation produces an instance of the class for the
        // caller instead of starting a screen.
        atlas["/main/EmptyChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, EmptyChannelFragment::class.java, "/main/EmptyChannelFragment", "main", null, -1, -2147483648)
        // A key may carry a middle segment, as /main/fragment/ does here; the group is still
        // "main", taken from the first segment.
        atlas["/main/fragment/NuanRongRongFragment"] = RouteMeta.build(RouteType.FRAGMENT, NuanRongRongFragment::class.java, "/main/fragment/NuanRongRongFragment", "main", null, -1, -2147483648)
        // This key starts with a lower-case letter while the class name does not; because lookups
        // compare the exact string, callers must pass serviceListFragment.
        atlas["/main/serviceListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceListFragment::class.java, "/main/serviceListFragment", "main", null, -1, -2147483648)
        // This key sits next to serviceListFragment yet starts upper-case, so key casing cannot be
        // inferred from neighbouring entries.
        atlas["/main/ServiceContentFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceContentFragment::class.java, "/main/ServiceContentFragment", "main", null, -1, -2147483648)
        atlas["/main/UrlFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlFragment::class.java, "/main/UrlFragment", "main", null, -1, -2147483648)
        // Changing a key string breaks every caller that navigates by it, while renaming the class
        // only changes the reference here.
        atlas["/main/ElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY, ElderEditionMainActivity::class.java, "/main/ElderEditionMainActivity", "main", null, -1, -2147483648)
        // Another lower-case key, so callers pass selectChannelActivity exactly as spelled here.
        atlas["/main/selectChannelActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectChannelActivity::class.java, "/main/selectChannelActivity", "main", null, -1, -2147483648)
        atlas["/main/SelectedNewsPaperActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectedNewsPaperActivity::class.java, "/main/SelectedNewsPaperActivity", "main", null, -1, -2147483648)
        // The /main/activity/ prefix is part of the key, so the short form /main/ServiceActivity
        // is not registered.
        atlas["/main/activity/ServiceActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceActivity::class.java, "/main/activity/ServiceActivity", "main", null, -1, -2147483648)
        // This key uses the /main/fragment/ prefix, the same form as NuanRongRongFragment above.
        atlas["/main/fragment/ChildChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChildChannelFragment::class.java, "/main/fragment/ChildChannelFragment", "main", null, -1, -2147483648)
        atlas["/main/DGServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, DGServiceFragment::class.java, "/main/DGServiceFragment", "main", null, -1, -2147483648)
        atlas["/main/LeaderListStyle4Fragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderListStyle4Fragment::class.java, "/main/LeaderListStyle4Fragment", "main", null, -1, -2147483648)
        atlas["/main/LiveExplorationShopFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveExplorationShopFragment::class.java, "/main/LiveExplorationShopFragment", "main", null, -1, -2147483648)
        // Because this entry is a FRAGMENT, the fullscreen live view is returned to the caller as
        // a fragment instance rather than being started on its own.
        atlas["/main/LiveFullscreenFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveFullscreenFragment::class.java, "/main/LiveFullscreenFragment", "main", null, -1, -2147483648)
        atlas["/main/MainFNBFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainFNBFragment::class.java, "/main/MainFNBFragment", "main", null, -1, -2147483648)
        // Each Main…Fragment variant on these lines has its own key, so a caller chooses a variant
        // by path.
        atlas["/main/MainFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainFragment::class.java, "/main/MainFragment", "main", null, -1, -2147483648)
        atlas["/main/MainJXXW2Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJXXW2Fragment::class.java, "/main/MainJXXW2Fragment", "main", null, -1, -2147483648)
        atlas["/main/MainJXXWFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJXXWFragment::class.java, "/main/MainJXXWFragment", "main", null, -1, -2147483648)
        atlas["/main/MainPZHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainPZHFragment::class.java, "/main/MainPZHFragment", "main", null, -1, -2147483648)
        atlas["/main/MainQinLaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainQinLaiFragment::class.java, "/main/MainQinLaiFragment", "main", null, -1, -2147483648)
        atlas["/main/MainWXSJZFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainWXSJZFragment::class.java, "/main/MainWXSJZFragment", "main", null, -1, -2147483648)
        atlas["/main/MainZWFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainZWFragment::class.java, "/main/MainZWFragment", "main", null, -1, -2147483648)
        atlas["/main/MainZZGYFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainZZGYFragment::class.java, "/main/MainZZGYFragment", "main", null, -1, -2147483648)
        // PagingCapsuleFragment's key matches its class name, which is the common case in this
        // table.
        atlas["/main/PagingCapsuleFragment"] = RouteMeta.build(RouteType.FRAGMENT, PagingCapsuleFragment::class.java, "/main/PagingCapsuleFragment", "main", null, -1, -2147483648)
        atlas["/main/SjServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, SjServiceFragment::class.java, "/main/SjServiceFragment", "main", null, -1, -2147483648)
        // Key and class differ here: /main/LinkChannelFragment resolves to UrlChannelFragment, so
        // searching the keys by class name will not find it.
        atlas["/main/LinkChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlChannelFragment::class.java, "/main/LinkChannelFragment", "main", null, -1, -2147483648)
        // VideoLiveListFragment is a fragment route, unlike the LiveReportActivity activity route
        // registered above.
        atlas["/main/VideoLiveListFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoLiveListFragment::class.java, "/main/VideoLiveListFragment", "main", null, -1, -2147483648)
        atlas["/main/GuideActivity"] = RouteMeta.build(RouteType.ACTIVITY, GuideActivity::class.java, "/main/GuideActivity", "main", null, -1, -2147483648)
        // The short key /main/url opens UrlActivity; UrlFragment is a separate fragment route
        // under /main/UrlFragment.
        atlas["/main/url"] = RouteMeta.build(RouteType.ACTIVITY, UrlActivity::class.java, "/main/url", "main", null, -1, -2147483648)
        // /main/main resolves to SplashMainActivity, not to MainFragment, which is registered at
        // /main/MainFragment.
        atlas["/main/main"] = RouteMeta.build(RouteType.ACTIVITY, SplashMainActivity::class.java, "/main/main", "main", null, -1, -2147483648)
        // Fullscreen short video is registered as a fragment, and so is the vertical feed on the
        // next line.
        atlas["/main/ShortVideoFullscreenFragment"] = RouteMeta.build(RouteType.FRAGMENT, ShortVideoFullscreenFragment::class.java, "/main/ShortVideoFullscreenFragment", "main", null, -1, -2147483648)
        atlas["/main/VerticalShortVideoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VerticalShortVideoFragment::class.java, "/main/VerticalShortVideoFragment", "main", null, -1, -2147483648)
        // No class in this file is named after this key; the key opens LocalSearchActivity.
        atlas["/main/GovernmentServiceSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, LocalSearchActivity::class.java, "/main/GovernmentServiceSearchActivity", "main", null, -1, -2147483648)
        // The key says LeaderParentFragment, but the created instance is LeaderHomeFragment.
        atlas["/main/LeaderParentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderHomeFragment::class.java, "/main/LeaderParentFragment", "main", null, -1, -2147483648)
        atlas["/main/SubstationFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubstationFragment::class.java, "/main/SubstationFragment", "main", null, -1, -2147483648)
        // ShortVideoDetailActivity is the activity among the short-video entries; the two
        // registered earlier are fragments.
        atlas["/main/ShortVideoDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoDetailActivity::class.java, "/main/ShortVideoDetailActivity", "main", null, -1, -2147483648)
        // searchActivity opens ClassifySearchActivity, so there are two search keys, each leading
        // to a different class.
        atlas["/main/searchActivity"] = RouteMeta.build(RouteType.ACTIVITY, ClassifySearchActivity::class.java, "/main/searchActivity", "main", null, -1, -2147483648)
        atlas["/main/FlyCardActivity"] = RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity::class.java, "/main/FlyCardActivity", "main", null, -1, -2147483648)
        // The key starts lower-case while the class starts upper-case; the exact key string is
        // required.
        atlas["/main/styleCardMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, StyleCardMoreActivity::class.java, "/main/styleCardMoreActivity", "main", null, -1, -2147483648)
        // This entry and the two after it are fragment routes whose keys repeat their class names.
        atlas["/main/SixShuangFragment"] = RouteMeta.build(RouteType.FRAGMENT, SixShuangFragment::class.java, "/main/SixShuangFragment", "main", null, -1, -2147483648)
        atlas["/main/NewsShortVideoFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsShortVideoFragment::class.java, "/main/NewsShortVideoFragment", "main", null, -1, -2147483648)
        atlas["/main/UrlChannelOrdosBroadcastFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlChannelOrdosBroadcastFragment::class.java, "/main/UrlChannelOrdosBroadcastFragment", "main", null, -1, -2147483648)
        // paperFragment creates ReadNewsFragment, a fragment distinct from the activities
        // SelectedNewsPaperActivity and EPaperActivity, which have their own keys.
        atlas["/main/paperFragment"] = RouteMeta.build(RouteType.FRAGMENT, ReadNewsFragment::class.java, "/main/paperFragment", "main", null, -1, -2147483648)
        // NewsActivity is registered here, after many fragments; its position in the table does
        // not affect lookup by key.
        atlas["/main/NewsActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsActivity::class.java, "/main/NewsActivity", "main", null, -1, -2147483648)
        atlas["/main/AQLeaderDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, AQLeaderDetailActivity::class.java, "/main/AQLeaderDetailActivity", "main", null, -1, -2147483648)
        // The digits are part of the key and must be passed exactly as written.
        atlas["/main/InnerModule46ChannelActivity"] = RouteMeta.build(RouteType.ACTIVITY, InnerModule46ChannelActivity::class.java, "/main/InnerModule46ChannelActivity", "main", null, -1, -2147483648)
        atlas["/main/QinLaiNagivationActivity"] = RouteMeta.build(RouteType.ACTIVITY, QinLaiNavigationActivity::class.java, "/main/QinLaiNagivationActivity", "main", null, -1, -2147483648)
        // SmartRobotActivity's route is an ordinary ACTIVITY entry with no parameter types, so any
        // extras are left to the caller.
        atlas["/main/SmartRobotActivity"] = RouteMeta.build(RouteType.ACTIVITY, SmartRobotActivity::class.java, "/main/SmartRobotActivity", "main", null, -1, -2147483648)
        atlas["/main/GnhQuXianFragment"] = RouteMeta.build(RouteType.FRAGMENT, GnhQuXianFragment::class.java, "/main/GnhQuXianFragment", "main", null, -1, -2147483648)
        atlas["/main/SelectFirstActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectFirstActivity::class.java, "/main/SelectFirstActivity", "main", null, -1, -2147483648)
        // SubstationDetailActivity and SubstationDetailFragment share a base name; only the key
        // suffix decides whether a caller gets an activity or a fragment.
        atlas["/main/SubstationDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubstationDetailActivity::class.java, "/main/SubstationDetailActivity", "main", null, -1, -2147483648)
        atlas["/main/SubstationDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubstationDetailFragment::class.java, "/main/SubstationDetailFragment", "main", null, -1, -2147483648)
        // The key writes Mas while the class writes MAS; matching is case-sensitive, so callers
        // use the key's casing.
        atlas["/main/MasRadioActivity"] = RouteMeta.build(RouteType.ACTIVITY, MASRadioActivity::class.java, "/main/MasRadioActivity", "main", null, -1, -2147483648)
        // Another lower-case key; epaperActivity opens EPaperActivity.
        atlas["/main/epaperActivity"] = RouteMeta.build(RouteType.ACTIVITY, EPaperActivity::class.java, "/main/epaperActivity", "main", null, -1, -2147483648)
        // This is the last entry. A new route is added as another assignment with its own unique
        // key, because a repeated key replaces the earlier entry.
        atlas["/main/selectLocationActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity::class.java, "/main/selectLocationActivity", "main", null, -1, -2147483648)
    }
}
