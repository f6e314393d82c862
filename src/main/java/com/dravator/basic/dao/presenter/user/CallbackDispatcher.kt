/*
 * Routes many unrelated callbacks through one object: RxJava map, zip and consumer functions, an
 * OkHttp log sink, RecyclerView divider and item-click listeners, and photo-tap listeners. The
 * constructor's kind selects the branch in the one- and two-argument apply, accept and itemClick.
 * The three-argument apply and the tap, log, divider and quick-adapter click methods ignore kind
 * and always behave the same. Each branch casts its Any input to the type it expects, so a caller
 * must pair a kind with the matching stream or adapter data, or a ClassCastException is thrown.
 * Most branches forward to static handlers on fragments and activities.
 */
package com.dravator.basic.dao.presenter.user

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.common.utils.TmReadShareCommentPraiseCallback
import com.dravator.basic.common.utils.TmUserIdCallback
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.ContentPicLinkResult
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.model.response.news.PictureBean
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult
import com.dravator.basic.dao.model.response.user.CheckOprPermResponse
import com.dravator.basic.dao.model.response.user.MobileMediaTokenResponse
import com.dravator.basic.dao.model.response.user.VerifyPhoneResponse
import com.dravator.basic.dao.services.UserService
import com.dravator.basic.dao.utils.AppIdUtils
import com.dravator.basic.dao.utils.ChannelUtil
import com.dravator.basic.dao.utils.ContentGoodsLinkLoader
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.main.activity.SelectedNewsPaperActivity
import com.dravator.basic.main.fragment.LeaderListFragment
import com.dravator.basic.main.fragment.NuanRongRongFragment
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.basic.news.fragment.GzBankFragment
import com.dravator.basic.news.fragment.NewsLocalJiYunFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.basic.rft.fragment.RadioMASFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult
import com.dravator.client.ClientUtils
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response

/**
 * 简单返回代理
 */
class CallbackDispatcher(private val kind: Int) :
    Function<Any?, Any?>, BiFunction<Any?, Any?, Any?>, Consumer<Any?>,
    Function3<Any?, Any?, Any?, Any?>, HttpLoggingInterceptor.Logger,
    BaseRecyclerAdapter.OnItemClickListener<Any>, TmReadShareCommentPraiseCallback, TmUserIdCallback,
    FlexibleDividerDecoration.VisibilityProvider, PhotoViewAttacher.OnPhotoTapListener,
    PhotoViewAttacher.OnViewTapListener, OnItemClickListener {

    /**
     * Single-value transform: kinds 0, 26 and any unlisted kind ignore the input and return an
     * Observable of an empty value, kinds 12, 21 and 22 hand a Throwable to a fragment handler,
     * and kinds 14, 15 and 20 parse a raw response.
     */
    @Throws(Exception::class)
    override fun apply(throwable: Any): Any {
        return when (kind) {
            0 -> {
                Observable.just(HashMap<Any, Any>())
            }
            2 -> {
                val mobileMediaTokenResponse = throwable as MobileMediaTokenResponse
                val paramsMap: HashMap<String, String> = HashMap(4)
                // One clock read feeds both the timestamp parameter and the signature input; with
                // timestamp 1000 the map gets timestamp=1000 and sign is the MD5 of the token, a
                // fixed string and 1000, so the two values always agree.
                val timestamp = System.currentTimeMillis()
                paramsMap["timestamp"] = timestamp.toString()
                paramsMap["appId"] = AppIdUtils.getAppId()
                paramsMap["userId"] = mobileMediaTokenResponse.userId
                val sb= StringBuilder()
                sb.append(mobileMediaTokenResponse.token)
                sb.append("YOUR_SIGN_SECRET")
                sb.append(timestamp)
                paramsMap["sign"] = MD5Utils.MD5(sb.toString())
                // Returns the request Observable itself rather than its result, subscribed on an
                // IO thread and delivering on the main thread, so this branch fits a flatMap step.
                RetrofitManager.getInstance().retrofit
                    .create(UserService::class.java)
                    .requestMobileMediaPoint(paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            6 -> {
                val resp = throwable as ContentPicLinkResult
                // Turns a picture-link response into a map from picture id to bind data; a failed
                // status ends the stream with an IOException carrying that status.
                if (!resp.isSuccess) {
                    throw IOException("\u56fe\u96c6\u5546\u54c1\u94fe\u63a5\u8bf7\u6c42\u5931\u8d25\uff0cstatus=" + resp.status)
                }
                val linkMap = HashMap<String, ShortVideoBindDataResult>()
                if (resp.list != null) {
                    for (picture: PictureBean? in resp.list) {
                        // A picture is kept only with a non-empty id, linkEnabled exactly 1 and a
                        // non-empty link after trimming and unwrapping; a repeated id replaces the
                        // earlier entry.
                        if (picture != null && !TextUtils.isEmpty(picture.id) && picture.linkEnabled == 1) {
                            val otherUrl = picture.otherUrl
                            var link: String
                            if (otherUrl == null) {
                                link = ""
                            } else {
                                // Trimming with it <= ' ' also strips control characters, so a
                                // link padded with spaces and a newline loses them before the
                                // pattern is tried.
                                link = otherUrl.trim { it <= ' ' }
                                // unwrap the link captured by the loader's pattern
                                val matcher = ContentGoodsLinkLoader.LINK_PATTERN.matcher(link)
                                if (matcher.matches()) {
                                    // Only a full match is unwrapped to its first group; otherwise
                                    // the trimmed link is used as it is.
                                    link = matcher.group(1)
                                }
                            }
                            if (TextUtils.isEmpty(link)) {
                                continue
                            }
                            val bindData = ShortVideoBindDataResult()
                            bindData.id = picture.id
                            bindData.icon = picture.linkIcon
                            bindData.linkName = picture.linkName
                            bindData.link = link
                            linkMap[picture.id] = bindData
                        }
                    }
                }
                linkMap
            }
            12 -> {
                NuanRongRongFragment.onLoadError(throwable as Throwable)
            }
            14 -> {
                val responseResultResponse = throwable as Response<*>
                ParseNewsUtils.parseResponse(responseResultResponse)
            }
            15 -> {
                val responseResultResponse = throwable as Response<*>
                ParseNewsUtils.parseResponse(responseResultResponse)
            }
            20 -> {
                val resultResponseResponseBody = throwable as ResponseBody
                ParseNewsUtils.parseResponseBody(resultResponseResponseBody)
            }
            21 -> {
                GzBankFragment.onHeaderError(throwable as Throwable)
            }
            22 -> {
                GzBankFragment.onListError(throwable as Throwable)
            }
            26 -> {
                Observable.just(NewsLiveContentResult())
            }
            else -> {
                Observable.just(NewsLiveContentResult())
            }
        }
    }

    /**
     * Two-value combine: kind 1 takes two lists of MD5 hashes and any other kind takes a channel
     * list and a system-rights flag.
     */
    @Throws(Exception::class)
    override fun apply(obj1: Any, obj2: Any): Any {
        return when (kind) {
            1 -> {
                val adminList = obj1 as List<String>?
                val rbacList = obj2 as List<String>?
                val hashMap: HashMap<String, Boolean> = HashMap()
                val phone = UserCache.getInstance().userInfo.phone
                // Each flag is true only when its list is non-empty, the cached phone is non-empty
                // and the list holds the MD5 of that phone; if only adminList holds the hash, the
                // map is liveUser=true, rbacUser=false.
                if (adminList != null && adminList.isNotEmpty() && !TextUtils.isEmpty(phone) && adminList.contains(
                        MD5Utils.MD5(
                            phone
                        )
                    )
                ) {
                    hashMap["liveUser"] = true
                } else {
                    hashMap["liveUser"] = false
                }
                if (rbacList != null && rbacList.isNotEmpty() && !TextUtils.isEmpty(phone) && rbacList.contains(
                        MD5Utils.MD5(
                            phone
                        )
                    )
                ) {
                    hashMap["rbacUser"] = true
                } else {
                    hashMap["rbacUser"] = false
                }
                hashMap
            }
            else -> {
                val channelListResult = obj1 as ChannelListResult
                val isAppSys = obj2 as Boolean
                val list = channelListResult.list
                // without system rights, drop the first client write-record channel
                if (list != null && list.isNotEmpty() && !isAppSys) {
                    // Removal goes through the iterator, so the channel list is changed in place
                    // and must be mutable; the same result object is returned afterwards.
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val channel = iterator.next()
                        if (channel.channelType == 5) {
                            val linkUrl = channel.linkUrl
                            if (ClientUtils.isClientUrl(linkUrl) && linkUrl.contains("/pages/writeRecord")) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                }
                channelListResult
            }
        }
    }

    /**
     * Three-value combine that ignores kind and yields a Boolean: the own permission response is
     * checked first, then the other one, and either with canVerify 1 gives true; otherwise the
     * phone verification flag decides, and a null response or null data counts as false.
     */
    @Throws(Exception::class)
    override fun apply(throwable: Any, t2: Any, t3: Any): Any {
        val verifyPhoneResponse = throwable as VerifyPhoneResponse?
        val selfCheckOprPermResponse: CheckOprPermResponse? = t2 as CheckOprPermResponse?
        val otherCheckOprPermResponse: CheckOprPermResponse? = t3 as CheckOprPermResponse?
        val channelId = ChannelUtil.channelId
        return if (selfCheckOprPermResponse?.data != null && selfCheckOprPermResponse.data.canVerify == 1) {
            true
        } else if (otherCheckOprPermResponse?.data != null && otherCheckOprPermResponse.data.canVerify == 1) {
            true
        } else {
            verifyPhoneResponse?.data != null && verifyPhoneResponse.data.verifyed
        }
    }

    /**
     * Consumer for errors and subscriptions: kinds 3 and 8 expect a Throwable and log it, and
     * every kind other than 3, 7 and 8 expects a Disposable, which is handed to the fragment.
     */
    @Throws(Exception::class)
    override fun accept(o: Any?) {
        when (kind) {
            3 -> {
                val throwable = o as Throwable
                Logger.error(
                    "AdvertManager timer stream error: " + throwable.message
                )
            }
            7 -> {



                val checked = o as Boolean



            }
            8 -> {
                val throwable = o as Throwable
                Logger.error("OpenAppReporter subscribe error", throwable)
            }
            else -> {
                val disposable = o as Disposable
                NewsLocalJiYunFragment.onChildChannelSubscribe(disposable)
            }
        }
    }

    /**
     * The photo-tap, view-tap, log and divider methods ignore kind and always forward to one
     * static handler each, so every instance behaves alike for them.
     */
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        PhotoDetailFragment.onImageTap(view, x, y)
    }

    override fun onViewTap(view: ImageView, x: Float, y: Float) {
        PhotoDetailFragment.onViewTap(view, x, y)
    }

    override fun log(message: String) {
        Logger.info(message)
    }

    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        return NewsDetailActivity.isDividerHidden(position, parent)
    }

    /**
     * Kinds 10 and 11 forward the click unchanged, and kinds 17 and 18 both open the clicked
     * ChannelBean the same way.
     */
    override fun itemClick(position: Int, itemData: Any, view: View) {
        when (kind) {
            10 -> {
                SelectedNewsPaperActivity.onPaperItemClick(position, itemData, view)
            }
            11 -> {
                LeaderListFragment.onLeaderItemClick(position, itemData, view)
            }
            17 -> {
                val channel = itemData as ChannelBean
                ARouterUtils.openChannel(view.context, channel)
            }
            18 -> {
                val channel = itemData as ChannelBean
                ARouterUtils.openChannel(view.context, channel)
            }
            else -> {
                // Any unlisted kind treats the item as an activity entry and navigates to the vote
                // detail route, passing its id as contentId and its type as contentType.
                val activity = itemData as RftActivityListResult
                ARouter.getInstance().build("/news/voteDetail").withString("contentId", activity.activityId)
                    .withInt("contentType", activity.activityType).navigation()
            }
        }
    }

    /**
     * Ignores kind: every instance forwards quick-adapter item clicks, with the adapter, view and
     * index, to the radio fragment handler.
     */
    override fun onItemClick(view: BaseQuickAdapter<*, *>, targetView: View, index: Int) {
        RadioMASFragment.onRadioItemClick(view, targetView, index)
    }
}
