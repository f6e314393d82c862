/*
 * Screen where the user types the last four digits of an ID card to verify an account. The verify
 * button checks that four digits were entered, then sends an identity-auth request with the routed
 * user id. If that succeeds, it fetches the user's info, caches it with the routed "us" value,
 * posts login and integral events, and closes. If it fails, status 1000 offers to log in as a new
 * account, status 1001 shows a lockout notice, and any other status toasts the server message.
 * Both requests run on the io scheduler and deliver their callbacks on the main thread.
 */
package com.dravator.basic.me.activity

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.params.user.IdentityAuthParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.services.UserService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.IdCardLastFourView
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

@Route(path = "/me/activity/IdCardLastFourVerifyActivity")
class IdCardLastFourVerifyActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var left_btn: ImageButton
    private lateinit var title_tv: TextView
    /**
     * Filled from the route's "user_id" extra by the ARouter inject call in initData, and used by
     * both the auth request and the user-info request.
     */
    @JvmField
    @Autowired(name = "user_id")
    var userId: String? = null
    /**
     * Routed extra that is copied onto the fetched UserInfoBean before it is cached.
     */
    @JvmField
    @Autowired(name = "us")
    var us: String? = null
    private lateinit var lastFourView: IdCardLastFourView
    private lateinit var tvVerify: TextView
    /**
     * Held in a field so the show listener can reach the dialog's title view after the dialog is
     * built.
     */
    private var failedDialog: CommonDialog? = null

    override fun getContentView(): Int {
        return R.layout.activity_id_card_verify
    }

    override fun initData() {
        // Must run first so that userId and us hold the routed values before any request can read
        // them.
        ARouter.getInstance().inject(this)
        bindView(rootView)
        left_btn.visibility = View.VISIBLE
        left_btn.setImageResource(R.drawable.ic_left_back_black)
        // The back button gets index 0 and the verify button gets index 1 on the same listener
        // type.
        left_btn.setOnClickListener(IdCardLastFourVerifyClickListener(this, 0))
        title_tv.text = getText(R.string.string_id_verify)
        tvVerify.setOnClickListener(IdCardLastFourVerifyClickListener(this, 1))
    }

    companion object {
        /**
         * Static and taking the activity as a parameter, so an outside listener can trigger back
         * navigation.
         */
        @JvmStatic
        fun onFirstClick(activity: IdCardLastFourVerifyActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onSecondClick(activity: IdCardLastFourVerifyActivity, view: View) {
            val lastFour = activity.lastFourView.getLastFourOrEmpty()
            // An entry shorter than four characters, including an empty one, only shows the input
            // tip and sends no request.
            if (lastFour.length < 4) {
                HToast.showResId(R.string.string_id_input_tip)
                return
            }
            activity.verify(lastFour)
        }
    }

    private fun bindView(view: View) {
        left_btn = view.findViewById(R.id.left_btn)
        title_tv = view.findViewById(R.id.title_tv)
        lastFourView = findViewById(R.id.lastFourView)
        tvVerify = findViewById(R.id.tv_verify)
    }

    /**
     * Runs only after a successful identity check. On success it replaces the cached user, posts
     * one login event and two integral events, then closes the screen.
     */
    private fun getUserInfo() {
        val params = UserInfoParams()
        params.userId = userId
        RetrofitManager.getInstance().retrofit.create(UserService::class.java)
            .getInfoByOb(params.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // A failed fetch shows a network-error toast and leaves the screen open, with
                // nothing cached.
                override fun onError(e: Throwable) {
                    HToast.show("网络异常，请稍后重试")
                }

                override fun onNext(bean: UserInfoBean) {
                    bean?.also {
                        bean.us = us
                        UserCache.getInstance().userInfo = bean
                        EventBus.getDefault()
                            .post(LoginSuccessEvent(userId))
                        EventBus.getDefault()
                            .post(AddIntegralEvent("", 0, 8))
                        EventBus.getDefault()
                            .post(AddIntegralEvent("", 0, 12))
                        // Finishes only after the cache is updated and the events are posted, so
                        // subscribers see the new user info.
                        finish()
                    }
                }
            })
    }

    /**
     * Sends the user id and the four digits. The isSuccess flag and the status code choose between
     * fetching user info, showing one of two dialogs, or showing a toast.
     */
    private fun verify(lastFour: String) {
        val params = IdentityAuthParams().apply {
            userId = this@IdCardLastFourVerifyActivity.userId
            idLastFour = lastFour
        }
        RetrofitManager.getInstance().retrofit.create(UserService::class.java)
            .identityAuth(params.mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToContext(this@IdCardLastFourVerifyActivity))
            .subscribe(object : Observer<BaseResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    HToast.show("网络异常，请稍后重试")
                }

                override fun onComplete() {
                }

                override fun onNext(base: BaseResponse) {
                    base?.also {
                        // Only this branch leads on to fetching and caching the user's info.
                        if (it.isSuccess) {
                            getUserInfo()
                        } else {
                            when (it.status) {
                                // Status 1000 shows a confirm dialog that asks whether to log in
                                // as a new account, and warns that the old account's content will
                                // be deleted.
                                1000 -> {
                                    val builder = CommonDialog.Builder(this@IdCardLastFourVerifyActivity)
                                    val dialog = builder.dialog
                                    dialog.textSize = 15
                                    // 280dp converted to pixels
                                    dialog.dialogWidth = (280.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                                    dialog.title = "验证失败，是否以新账号身份登录？"
                                    dialog.content = "使用新账号身份，原账号内容将被全部删除"
                                    dialog.titleColor = builder.mContext.getColor(R.color.black)
                                    builder.setContentColor(R.color.gray)
                                    builder.setCancelColor(R.color.gray_p0)
                                    builder.setConfirmColor(R.color.color_theme_red)
                                    builder.setCancelText(R.string.cancel)
                                    builder.setConfirmText(R.string.confirm)
                                    dialog.dialogClickListener =
                                        object : CommonDialog.OnDialogClickListener {
                                            override fun onConfirmClick() {
                                                // Closes this screen, then opens the login activity
                                                // with no extra arguments.
                                                finish()
                                                ARouterUtils.startLoginActivity(this@IdCardLastFourVerifyActivity, null, null)
                                            }

                                            override fun onCancelClick() {
                                            }

                                            override fun onContentInput(content: String) {

                                            }
                                        }
                                    // Resets the title typeface when the dialog appears. This
                                    // relies on failedDialog being assigned below, before
                                    // showDialog is called.
                                    dialog.onShowListener = DialogInterface.OnShowListener {
                                        failedDialog!!.titleView.typeface = Typeface.DEFAULT
                                    }
                                    failedDialog = dialog
                                    dialog.showDialog()
                                }
                                // Status 1001 shows a single notice that verification failed more
                                // than five times and the account is locked for 24 hours. Its
                                // button handlers do nothing.
                                1001 -> {
                                    val builder = CommonDialog.Builder(this@IdCardLastFourVerifyActivity)
                                    val dialog = builder.dialog
                                    dialog.content = "验证失败已超5次，账号已被锁定，请24小时后重试"
                                    builder.setContentPadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f))
                                    builder.setContentColor(R.color.black)
                                    builder.setCancelColor(R.color.gray_p0)
                                    builder.setConfirmColor(R.color.color_theme_red)
                                    dialog.confirmText = "好的"
                                    // Lets the dialog hide itself on a click, since the handlers
                                    // below take no action.
                                    dialog.autoHide = true
                                    dialog.dialogClickListener = object :
                                        CommonDialog.OnDialogClickListener {
                                        override fun onConfirmClick() {

                                        }

                                        override fun onCancelClick() {

                                        }

                                        override fun onContentInput(content: String) {

                                        }
                                    }
                                    dialog.showDialog()
                                }
                                else -> {
                                    // Any other failure status shows the server's message as a
                                    // toast.
                                    HToast.show(it.msg)
                                }
                            }
                        }
                    }
                }

            })
    }
}
