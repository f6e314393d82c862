/*
 * Shows the signed-in user's feedback entries as a paged list, plus a button for adding a new
 * entry and an optional notice panel. The base class drives paging: initData, onRefresh and
 * onLoadMore all call requestFeedBackList. That method sends the current pageNum and pageSize,
 * then either replaces the list or appends to it depending on isRefresh. The add button opens
 * FeedBackActivity only for a logged-in user with a bound phone, and registers
 * FeedBackResultListener beforehand so the result comes back to this screen.
 */
package com.dravator.basic.me.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigString
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse
import com.dravator.basic.dao.services.UserService
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.FeedBackListAdapter
import com.dravator.basic.me.databinding.ActivityFeedbackListBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick

import retrofit2.Retrofit

/**
 * 吐槽列表界面
 */
@Route(path = "/me/FeedBackListActivity")
class FeedBackListActivity : BaseRecyclerViewActivity<ActivityFeedbackListBinding>() {
    /**
     * Thin 0.5 dimension lines with a 12 dimension inset on both sides, and a line is also drawn
     * below the final item.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        val builder: HorizontalDividerItemDecoration.Builder =
            HorizontalDividerItemDecoration.Builder(context)
        builder.sizeResId(R.dimen.dimen0_5)
        builder.colorResId(R.color.theme_small_bg_color)
        builder.marginResId(R.dimen.dimen12, R.dimen.dimen12)
        builder.showLastDivider()
        val horizontalDividerItemDecoration: RecyclerView.ItemDecoration = builder.build()
        return horizontalDividerItemDecoration
    }

    /**
     * The empty/loading view is attached to the refresh layout, and a tap on reload goes to the
     * base class's onClickEmptyLayout.
     */
    override fun getEmptyLoadX(): EmptyLoad {
        val builder: EmptyLoad.Builder = EmptyLoad.newBuilder()
        builder.context(viewBinding.refreshLayout)
        builder.setOnReloadListener {
            onClickEmptyLayout()
        }
        return builder.build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // onItemClick casts the adapter to FeedBackListAdapter, which relies on this method
        // supplying that type.
        return FeedBackListAdapter()
    }

    /**
     * super runs first so the base setup is done before the first page is requested.
     */
    override fun initData() {
        super.initData()
        requestFeedBackList()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The status checks run in order: a user who is not logged in goes to login, a logged-in
        // user without a bound phone goes to phone binding, and only then is the form opened.
        rootView.background = context.getDrawable(R.color.login_register_bg)
        titleBar.let {
            it.visibility = View.VISIBLE
            it.setLeftImageResId(R.drawable.ic_back_black) { finish() }
            it.setTitle(R.string.m_string_feedback)
        }
        baseTitleBinding.viewContent?.let {
            val add = ImageView(this)
            add.setImageResource(R.drawable.ic_add_feedback)
            add.onClick {
                if (UserCache.getInstance().isLogin()) {
                    if (UserCache.getInstance().isBindPhone()) {
                        val intent = intentFor<FeedBackActivity>()
                        // The listener is registered before launch so that the form's result is
                        // delivered to FeedBackResultListener.
                        setStartActivityBack(FeedBackResultListener(this@FeedBackListActivity))
                        startActivityLauncher.launch(intent, null)
                    } else {
                        ARouterUtils.navigateToBindPhoneActivity()
                    }
                } else {
                    ARouterUtils.navigateToLoginActivity(add.context, null, null)
                }
            }
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Places the button as a floating control in the bottom-end corner, 100dp up from the
            // bottom and 18dp in from the right edge.
            layoutParams.gravity = Gravity.BOTTOM or Gravity.END
            layoutParams.bottomMargin = SizeUtils.dp2px(100f)
            layoutParams.rightMargin = SizeUtils.dp2px(18f)
            it.addView(add, layoutParams)
        }
        // The empty-load view is shown until the first request ends, when doFinally in
        // requestFeedBackList switches its state.
        emptyLoad.show()
        // The notice panel can appear only when SiteUtil.isGSM() is true; on every other site it
        // is hidden.
        if(SiteUtil.isGSM()){
            if(ConfigUtils.getDefaultDomains.let {
                    // The lambda ignores its receiver, so only the isFeedbackAnnouncement flag
                    // decides. When the key is absent the value is true, so the panel is shown by
                    // default.
                    if (AppConfigHas.hasAppConfig("isFeedbackAnnouncement")){ AppConfigBoolean.getAppConfigBoolean("isFeedbackAnnouncement")
                    }else {
                        true
                    }
                }){
                viewBinding.clFeedbackAnnouncement.apply {
                    root.visibility = View.VISIBLE
                    // Each text uses the configured value when its key exists and falls back to a
                    // built-in default otherwise.
                    tvDept.text =
                        if (AppConfigHas.hasAppConfig("feedbackAnnouncementDept").not())
                            "示例单位"
                        else AppConfigString.getAppConfigString("feedbackAnnouncementDept")
                    tvAnnouncement.text =
                        if (AppConfigHas.hasAppConfig("feedbackAnnouncementContent").not())
                            "欢迎广大网民发挥社会监督作用，积极参与网络违法和不良信息治理，踊跃举报相关有害信息，共同维护健康网络生态。\n举报邮箱：report@mail.example\n举报电话：000-00000000"
                        else AppConfigString.getAppConfigString("feedbackAnnouncementContent")
                }
            }else{
                viewBinding.clFeedbackAnnouncement.root.visibility = View.GONE
            }

        } else {
            viewBinding.clFeedbackAnnouncement.root.visibility = View.GONE
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val bundle = Bundle()
        // The item travels as a Parcelable under the key "feedback", which the detail screen
        // reads.
        val item: FeedbackBean = (adapter as FeedBackListAdapter).getItem(position)
        bundle.putParcelable("feedback", item)
        ARouterUtils.navigate(null, bundle, "/me/FeedBackDetailActivity")
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // super runs before the request, so the request reads pageNum and isRefresh after the base
        // class has handled the gesture.
        super.onLoadMore(refreshlayout)
        requestFeedBackList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestFeedBackList()
    }

    private fun requestFeedBackList() {
        // A fresh service proxy is built from the shared Retrofit instance on each call, and the
        // page parameters are sent as a map.
        val retrofit: Retrofit = RetrofitManager.getInstance().retrofit
        val service: UserService = retrofit.create(UserService::class.java)
        val param = BaseListParam()
        param.pageNum = pageNum
        param.pageSize = pageSize
        service.getFeedBackList(param.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<FeedbackResponse>(RxUtils.bindToContext(context))
            .doFinally {
                // doFinally runs after both success and error. The view first switches to its
                // success state and then falls back to the empty state if the adapter has no rows,
                // for example after a failed first load.
                emptyLoad.showSuccess()
                if (adapter.itemCount == 0) {
                    emptyLoad.showEmpty()
                }
            }
            .subscribe(object : Observer<FeedbackResponse> {
                // The Disposable is not stored, because the subscription is tied to the context
                // through bindToContext.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: FeedbackResponse) {
                    // A null list leaves the adapter untouched. The refresh or load-more indicator
                    // is finished either way.
                    if (isRefresh) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
                    response.list?.let {
                        if (isRefresh) {
                            // On refresh the list replaces the old rows, and on load-more it is
                            // appended after them.
                            adapter.setList(it)
                        } else {
                            (adapter as FeedBackListAdapter).addData(it)
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Passing false marks the refresh or load-more as failed, and the rows already
                    // shown stay in place.
                    if (isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
                }

            })
    }
}
