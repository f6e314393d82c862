/*
 * Handles two payment tasks through BagService with RxJava. Requests run on the io scheduler and
 * their results are handled on the main thread. checkBagBinding asks whether a payment account is
 * bound, and then opens a web page or shows a dialog depending on the answer and on type.
 * requestECardData fetches the user's e-card map and posts it as a sticky EventBus event.
 */
package com.dravator.basic.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.constants.BagService
import com.dravator.basic.dao.model.params.hz.ECardParam
import com.dravator.basic.dao.model.response.hz.ECardData
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * 支付绑定与电子卡工具类
 */
object NTHUtil {

    /**
     * 检测是否已经绑定过支付，未绑定时提示开通
     */
    @SuppressLint("CheckResult")
    fun checkBagBinding(context: Context, type: Int, payCode: String?, qrCode: String) {
        // The subscription is not kept, so it cannot be cancelled when the context goes away.
        RetrofitManager.getInstance().retrofit.create(BagService::class.java)
                .isBind(payCode ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse3<Boolean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: BaseResponse3<Boolean>) {
                        if (response.isSuccess) {
                            val isBinding = response.data
                            // Only types 1 and 2 do anything on success. Any other type ignores
                            // the answer.
                            if (isBinding) {
                                if (type == 1) {
                                    // Uri.encode escapes characters such as & and # in qrCode so
                                    // they cannot break the query inside the URL fragment.
                                    ARouterUtils.openWebUrl(context, "MediaConvergenceXinhua-zjfk#/pay?qrCode=${Uri.encode(qrCode)}")
                                } else if (type == 2) {
                                    ARouterUtils.openWebUrl(context, "MediaConvergenceXinhua-zjfk#/?payCode=1")
                                }
                            } else {
                                if (type == 1 || type == 2) {
                                    // The context must be an Activity here. A non-null context of
                                    // another kind fails this cast.
                                    CommonDialog.Builder(context as Activity?)
                                            .setContent("您暂未开通星河支付")
                                            .setMargin(40, 40, 40, 40)
                                            .setSingle(true)
                                            .setConfirmString("确认").setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
                                                override fun onConfirmClick() {
                                                    ARouterUtils.openWebUrl(context, "MediaConvergenceXinhua-zjfk")
                                                }

                                                override fun onContentInput(input: String?) {}
                                                override fun onCancelClick() {}
                                            }).build().showDialog()
                                }
                            }
                        } else {
                            // A failed response and a request error both open the same base page
                            // that the dialog's confirm button opens.
                            ARouterUtils.openWebUrl(context, "MediaConvergenceXinhua-zjfk")
                        }
                    }

                    override fun onError(e: Throwable) {
                        ARouterUtils.openWebUrl(context, "MediaConvergenceXinhua-zjfk")
                    }
                })
    }


    /**
     * 请求用户电子卡信息，并通过EventBus发送
     */
    @SuppressLint("CheckResult")
    fun requestECardData() {
        if (!UserCache.getInstance().isLogin) {
            // The null-data event is sticky, so subscribers that register later still see the
            // logged-out state.
            EventBus.getDefault().postSticky(ECardData(null))
            return
        }
        RetrofitManager.getInstance().retrofit.create(BagService::class.java)
                .getUserEcardInfo(ECardParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse3<HashMap<String, String>>> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: BaseResponse3<HashMap<String, String>>) {
                        // On failure or error nothing is posted, so the last sticky ECardData
                        // stays in place.
                        if (response.isSuccess) {
                            EventBus.getDefault().postSticky(ECardData(response.data))
                        }
                    }

                    override fun onError(e: Throwable) {}
                })
    }
}
