/*
 * Writes 47 routes into the map given to loadInto: 31 FRAGMENT, 15 ACTIVITY and one PROVIDER. All
 * share group "news", no parameter-type map, priority -1 and extra -2147483648. The classes come
 * from several sub-packages: fragment, activity, detail, Topic, service and vr.activity. Several
 * keys differ from their class names or from the path stored in RouteMeta, so the key string in
 * each assignment is the one a lookup must use.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.Topic.TopicFragment
import com.dravator.basic.news.activity.PhotoDetailActivity
import com.dravator.basic.news.detail.AudioDetailActivity
import com.dravator.basic.news.detail.NewsCommentsActivity
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.basic.news.detail.VideoDetailActivity
import com.dravator.basic.news.fragment.DistrictFragment
import com.dravator.basic.news.fragment.FirstAQNewsFragment
import com.dravator.basic.news.fragment.FirstNewsFragment
import com.dravator.basic.news.fragment.GzBankFragment
import com.dravator.basic.news.fragment.NewsCalendarFragment
import com.dravator.basic.news.fragment.LocalFragment
import com.dravator.basic.news.fragment.NewsFragment
import com.dravator.basic.news.fragment.ZZGYAskPoliticsFragment
import com.dravator.basic.news.fragment.ChildChannelS4Fragment
import com.dravator.basic.news.fragment.FirstFocusFragment
import com.dravator.basic.news.fragment.VideoFragment
import com.dravator.basic.news.fragment.NewsLocalJiYunFragment
import com.dravator.basic.news.fragment.NxwJuJiaoNewsFragment
import com.dravator.basic.news.fragment.XANewsPaperFragment
import com.dravator.basic.news.activity.ChannelEditActivity
import com.dravator.basic.news.activity.FlashHotRankActivity
import com.dravator.basic.news.activity.VoteDetailActivity
import com.dravator.basic.news.activity.OtherSitePayActivity
import com.dravator.basic.news.detail.SpecialActivity
import com.dravator.basic.news.fragment.DgActivityFragment
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.GAffairsNewsFragment
import com.dravator.basic.news.fragment.CustomRatioNewsFragment
import com.dravator.basic.news.fragment.HuTuNewsFragment
import com.dravator.basic.news.fragment.NewsTopicOnlyImageFragment
import com.dravator.basic.news.fragment.SGYFirstNewsFragment
import com.dravator.basic.news.fragment.TopicTimeChannelFragment
import com.dravator.basic.news.fragment.TwentyFourHoursFragment

import com.dravator.basic.news.activity.LiveNewOnListActivity
import com.dravator.basic.news.activity.LiveNewPreviewActivity
import com.dravator.basic.news.activity.LiveOnListActivity
import com.dravator.basic.news.activity.LivePreviewActivity
import com.dravator.basic.news.fragment.ChannelEditFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.basic.news.fragment.NonPublicFragment
import com.dravator.basic.news.fragment.LiveFragment
import com.dravator.basic.news.fragment.LiveNewFragment
import com.dravator.basic.news.fragment.LiveOnListFragment
import com.dravator.basic.news.fragment.RecommendNewsFragment
import com.dravator.basic.news.service.NewsServiceImp
import com.dravator.basic.news.vr.activity.VRVideoActivity

/**
 * Fills the "news" group table from the @Route classes of the news package that are in the build.
 */
class `ARouter$$Group$$news` : IRouteGroup {
    /**
     * Only writes into the caller's map and neither reads nor clears it. Entries already present
     * from other groups stay untouched unless they share one of these keys.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map ends the call before any RouteMeta.build runs.
        atlas ?: return
        // The key "/news/LabelEerDuoSiFragment" resolves to ChannelEditFragment, and its stored
        // path is the lowercased "/news/labeleerduosifragment". Neither form contains the class
        // name, so a search by class name will not find this route.
        atlas["/news/LabelEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChannelEditFragment::class.java, "/news/labeleerduosifragment", "news", null, -1, -2147483648)
        // The four live list and preview activities keep mixed-case keys but lowercased paths. For
        // example, key "/news/activity/LivePreviewActivity" stores
        // "/news/activity/livepreviewactivity"; map lookups are case-sensitive, so only the key
        // spelling matches.
        atlas["/news/activity/LiveNewOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewOnListActivity::class.java, "/news/activity/livenewonlistactivity", "news", null, -1, -2147483648)
        atlas["/news/activity/LiveNewPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewPreviewActivity::class.java, "/news/activity/livenewpreviewactivity", "news", null, -1, -2147483648)
        atlas["/news/activity/LiveOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveOnListActivity::class.java, "/news/activity/liveonlistactivity", "news", null, -1, -2147483648)
        atlas["/news/activity/LivePreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LivePreviewActivity::class.java, "/news/activity/livepreviewactivity", "news", null, -1, -2147483648)
        atlas["/news/PhotoDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, PhotoDetailFragment::class.java, "/news/photodetailfragment", "news", null, -1, -2147483648)
        atlas["/news/videoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoFragment::class.java, "/news/videofragment", "news", null, -1, -2147483648)
        // The same pattern with a short key: "/news/voteDetail" is the key and "/news/votedetail"
        // the stored path, for VoteDetailActivity.
        atlas["/news/voteDetail"] = RouteMeta.build(RouteType.ACTIVITY, VoteDetailActivity::class.java, "/news/votedetail", "news", null, -1, -2147483648)
        // From here on, the stored path repeats the key exactly for most entries. TopicFragment is
        // imported from the news.Topic package.
        atlas["/news/topicFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicFragment::class.java, "/news/topicFragment", "news", null, -1, -2147483648)
        atlas["/news/photoDetail"] = RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity::class.java, "/news/photoDetail", "news", null, -1, -2147483648)
        atlas["/news/AudioDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, AudioDetailActivity::class.java, "/news/AudioDetailActivity", "news", null, -1, -2147483648)
        atlas["/news/FlashHotRankActivity"] = RouteMeta.build(RouteType.ACTIVITY, FlashHotRankActivity::class.java, "/news/FlashHotRankActivity", "news", null, -1, -2147483648)
        // Detail screens use short keys that do not follow the class names: "/news/newsComments"
        // for NewsCommentsActivity, "/news/newsDetail" for NewsDetailActivity and
        // "/news/videoDetail" for VideoDetailActivity.
        atlas["/news/newsComments"] = RouteMeta.build(RouteType.ACTIVITY, NewsCommentsActivity::class.java, "/news/newsComments", "news", null, -1, -2147483648)
        atlas["/news/newsDetail"] = RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity::class.java, "/news/newsDetail", "news", null, -1, -2147483648)
        atlas["/news/videoDetail"] = RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity::class.java, "/news/videoDetail", "news", null, -1, -2147483648)
        // The "/news/fragment/" keys from here down to XANewsPaperFragment are all FRAGMENT
        // entries. XANewsPaperFragment alone among them sits directly under "/news/".
        atlas["/news/fragment/DistrictFragment"] = RouteMeta.build(RouteType.FRAGMENT, DistrictFragment::class.java, "/news/fragment/DistrictFragment", "news", null, -1, -2147483648)
        // The key spells "FirsAQtNewsFragment" while the class is FirstAQNewsFragment. The path
        // must be used exactly as written here, and "/news/fragment/FirstAQNewsFragment" finds no
        // entry.
        atlas["/news/fragment/FirsAQtNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, FirstAQNewsFragment::class.java, "/news/fragment/FirsAQtNewsFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/FirstNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, FirstNewsFragment::class.java, "/news/fragment/FirstNewsFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/GzBankFragment"] = RouteMeta.build(RouteType.FRAGMENT, GzBankFragment::class.java, "/news/fragment/GzBankFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/NewsCalendarFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsCalendarFragment::class.java, "/news/fragment/NewsCalendarFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/LocalFragment"] = RouteMeta.build(RouteType.FRAGMENT, LocalFragment::class.java, "/news/fragment/LocalFragment", "news", null, -1, -2147483648)
        // The next three entries return to lowercased stored paths. For example,
        // "/news/fragment/ChildChannelS4" is stored as "/news/fragment/childchannels4", where the
        // capital S of S4 is lowered too.
        atlas["/news/fragment/FirstFocusFragment"] = RouteMeta.build(RouteType.FRAGMENT, FirstFocusFragment::class.java, "/news/fragment/firstfocusfragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/ChildChannelS4"] = RouteMeta.build(RouteType.FRAGMENT, ChildChannelS4Fragment::class.java, "/news/fragment/childchannels4", "news", null, -1, -2147483648)
        atlas["/news/fragment/ZZGYAskPoliticsFragment"] = RouteMeta.build(RouteType.FRAGMENT, ZZGYAskPoliticsFragment::class.java, "/news/fragment/zzgyaskpoliticsfragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/NewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsFragment::class.java, "/news/fragment/NewsFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/NewsLocalJiYunFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsLocalJiYunFragment::class.java, "/news/fragment/NewsLocalJiYunFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/NxwJuJiaoNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, NxwJuJiaoNewsFragment::class.java, "/news/fragment/NxwJuJiaoNewsFragment", "news", null, -1, -2147483648)
        atlas["/news/XANewsPaperFragment"] = RouteMeta.build(RouteType.FRAGMENT, XANewsPaperFragment::class.java, "/news/XANewsPaperFragment", "news", null, -1, -2147483648)
        // ChannelEditActivity is reached through "/news/changeChannel", which is separate from the
        // ChannelEditFragment key at the top of this method. The activity and the fragment can
        // therefore be requested independently.
        atlas["/news/changeChannel"] = RouteMeta.build(RouteType.ACTIVITY, ChannelEditActivity::class.java, "/news/changeChannel", "news", null, -1, -2147483648)
        // The key reads "OherSitePayActivity" for class OtherSitePayActivity, so callers must pass
        // the key's spelling.
        atlas["/news/OherSitePayActivity"] = RouteMeta.build(RouteType.ACTIVITY, OtherSitePayActivity::class.java, "/news/OherSitePayActivity", "news", null, -1, -2147483648)
        // SpecialActivity is registered under "/news/topicDetail", so its key names neither the
        // class nor its detail package.
        atlas["/news/topicDetail"] = RouteMeta.build(RouteType.ACTIVITY, SpecialActivity::class.java, "/news/topicDetail", "news", null, -1, -2147483648)
        atlas["/news/fragment/DgActivityFragment"] = RouteMeta.build(RouteType.FRAGMENT, DgActivityFragment::class.java, "/news/fragment/DgActivityFragment", "news", null, -1, -2147483648)
        atlas["/news/EntryDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, EntryDetailFragment::class.java, "/news/EntryDetailFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/GAffairsNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, GAffairsNewsFragment::class.java, "/news/fragment/GAffairsNewsFragment", "news", null, -1, -2147483648)
        // CustomRatioNewsFragment is the only entry among these later fragments whose stored path
        // is lowercased: "/news/fragment/customrationewsfragment".
        atlas["/news/fragment/CustomRatioNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, CustomRatioNewsFragment::class.java, "/news/fragment/customrationewsfragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/HuTuNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, HuTuNewsFragment::class.java, "/news/fragment/HuTuNewsFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/NewsTopicOnlyImageFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsTopicOnlyImageFragment::class.java, "/news/fragment/NewsTopicOnlyImageFragment", "news", null, -1, -2147483648)
        // Word order differs between key and class: the key has "FirstSGYNewsFragment" and the
        // class is SGYFirstNewsFragment.
        atlas["/news/fragment/FirstSGYNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SGYFirstNewsFragment::class.java, "/news/fragment/FirstSGYNewsFragment", "news", null, -1, -2147483648)
        atlas["/news/TopicTimeChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicTimeChannelFragment::class.java, "/news/TopicTimeChannelFragment", "news", null, -1, -2147483648)
        atlas["/news/NonPublicFragment"] = RouteMeta.build(RouteType.FRAGMENT, NonPublicFragment::class.java, "/news/NonPublicFragment", "news", null, -1, -2147483648)
        // The only PROVIDER entry in this group. NewsServiceImp is listed under
        // "/news/newsService" as a service object rather than a screen.
        atlas["/news/newsService"] = RouteMeta.build(RouteType.PROVIDER, NewsServiceImp::class.java, "/news/newsService", "news", null, -1, -2147483648)
        atlas["/news/fragment/RecommendNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, RecommendNewsFragment::class.java, "/news/fragment/RecommendNewsFragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/TwentyFourHoursFragment"] = RouteMeta.build(RouteType.FRAGMENT, TwentyFourHoursFragment::class.java, "/news/fragment/TwentyFourHoursFragment", "news", null, -1, -2147483648)
        // The three live fragments under "/news/fragment/" again store lowercased paths. For
        // example, "/news/fragment/liveNewFragment" is stored as "/news/fragment/livenewfragment".
        atlas["/news/fragment/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveFragment::class.java, "/news/fragment/livefragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/liveNewFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewFragment::class.java, "/news/fragment/livenewfragment", "news", null, -1, -2147483648)
        atlas["/news/fragment/LiveOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveOnListFragment::class.java, "/news/fragment/liveonlistfragment", "news", null, -1, -2147483648)
        // The last entry comes from the news.vr.activity package and stores
        // "/news/vrvideoactivity" for key "/news/VRVideoActivity". All 47 keys are distinct, so no
        // entry here overwrites another.
        atlas["/news/VRVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, VRVideoActivity::class.java, "/news/vrvideoactivity", "news", null, -1, -2147483648)
    }
}
