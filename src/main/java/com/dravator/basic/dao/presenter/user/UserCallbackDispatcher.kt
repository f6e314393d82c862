/*
 * Routes callbacks from many listener interfaces through one object. Each instance carries a kind,
 * a target and a payload, and each callback casts target and payload to the types its handler
 * expects. It then forwards the event to an instance method or static helper of those objects.
 * Only itemClick, the BaseQuickAdapter onItemClick and onResult branch on kind; the other
 * callbacks ignore it. An instance must be built with matching target and payload types before it
 * is registered, or the casts throw ClassCastException when the callback fires.
 */
package com.dravator.basic.dao.presenter.user

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.OnPermissionCallback
import com.tbruyelle.rxpermissions2.Permission
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsRecommendAdapter
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter
import com.dravator.basic.core.platform.AutoLoginUtils
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.DateUtil
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.core.widget.IntegralRewardCountDownRing
import com.dravator.basic.dao.model.response.main.SplashADBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.paper.LastPeriodBean
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.MediaIdListBean
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PhoneListResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.utils.ActivitySignInUtil
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.SplashAdvertFragment
import com.dravator.basic.main.shortvideo.ShortVideoListFragment
import com.dravator.basic.main.widget.SplashSkipTextView
import com.dravator.basic.me.adapter.ActivitySignInAdapter
import com.dravator.basic.me.adapter.AqSlideAdapter
import com.dravator.basic.me.adapter.MeOtherFunctionAdapter
import com.dravator.basic.me.fragment.MeStyle2Fragment
import com.dravator.basic.me.fragment.MeStyle3Fragment
import com.dravator.basic.me.widget.ActivitySignInView
import com.dravator.basic.me.widget.ChangeMediaPopWindow
import com.dravator.basic.news.fragment.DistrictFragment
import com.dravator.basic.news.fragment.FirstAQNewsFragment
import com.dravator.basic.news.fragment.LocalFragment
import com.dravator.basic.news.fragment.XANewsPaperFragment
import com.dravator.basic.news.widget.TopicView
import com.dravator.basic.subscribe.activity.ConfirmCallback
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.widget.ChangeMediaPaiPopWindow
import com.dravator.basic.subscribe.widget.SelectPaiVideoDialog
import com.dravator.carousel.CarouselView3
import com.dravator.client.bridge.O2OJsInterface
import com.dravator.client.callback.O2OAsyncUIDCallback
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import io.reactivex.functions.Consumer
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import net.dravator.miniprogram.SingleLocationListener

/**
 * Shared callback object; [kind] selects which handler a callback is routed to,
 * [target] and [payload] are the values the handler works on.
 */
class UserCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?>
    , Consumer<Permission>
    , OnPermissionCallback
    , BaseRecyclerAdapter.OnItemClickListener<Any?>
    , AutoLoginUtils.OnTokenListener
    , SplashSkipTextView.OnCountDownFinishListener
    , IntegralRewardCountDownRing.OnProgressEndListener
    , OnItemClickListener
    , com.dravator.carousel.OnItemClickListener<Any?>
    , SelectPaiVideoDialog.OnDialogItemOnClickListener
    , O2OAsyncUIDCallback
    , Function<Any, ObservableSource<Any?>> {
    // Merges three lookups into the menu entries shown for the phone in payload, and needs target
    // to be a LoginPresenter for its context strings. The checks run in a fixed order, which sets
    // the order of the entries. For example, a phone found in the MD5 map with live push off and
    // also found in phoneMap gives live task, reporter connection, manuscript check. Each null or
    // empty source is skipped, so the list can be empty.
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        val md5PhoneMap = t1 as Map<*, *>?
        val phoneListResponse = t2 as PhoneListResponse?
        val phoneMap = t3 as Map<*, *>?
        val presenter = target as LoginPresenter
        val list = ArrayList<MeItemBean>()
        val phone = payload as String?
        if (md5PhoneMap != null && !md5PhoneMap.isEmpty() && md5PhoneMap.containsKey(MD5Utils.md5(phone))) {
            // With live push enabled the match adds one entry; otherwise it adds the two entries
            // below.
            if (SiteUtil.isLivePushEnabled()) {
                list.add(
                    MeItemBean(
                        com.dravator.basic.common.R.drawable.ic_me_live_push,
                        presenter.context.getString(com.dravator.basic.common.R.string.me_live_push)
                    )
                )
            } else {
                list.add(
                    MeItemBean(
                        com.dravator.basic.common.R.drawable.me_live_task,
                        presenter.context.getString(com.dravator.basic.common.R.string.me_live_task)
                    )
                )
                list.add(
                    MeItemBean(
                        com.dravator.basic.common.R.drawable.me_reporter_connection,
                        presenter.context.getString(com.dravator.basic.common.R.string.me_reporter_connection)
                    )
                )
            }
        }
        // This check is independent of the MD5 match, so the manuscript entry can appear on its
        // own.
        if (phoneMap != null && !phoneMap.isEmpty() && phoneMap.containsKey(phone)) {
            list.add(
                MeItemBean(
                    com.dravator.basic.common.R.drawable.me_manuscript_check,
                    presenter.context.getString(com.dravator.basic.common.R.string.me_manuscript_check)
                )
            )
        }
        // A null response skips the collaborative entry instead of failing.
        if (phoneListResponse != null) {
            val phoneList = phoneListResponse.phoneList
            if (phoneList != null && !phoneList.isEmpty() && phoneList.contains(phone)) {
                list.add(
                    MeItemBean(
                        com.dravator.basic.common.R.drawable.ic_me_collaborative,
                        presenter.context.getString(com.dravator.basic.common.R.string.me_collaborative)
                    )
                )
            }
        }
        return list
    }

    // Flat-map step that turns each emitted Location into the observable returned by
    // resolveAddress. payload must be a Context and target a SingleLocationListener.
    override fun apply(t: Any): ObservableSource<Any?> {
        val context = payload as Context
        val location = t as Location
        return (target as SingleLocationListener).resolveAddress(context, location)
    }

    // Handles kinds 3, 7, 12, 13 and 14 explicitly; any other kind is treated as a
    // ChangeMediaPaiPopWindow click.
    override fun itemClick(position: Int, item: Any?, view: View?) {
        when (kind) {
            // view is force-unwrapped, so this kind needs a non-null view.
            3 -> (target as MeStyle2Fragment).otherFunctionItemClick(
                payload as MeOtherFunctionAdapter,
                position,
                item,
                view!!
            )

            // Single selection by mediaId: matching beans get select 1 and all others get 0, then
            // the whole list is redrawn. With items A, B, C and B clicked, select becomes 0, 1, 0.
            // onMediaSelected fires for each bean that matches.
            7 -> {
                for (x in 0 until (target as ChangeMediaPopWindow).adapter.itemCount) {
                    val bean = (target as ChangeMediaPopWindow).adapter.data[x] as MediaIdListBean
                    if (bean.mediaId == (item as MediaIdListBean).mediaId) {
                        bean.select = 1
                        (payload as ChangeMediaPopWindow.OnClick).onMediaSelected(bean)
                    } else {
                        bean.select = 0
                    }
                }
                (target as ChangeMediaPopWindow).adapter.notifyDataSetChanged()
            }

            // The adapter's full data list and the clicked position are passed together, along
            // with the topic channel's id and name.
            12 -> {
                val data = (target as NewsRecommendAdapter).data as ArrayList<NewsItemBean>
                val topicChannel = payload as TopicChannelBean
                ARouterUtils.openNewsList(
                    data, position, topicChannel.id, topicChannel.name,
                    false, 10, 1, 0, null, null, null
                )
            }

            // Same call as kind 12, but the data comes from the short video adapter.
            13 -> {
                val data = (target as ShortVideoFragmentAdapter).data as ArrayList<NewsItemBean>
                val topicChannel = payload as TopicChannelBean
                ARouterUtils.openNewsList(
                    data, position, topicChannel.id, topicChannel.name,
                    false, 10, 1, 0, null, null, null
                )
            }

            14 -> {
                val topicView = target as TopicView
                val bean = item as NewsItemBean
                val channelId = bean.channelId
                val channelName = bean.channelName
                val empty = TextUtils.isEmpty(channelId)
                val topicChannel = payload as TopicChannelBean
                // Fall back to the topic's own channel when the item carries none
                val resolvedId = if (empty) topicChannel.id else channelId
                // The name falls back separately from the id, so an item can keep its own id while
                // taking the topic's name.
                val resolvedName = if (TextUtils.isEmpty(channelName)) topicChannel.name else channelName
                // The bean is changed in place, so anything holding this item later sees the
                // resolved channel values.
                bean.channelId = resolvedId
                bean.channelName = resolvedName
                ARouterUtils.openNewsItem(topicView.viewContext, bean, null)
            }

            else -> {
                // Compares each item against the item at the clicked position rather than the
                // passed item. Every entry sharing that mediaId is marked selected.
                for (y in (target as ChangeMediaPaiPopWindow).items.indices) {
                    if (TextUtils.equals(
                            ((target as ChangeMediaPaiPopWindow).items[y] as MediaIdListBean).mediaId,
                            ((target as ChangeMediaPaiPopWindow).items[position] as MediaIdListBean).mediaId
                        )
                    ) {
                        ((target as ChangeMediaPaiPopWindow).items[y] as MediaIdListBean).select =
                            1
                    } else {
                        ((target as ChangeMediaPaiPopWindow).items[y] as MediaIdListBean).select =
                            0
                    }
                }
                (target as ChangeMediaPaiPopWindow).adapter.notifyDataSetChanged()
                // payload must be a ConfirmCallback whose activity is a MyPaiListActivity; the
                // selected bean is read from the adapter at the same position.
                val callback = payload as ConfirmCallback
                MyPaiListActivity.selectMedia(
                    callback.activity as MyPaiListActivity,
                    (target as ChangeMediaPaiPopWindow).adapter.data[position] as MediaIdListBean
                )
            }
        }
    }

    // Kind 5 opens the channel for the clicked slide item. Every other kind treats the click as a
    // tap on a sign-in day.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            5 -> ARouterUtils.openChannel((target as AqSlideAdapter).context, (target as AqSlideAdapter).getItem(position))

            else -> {
                val item = (target as ActivitySignInAdapter).getItem(position) as ActivitySignInBean
                val type = item.actionType
                // The day's date is formatted as yyyy-MM-dd before it goes into the activity URL.
                val signInTime = DateUtil.format2("yyyy-MM-dd", item.date)
                val signInView = payload as ActivitySignInView
                // When isFastClick reports a rapid repeat, the tap is dropped and no page opens.
                if (!DoubleClickUtils.isFastClick()) {
                    ARouterUtils.openWebUrl(
                        signInView.context,
                        ActivitySignInUtil.buildSignInActivityUrl(type, signInView.activityDetail.id, signInTime)
                    )
                }
            }
        }
    }

    // Kind 8 goes to the district location handler; every other kind goes to the manuscript
    // handler. Both lists are passed through unchanged, along with the string list in payload.
    override fun onResult(firstList: List<com.hjq.permissions.permission.base.IPermission>, secondList: List<com.hjq.permissions.permission.base.IPermission>) {
        when (kind) {
            8 -> DistrictFragment.onLocationPermissionApplyContinue(
                target as DistrictFragment,
                payload as List<String>,
                firstList,
                secondList
            )

            else -> FirstAQNewsFragment.onManuscriptPermissionApplyContinue(
                target as FirstAQNewsFragment,
                payload as List<String>,
                firstList,
                secondList
            )
        }
    }

    // Called for each Permission the observable emits, and passes along the inform dialog held in
    // payload.
    override fun accept(permission: Permission) {
        LocalFragment.dispatchOnGranted(
            target as LocalFragment,
            payload as PermissionApplyInformDialog,
            permission
        )
    }

    // A null token response leaves cloudToken null and sends a null token to the sign-in request.
    override fun onToken(token: O2oTokenResponse?) {
        val userInfo = target as UserInfoBean
        userInfo.cloudToken = token?.token
        // The cache is updated before requestSignInActivity runs, so it already holds the new
        // cloud token when that request starts.
        UserCache.getInstance().userInfo = userInfo
        (payload as MeStyle3Fragment).requestSignInActivity(token?.token)
    }

    // When the reward ring's progress ends, the click on the news item in payload is handled.
    override fun onProgressEnd() {
        ShortVideoListFragment.handleClickEvent(
            target as ShortVideoListFragment,
            payload as NewsItemBean
        )
    }

    // Moves the splash pager to the next ad and resets the skip countdown. For example, with three
    // ads at index 1, the pager moves to 2. If that ad has type 2, the duration comes from
    // getDisplayDuration with 2000 ms as the default. Otherwise a holdTime of 5 gives 5000 ms, and
    // a holdTime of 0 keeps 2000 ms.
    override fun onCountDownFinish() {
        val currentIndex: Int = (target as SplashAdvertFragment).viewPager.currentItem
        val totalCount: Int = (payload as List<SplashADBean>).size
        if (currentIndex < totalCount - 1) {
            val nextIndex: Int = currentIndex + 1
            val nextBean = payload[nextIndex]
            (target as SplashAdvertFragment).viewPager.setCurrentItem(nextIndex)
            var countdownTime: Long = 2000
            if (nextBean.type == 2) {
                countdownTime = SplashAdvertFragment.getDisplayDuration(nextBean, countdownTime)
            } else if (nextBean.holdTime > 0) {
                countdownTime = 1000L * nextBean.holdTime
            }
            (target as SplashAdvertFragment).tvSkip
                .setCountdownDuration(countdownTime)
            // Returning here keeps the finish callback from firing while ads remain.
            return
        }
        (target as SplashAdvertFragment).advertRealCallback?.onAdvertFinished()
    }

    // data must be a LastPeriodBean; the carousel and the fragment are passed to the fragment's
    // static handler.
    override fun onItemClick(data: Any?, position: Int) {
        val bean = data as LastPeriodBean
        XANewsPaperFragment.onItemClickInternal(target as CarouselView3, payload as XANewsPaperFragment, bean, position)
    }

    // Forwards the received id together with the string in payload to the bridge held in target.
    override fun setUserId(id: String?) {
        O2OJsInterface.handleSetUserId(target as O2OJsInterface, payload as String?, id)
    }
}
