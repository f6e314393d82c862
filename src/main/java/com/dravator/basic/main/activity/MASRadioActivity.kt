/*
 * Shows one channel's content page, either from a ChannelBean passed at launch or after looking
 * the channel up over the network. initData binds the views and lets ARouter fill the autowired
 * fields. It then either mounts the channel fragment at once or starts a lookup by code (a JSON
 * file first, then a code query as fallback) or by id. Each lookup shows a loading state; on
 * success it stores the bean, sets the title, and either hands a link channel to AutoLoginUtils
 * and finishes or calls addChannelFragment. addChannelFragment adapts the title bar and status bar
 * to the fragment type it gets back and records the page in Modules.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.huawei.hms.adapter.Routes
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.core.platform.AutoLoginUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.services.MainService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.SubstationDetailFragment
import com.dravator.basic.main.fragment.UrlChannelFragment
import com.dravator.basic.main.fragment.UrlChannelOrdosBroadcastFragment
import com.dravator.module_uar.statistic.Module
import com.dravator.module_uar.statistic.Modules
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/main/MasRadioActivity")
class MASRadioActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Filled by ARouter.inject from the "channel" extra; when it is set and not virtual, no
     * network lookup is made.
     */
    @JvmField
    @Autowired(name = ARG_CHANNEL)
    var channelBean: ChannelBean? = null

    @JvmField
    @Autowired(name = ARG_CHANNEL_ID)
    var channelId: String? = null

    /**
     * A non-empty channelCode takes priority over channelId, and addChannelFragment also checks it
     * for two codes that hide the title bar.
     */
    @JvmField
    @Autowired(name = ARG_CHANNEL_CODE)
    var channelCode: String? = null

    /**
     * Used only as the title while a lookup runs; a successful lookup replaces it with the fetched
     * bean's name.
     */
    @JvmField
    @Autowired(name = ARG_CHANNEL_NAME)
    var channelName: String? = null

    override fun getContentView(): Int {
        return R.layout.activity_news
    }

    /**
     * These lateinit views are assigned in bindView; touching any of them before initData has
     * called it throws UninitializedPropertyAccessException.
     */
    private lateinit var titleBar: AppBarLayout
    private lateinit var leftBtn: ImageButton
    private lateinit var rightBtn: ImageButton
    private lateinit var titleTv: TextView
    private lateinit var emptyLayout: EmptyLayout
    private lateinit var container: LinearLayout

    override fun fullScreen(): Boolean {
        return true
    }

    override fun isShowFloatWindow(): Boolean {
        return false
    }

    override fun initData() {
        // Must run first, because addStatusBarPadding and every later view access read the
        // lateinit fields.
        bindView(rootView)
        // Injection must come before the channelBean check below, or every launch would take the
        // network branch.
        ARouter.getInstance().inject(this)
        SystemBarUtils.setDarkStatusBarStyle(this)
        SystemBarUtils.addStatusBarPadding(this, container)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener { v ->
            backClick(v)
        }
        titleTv.visibility = View.VISIBLE
        if (null != channelBean && channelBean?.isVirtual == false) { //直接 父频道id 跳转 不包含虚拟url
            titleTv.text = channelBean?.name
            // The search button is offered only for this one alias on two site variants, and it
            // searches within channelBean's id.
            if ((SiteUtil.isSiteVariant43() || SiteUtil.isSiteVariant28()) && TextUtils.equals(channelBean?.alias, "jx_wenzhengbaike")) {
                rightBtn.visibility = View.VISIBLE
                rightBtn.setImageResource(R.drawable.gyqmp_ic_search)
                rightBtn.setOnClickListener { v ->
                    searchClick(v)
                }
            }
            addChannelFragment(channelBean!!)
        } else {
            titleTv.text = channelName
            if (!TextUtils.isEmpty(channelCode)) {
                getChannelJsonDetailByCode(this, channelCode)
            } else {
                getChannelDetail(this, channelId)
            }

        }
    }


    private fun addChannelFragment(bean: ChannelBean) {
        // index is set on the caller's bean object itself, so the change is also visible through
        // channelBean when the same instance is stored there.
        bean.index = -1
        val bundle = Bundle()
        bundle.putInt("type", 2)
        bundle.putParcelable("channel", bean)
        var fragment =
            ARouter.getInstance().build("/rft/rftListenerRadioMASFragment").with(bundle)
                .navigation() as? Fragment
        // fragment!! throws NullPointerException if the route does not yield a Fragment, so none
        // of the bookkeeping below runs.
        addFragment(R.id.fl_content, fragment!!)

        // These fragments draw their own header: the activity bar is hidden and the status bar
        // padding removed. The fragment is told to take its title from the page and not to show
        // its own back button, and its WebBean carries the bean's name and linkUrl.
        if (fragment is UrlChannelFragment || fragment is UrlChannelOrdosBroadcastFragment) {
            titleBar.visibility = View.GONE  //隐藏了头部布局
            SystemBarUtils.removeStatusBarPadding(this, container)
            var b = fragment.arguments
            if (null == b) {
                b = Bundle()
            }
            b.putBoolean("getHtmlTitle", true)
            b.putBoolean("SHOW_LEFT_BACK", false)
            b.putParcelable("channel", bean)
            b.putParcelable("web_bean", WebBean(4, bean.name, bean.linkUrl))
            fragment.arguments = b
        } else if (fragment is SubstationDetailFragment) {
            val appThemeColor = AppThemeInstance.getInstance().appThemeColor
            SystemBarUtils.setStatusBarColor2(this, appThemeColor)
            SystemBarUtils.resetStatusBarStyle(this)
            titleBar.findViewById<View>(R.id.toolbar).setBackgroundColor(appThemeColor)
            titleTv.setTextColor(getColor(com.dravator.basic.core.R.color.white))
            leftBtn.setImageResource(R.drawable.ic_back_white)
        } else {
            // channelCode is the launch extra, so this check can only match when the activity was
            // opened with one of these two codes.
            if (TextUtils.equals("xinhua_gyqmp", channelCode) ||
                TextUtils.equals("gyrmwz", channelCode)
            ) {
                titleBar.visibility = View.GONE
            }
        }
        // The record is keyed by the fragment's hashCode, so any later lookup in pageRecords has
        // to use the same fragment instance.
        Modules.instance.pageRecords.put(
            fragment.hashCode(),
            Module(null, bean.name, bean.id)
        )
        Modules.instance.pageRecords[fragment.hashCode()]
    }

    private fun bindView(rootView: View) {
        container = rootView.findViewById(R.id.container)
        titleBar = rootView.findViewById(R.id.appbar_layout)
        leftBtn = rootView.findViewById(R.id.left_btn)
        rightBtn = rootView.findViewById(R.id.right_btn)
        titleTv = rootView.findViewById(R.id.title_tv)
        emptyLayout = rootView.findViewById(R.id.empty_view)
    }

    private fun backClick(v: View?) {
        // Only a UrlChannelFragment can keep the activity open: if its onBackPressed returns true
        // the activity stays, if false it finishes. Any other fragment, or none, finishes at once.
        val fragment = mFragment
        if (fragment is UrlChannelFragment) {
            val fragment1 = fragment as UrlChannelFragment?
            if (fragment1?.onBackPressed() == false) {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun searchClick(v: View?) {
        Routes.build("/main/searchActivity")
            .withString("toolType", AppTheme.ToolType.news.name)
            .withString("channelId", channelBean?.id)
            .navigation()
    }

    /**
     * This and the two helpers below only switch emptyLayout to its loading state when a lookup
     * subscribes.
     */
    private fun subscribeChannelJsonDetail(disposable: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun subscribeChannelDetail(disposable: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }
    private fun subscribeChannelDetailByCode(disposable: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }


    companion object{
        private const val ARG_CHANNEL = "channel"
        private const val ARG_CHANNEL_ID = "channelId"
        private const val ARG_CHANNEL_CODE = "channelCode"
        private const val ARG_CHANNEL_NAME = "channelName"
    }

    /**
     * This is the first of the two code lookups; it fetches the channel as a static JSON file
     * whose name is the code followed by ".channeljson".
     */
    private fun getChannelJsonDetailByCode(context: Context, code: String?) {
        val url="https://www.newsportal.example/json/channel/${code}.channeljson"
        RetrofitManager.getInstance()
            .retrofit.create(MainService::class.java)
            .requestChannelDataByCodeAsync(url)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { subscribeChannelJsonDetail(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToActivity(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: ChannelBean) {
                    // An empty id counts as not found and, like any error, falls through to
                    // getChannelDetailByCode, so the JSON file is only a first try.
                    if (!TextUtils.isEmpty(bean.id)) {
                        channelBean = bean
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = bean.name
                        // When AutoLoginUtils.handleUrl accepts a link channel, the activity
                        // finishes without adding a fragment. If it returns false, the link
                        // channel is shown in a fragment like any other.
                        if (TextUtils.equals(bean.sourceType, "link") && AutoLoginUtils.handleUrl(
                                context,
                                bean.linkUrl,
                                null,
                                null
                            )
                        ) {
                            finish()
                            return
                        }
                        addChannelFragment(bean)
                    } else {
                        getChannelDetailByCode(context, code)
                    }
                }

                override fun onError(e: Throwable) {
                    getChannelDetailByCode(context, code)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * This is the fallback after the JSON lookup and queries by code through param.mapNotNull. An
     * empty id or an error here ends in the error state, with no further attempt.
     */
    private fun getChannelDetailByCode(context: Context, code: String?) {
        val param: ChannelListParams = ChannelListParams()
        param.code = code
        RetrofitManager.getInstance()
            .retrofit.create(MainService::class.java)
            .getChildChannelListByCode(param.mapNotNull)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { subscribeChannelDetailByCode(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToActivity(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: ChannelBean) {
                    if (!TextUtils.isEmpty(bean.id)) {
                        channelBean = bean
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = bean.name
                        if (TextUtils.equals(bean.sourceType, "link") && AutoLoginUtils.handleUrl(
                                context,
                                bean.linkUrl,
                                null,
                                null
                            )
                        ) {
                            finish()
                            return
                        }
                        addChannelFragment(bean)
                    } else {
                        emptyLayout.showState(1, "该频道已被删除或下线")
                    }
                }

                override fun onError(e: Throwable) {
                    emptyLayout.showState(1, "该频道已被删除或下线")
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Lookup by id, used when no code was given. Success is judged by bean.isSuccess, not by a
     * non-empty id as in the two code lookups.
     */
    private fun getChannelDetail(context: Context, channelId: String?) {
        val param = ChannelInfoParams()
        param.id = channelId
        RetrofitManager.getInstance()
            .retrofit.create(MainService::class.java)
            .requestChannelInfoAsync(param.map)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { subscribeChannelDetail(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToActivity(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: ChannelBean) {
                    if (bean.isSuccess) {
                        channelBean = bean
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = bean.name
                        if (TextUtils.equals(bean.sourceType, "link") && AutoLoginUtils.handleUrl(
                                context,
                                bean.linkUrl,
                                null,
                                null
                            )
                        ) {
                            finish()
                            return
                        }
                        addChannelFragment(bean)
                    } else {
                        emptyLayout.showState(1, "该频道已被删除或下线")
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors and unsuccessful replies end in the same message state, with no
                    // retry.
                    emptyLayout.showState(1, "该频道已被删除或下线")
                }

                override fun onComplete() {

                }
            })
    }

}
