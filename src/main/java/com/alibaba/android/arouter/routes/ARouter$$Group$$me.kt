/*
 * Writes 48 routes, 30 of type ACTIVITY and 18 of type FRAGMENT, into the map handed to loadInto,
 * with one assignment per class. Every entry is built by RouteMeta.build with group "me", no
 * parameter-type map, priority -1 and extra -2147483648, so entries differ only in type, class and
 * path. For most lines the key and the stored path are the same string. Eight keys are instead
 * stored with a lowercased path, and those routes must be requested with the key's own spelling.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.BindPhoneActivity
import com.dravator.basic.me.activity.BroadcastSettingActivity
import com.dravator.basic.me.activity.BurstSubmitActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.FontSizeSettingActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.ModifyPwdActivity
import com.dravator.basic.me.activity.SetPassActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyEntryActivity
import com.dravator.basic.me.activity.MeActivity
import com.dravator.basic.me.activity.MyMsgActivity
import com.dravator.basic.me.activity.MyCKXXMsgActivity
import com.dravator.basic.me.activity.PushDetailActivity
import com.dravator.basic.me.activity.ReceivedCommentActivity
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.fragment.AnswerFragment
import com.dravator.basic.me.fragment.BurstListFragment
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.basic.me.fragment.MeStyle2Fragment
import com.dravator.basic.me.fragment.MeStyle3Fragment
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.basic.me.activity.AnswerActivity
import com.dravator.basic.me.activity.LeaveMessageActivity
import com.dravator.basic.me.activity.LiveNewAppointmentActivity
import com.dravator.basic.me.activity.FindPwdActivity
import com.dravator.basic.me.activity.AboutUsActivity
import com.dravator.basic.me.activity.HistoryActivity
import com.dravator.basic.me.activity.IntegralRuleActivity
import com.dravator.basic.me.activity.IntegralDetailActivity
import com.dravator.basic.me.activity.BeansDetailActivity
import com.dravator.basic.me.fragment.IntegralFragment
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment
import com.dravator.basic.me.activity.SlidingVerifyActivity
import com.dravator.basic.me.fragment.MeStyleBSGCFragment
import com.dravator.basic.me.fragment.StraitCircleCommentFragment
import com.dravator.basic.me.activity.IdCardLastFourVerifyActivity
import com.dravator.basic.me.activity.ModifyInfoActivity

import com.dravator.basic.me.fragment.MyMessageFragment
import com.dravator.basic.me.fragment.TranslationMessageFragment
import com.dravator.basic.me.shot.VideoListFragment
import com.dravator.basic.me.fragment.LiveAppointmentFragment
import com.dravator.basic.me.fragment.LiveNewAppointmentFragment

/**
 * Fills the "me" group table from the @Route classes of the me package that are in the build.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    /**
     * Takes a map owned by the caller and only adds or replaces entries in it; nothing is read or
     * removed. A call on an already filled map just rewrites these 48 keys with equal metadata.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // With a null map the method returns before any RouteMeta is built, so the group adds no
        // routes and no exception is thrown.
        atlas ?: return
        // Key and path differ here: the key is "/me/MyMessageFragment" while RouteMeta holds
        // "/me/mymessagefragment". String keys compare case by case, so
        // atlas["/me/mymessagefragment"] returns null and lookups must use the mixed-case key.
        atlas["/me/MyMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, MyMessageFragment::class.java, "/me/mymessagefragment", "me", null, -1, -2147483648)
        atlas["/me/TranslationMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, TranslationMessageFragment::class.java, "/me/translationmessagefragment", "me", null, -1, -2147483648)
        // VideoListFragment comes from the me.shot package rather than me.fragment. The key's
        // "/me/" prefix and group "me" do not depend on the class's package.
        atlas["/me/videoListFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java, "/me/videolistfragment", "me", null, -1, -2147483648)
        // LiveAppointmentFragment and LiveNewAppointmentFragment take two separate keys under
        // "/me/fragment/". Each has a lowercased stored path, such as
        // "/me/fragment/liveappointmentfragment".
        atlas["/me/fragment/LiveAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveAppointmentFragment::class.java, "/me/fragment/liveappointmentfragment", "me", null, -1, -2147483648)
        atlas["/me/fragment/LiveNewAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewAppointmentFragment::class.java, "/me/fragment/livenewappointmentfragment", "me", null, -1, -2147483648)
        // From here on, most entries store the key itself as the path, so key and RouteMeta path
        // match exactly.
        atlas["/me/bindPhone"] = RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity::class.java, "/me/bindPhone", "me", null, -1, -2147483648)
        atlas["/me/burstActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstSubmitActivity::class.java, "/me/burstactivity", "me", null, -1, -2147483648)
        // The RouteType argument, not the key, decides what the class is registered as.
        // "/me/burstFragment" is FRAGMENT while "/me/burstActivity" just above is ACTIVITY, and
        // both are in the same group.
        atlas["/me/burstFragment"] = RouteMeta.build(RouteType.FRAGMENT, BurstListFragment::class.java, "/me/burstfragment", "me", null, -1, -2147483648)
        atlas["/me/AboutUsActivity"] = RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity::class.java, "/me/AboutUsActivity", "me", null, -1, -2147483648)
        atlas["/me/HistoryActivity"] = RouteMeta.build(RouteType.ACTIVITY, HistoryActivity::class.java, "/me/HistoryActivity", "me", null, -1, -2147483648)
        atlas["/me/BroadcastSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, BroadcastSettingActivity::class.java, "/me/BroadcastSettingActivity", "me", null, -1, -2147483648)
        atlas["/me/FeedBackActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity::class.java, "/me/FeedBackActivity", "me", null, -1, -2147483648)
        atlas["/me/FeedBackDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackDetailActivity::class.java, "/me/FeedBackDetailActivity", "me", null, -1, -2147483648)
        atlas["/me/FeedBackListActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackListActivity::class.java, "/me/FeedBackListActivity", "me", null, -1, -2147483648)
        atlas["/me/FontSizeSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, FontSizeSettingActivity::class.java, "/me/FontSizeSettingActivity", "me", null, -1, -2147483648)
        atlas["/me/loginByPhone"] = RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity::class.java, "/me/loginByPhone", "me", null, -1, -2147483648)
        atlas["/me/ModifyPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity::class.java, "/me/ModifyPwdActivity", "me", null, -1, -2147483648)
        atlas["/me/SetPassActivity"] = RouteMeta.build(RouteType.ACTIVITY, SetPassActivity::class.java, "/me/SetPassActivity", "me", null, -1, -2147483648)
        atlas["/me/MyCollectActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity::class.java, "/me/MyCollectActivity", "me", null, -1, -2147483648)
        atlas["/me/MyEntryActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyEntryActivity::class.java, "/me/MyEntryActivity", "me", null, -1, -2147483648)
        atlas["/me/meActivity"] = RouteMeta.build(RouteType.ACTIVITY, MeActivity::class.java, "/me/meActivity", "me", null, -1, -2147483648)
        atlas["/me/MyMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyMsgActivity::class.java, "/me/MyMsgActivity", "me", null, -1, -2147483648)
        atlas["/me/MyCKXXMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCKXXMsgActivity::class.java, "/me/MyCKXXMsgActivity", "me", null, -1, -2147483648)
        atlas["/me/PushDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PushDetailActivity::class.java, "/me/PushDetailActivity", "me", null, -1, -2147483648)
        atlas["/me/ReceivedCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReceivedCommentActivity::class.java, "/me/ReceivedCommentActivity", "me", null, -1, -2147483648)
        // Keys under "/me/activity/" are not all activities. The next three entries and several
        // later ones put FRAGMENT classes under that prefix, so only the RouteType argument tells
        // the two kinds apart.
        atlas["/me/activity/SettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/me/activity/SettingActivity", "me", null, -1, -2147483648)
        atlas["/me/activity/AnswerFragment"] = RouteMeta.build(RouteType.FRAGMENT, AnswerFragment::class.java, "/me/activity/AnswerFragment", "me", null, -1, -2147483648)
        atlas["/me/activity/CollectionFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionFragment::class.java, "/me/activity/CollectionFragment", "me", null, -1, -2147483648)
        atlas["/me/activity/CollectionMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionMediaFragment::class.java, "/me/activity/CollectionMediaFragment", "me", null, -1, -2147483648)
        // Keys in this file mix leading cases. "/me/meFragment" and "/me/meStyle2Fragment" start
        // lower-case after the slash, while "/me/MeStyle3Fragment" starts upper-case, so a lookup
        // with "/me/meStyle3Fragment" finds nothing.
        atlas["/me/meFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeFragment::class.java, "/me/meFragment", "me", null, -1, -2147483648)
        atlas["/me/meStyle2Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyle2Fragment::class.java, "/me/meStyle2Fragment", "me", null, -1, -2147483648)
        atlas["/me/MeStyle3Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyle3Fragment::class.java, "/me/MeStyle3Fragment", "me", null, -1, -2147483648)
        atlas["/me/activity/MediaCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaCommentFragment::class.java, "/me/activity/MediaCommentFragment", "me", null, -1, -2147483648)
        atlas["/me/activity/NewsCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsCommentFragment::class.java, "/me/activity/NewsCommentFragment", "me", null, -1, -2147483648)
        // AnswerActivity sits at "/me/AnswerActivity", while AnswerFragment earlier uses
        // "/me/activity/AnswerFragment". The two classes share a name stem but not a key, so
        // neither overwrites the other.
        atlas["/me/AnswerActivity"] = RouteMeta.build(RouteType.ACTIVITY, AnswerActivity::class.java, "/me/AnswerActivity", "me", null, -1, -2147483648)
        atlas["/me/LeaveMessageActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaveMessageActivity::class.java, "/me/LeaveMessageActivity", "me", null, -1, -2147483648)
        // The last key in this file with a lowercased stored path:
        // "/me/activity/LiveNewAppointmentActivity" is stored as
        // "/me/activity/livenewappointmentactivity". It is a different key from the
        // LiveNewAppointmentFragment entry under "/me/fragment/", so registering both does not
        // collide.
        atlas["/me/activity/LiveNewAppointmentActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewAppointmentActivity::class.java, "/me/activity/livenewappointmentactivity", "me", null, -1, -2147483648)
        atlas["/me/FindPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, FindPwdActivity::class.java, "/me/FindPwdActivity", "me", null, -1, -2147483648)
        atlas["/me/activity/IntegralRuleActivity"] = RouteMeta.build(RouteType.ACTIVITY, IntegralRuleActivity::class.java, "/me/activity/IntegralRuleActivity", "me", null, -1, -2147483648)
        atlas["/me/activity/IntegralDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity::class.java, "/me/activity/IntegralDetailActivity", "me", null, -1, -2147483648)
        atlas["/me/activity/BeansDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, BeansDetailActivity::class.java, "/me/activity/BeansDetailActivity", "me", null, -1, -2147483648)
        // IntegralFragment is a FRAGMENT under "/me/activity/", while IntegralDaysTaskFragment in
        // the next entry sits directly under "/me/". Callers need each exact prefix.
        atlas["/me/activity/IntegralFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralFragment::class.java, "/me/activity/IntegralFragment", "me", null, -1, -2147483648)
        atlas["/me/IntegralDaysTaskFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralDaysTaskFragment::class.java, "/me/IntegralDaysTaskFragment", "me", null, -1, -2147483648)
        atlas["/me/activity/SlidingVerifyActivity"] = RouteMeta.build(RouteType.ACTIVITY, SlidingVerifyActivity::class.java, "/me/activity/SlidingVerifyActivity", "me", null, -1, -2147483648)
        // The key's last segment, MeBSGCFragment, is not the class name MeStyleBSGCFragment. Code
        // that builds the path from the class's simple name would miss this route.
        atlas["/me/MeBSGCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyleBSGCFragment::class.java, "/me/MeBSGCFragment", "me", null, -1, -2147483648)
        atlas["/me/activity/StraitCircleCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, StraitCircleCommentFragment::class.java, "/me/activity/StraitCircleCommentFragment", "me", null, -1, -2147483648)
        atlas["/me/activity/IdCardLastFourVerifyActivity"] = RouteMeta.build(RouteType.ACTIVITY, IdCardLastFourVerifyActivity::class.java, "/me/activity/IdCardLastFourVerifyActivity", "me", null, -1, -2147483648)
        // Each key in this method appears once, so the order of the writes has no effect on
        // lookups. If a later entry reused a key, its assignment would replace the earlier
        // RouteMeta.
        atlas["/me/ModifyInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity::class.java, "/me/ModifyInfoActivity", "me", null, -1, -2147483648)
    }
}
