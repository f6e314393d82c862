/*
 * Service management screen. initWidget sets up the toolbar and listeners, then initData shows a
 * loading page and requests the service groups. A successful response is flattened into
 * allServiceList for the search screen and handed to a child ServiceRecommendFragment. An
 * unsuccessful response shows the no-data page, and an error shows the load-error page, whose tap
 * repeats the request. Outside detail mode the toolbar fades from transparent to white as the
 * scroll view moves. Resume and pause callbacks start and end the stay-duration statistic.
 */
package com.dravator.basic.main.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ServiceParams
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ServiceBean
import com.dravator.basic.dao.model.response.user.ServiceGroupBean
import com.dravator.basic.dao.services.UserService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentSjServiceBinding
import com.dravator.xinhuasdk.utils.DeviceUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 服务管理
 */
@Route(path = "/main/SjServiceFragment")
open class SjServiceFragment : BaseTitleFragment<FragmentSjServiceBinding>() {
    private var topHeight = 0f
    /**
     * Filled only by handleServiceGroupList, so the search screen receives an empty list before
     * the first successful response.
     */
    private val allServiceList: ArrayList<ServiceBean> = arrayListOf()

    @JvmField
    @Autowired
    var tabName: String? = null
    private var appColor = 0

    /**
     * True when the screen is opened as a detail page. In that case no status-bar padding or
     * scroll fade is set up, and topHeight stays 0.
     */
    private var isDetail = false

    private fun handleSearchClick(view: View) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("KEY_DATA", allServiceList)
        ARouterUtils.navigate(null, bundle, "/main/GovernmentServiceSearchActivity")
    }

    private fun handleScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Opacity grows linearly over the first topHeight pixels and is capped at 1. Example with
        // topHeight 300 px: scrollY 150 gives 0.5 and alpha 127, and the title stays hidden.
        // scrollY 450 gives 1.5, which is capped to 255, and then the title shows, the search icon
        // turns black and the status bar goes dark.
        val alpha = scrollY / topHeight
        viewBinding.llToolBar.setBackgroundColor(Color.argb(((if (alpha > 1f) 1f else alpha) * 255).toInt(), 255, 255, 255))
        if (alpha > 0.5) {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.ivSearch.setColorFilter(context.getColor(R.color.black))
            SystemBarUtils.setDarkStatusBarStyle(activity) //设置状态栏为黑色
        } else {
            viewBinding.tvTitle.visibility = View.INVISIBLE
            viewBinding.ivSearch.setColorFilter(context.getColor(R.color.white))
            SystemBarUtils.resetStatusBarStyle(activity)
        }
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.run {
            // Reads the "isDetaild" flag, defaulting to false. tabName is also read here and is
            // set to null when that key is absent.
            isDetail = getBoolean("isDetaild", false)
            tabName = getString("tabName")
        }
    }

    private fun requestServices() {
        // The request runs on the io scheduler, delivers on the main thread and is passed through
        // RxUtils.bindToContext with the current context.
        RetrofitManager.getInstance().retrofit.create(UserService::class.java).requestGovernmentServices(ServiceParams().mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToContext(context))
            .subscribe(object : Observer<AppServiceResult> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(appServiceResult: AppServiceResult) {
                    viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT) //隐藏空白页面
                    // A successful result with a null list hides the loading page without adding
                    // any content.
                    if (appServiceResult?.isSuccess == true) {
                        appServiceResult.list?.let { list ->
                            handleServiceGroupList(list)
                        }
                    } else {
                        viewBinding.emptyView.setErrorType(5) //无数据页面
                    }
                }

                // On failure the loading page set in initData is replaced by the load-error page,
                // whose tap requests again.
                override fun onError(e: Throwable) {
                    viewBinding.emptyView.setErrorType(EmptyLayout.LOAD_ERROR) //加载失败页面
                }
                override fun onComplete() {}
            })
    }


    /**
     * 统计进入
     */
    private fun statisticTMStart() {
        AppStatisticUtils.getInstance().serviceStayDuration(true)
    }

    /**
     * 统计结束
     */
    private fun statisticTMEnd() {
        AppStatisticUtils.getInstance().serviceStayDuration(false)
    }

    /**
     * Stay-duration timing starts on both the lazy first resume and later resumes, and it ends on
     * each pause.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        statisticTMStart()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        statisticTMEnd()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        statisticTMStart()
    }

    fun handleServiceGroupList(list: List<ServiceGroupBean>) {
        // Clearing first keeps repeated responses from duplicating services in the search list.
        allServiceList.clear()
        list.forEach {
            allServiceList.addAll(it.serviceList)
        }

        val transaction = childFragmentManager.beginTransaction()
        // The cast requires the list to be an ArrayList, or it throws ClassCastException. Each
        // call adds another fragment to fl_container_fragment without removing earlier ones.
        val newInstance = ServiceRecommendFragment.newInstance(list as ArrayList<ServiceGroupBean>)
        transaction.add(R.id.fl_container_fragment, newInstance, null)
        // commitAllowingStateLoss lets the commit run even after the state was saved, though the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING) //显示空白页面
        // Tapping the empty layout in any of its states starts the request again.
        viewBinding.emptyView.setOnLayoutClickListener { requestServices() }
        requestServices()
    }

    /**
     * Requires API 23 (M), matching the Context.getColor calls that the scroll handler makes.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.visibility = (View.GONE)
        appColor = AppThemeInstance.getInstance().appThemeColor
        if (!isDetail) {
            viewBinding.llToolBar.setPadding(0, SystemBarUtils.getStatusBarHeight(context), 0, 0)
        }
        viewBinding.tvTitle.setText(tabName)
        viewBinding.ivSearch.setOnClickListener(FragmentClickDispatcher(18, this))
        if (AppThemeInstance.getInstance().isFestive) {
            context.getDrawable(R.drawable.service_jubilation_bg).let { viewBinding.ivHeadBg.background = it }
        } else {
            viewBinding.ivHeadBg.setBackgroundColor(appColor)
        }
        if (!isDetail) {
            // 100 dp converted to pixels is the scroll distance over which the toolbar becomes
            // fully opaque. It is set before the listener is attached, so the handler never
            // divides by the initial 0.
            topHeight = DeviceUtils.dpToPx(context, 100f)
            viewBinding.nestScrollView.setOnScrollChangeListener(ScrollChangeListener(this, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onSearchClick(fragment: SjServiceFragment, view: View) {
            fragment.handleSearchClick(view)
        }

        /**
         * Static hook that lets a listener object reach the private scroll handler.
         */
        @JvmStatic
        fun onScrollChanged(fragment: SjServiceFragment, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            fragment.handleScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
