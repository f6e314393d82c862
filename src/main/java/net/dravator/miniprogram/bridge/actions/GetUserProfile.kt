/*
 * execute needs the app's sign-in token. onProfileResult then sends the token with the base
 * parameters to the exchange request on an IO thread and handles the answer on the main thread.
 * The answer is stored in UserInfoHolder, then a non-cancelable dialog lists the requested scopes.
 * Allowing gives the page the user, while refusing or a failed request gives an error.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.AlertDialog
import android.content.Context
import com.google.gson.JsonElement
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.dravator.miniprogram.ApiClientHolder
import net.dravator.miniprogram.MiniAppApi
import net.dravator.miniprogram.UserInfoHolder
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPBaseParam
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.user.IUserProvider
import org.json.JSONObject

/**
 * 获取用户信息: the app's sign-in is exchanged for the mini program server's user, and the page
 * gets it once the user allows the scopes asked for.
 */
class GetUserProfile(private val appBean: () -> MPAppBean?, private val userProvider: IUserProvider) : MiniProgramAction {

    override fun execute(context: Context, parameters: JsonElement?, callback: BridgeCallback) {
        val token = userProvider.userToken
        // A null or empty token stops here with an error, and no request is sent.
        if (token.isNullOrEmpty()) {
            callback.error("user is not signed in")
            return
        }
        onProfileResult(callback, this, context, JSONObject(parameters?.toString() ?: "{}"), token)
    }

    companion object {
        @JvmStatic
        fun onProfileResult(callback: BridgeCallback, profile: GetUserProfile, context: Context, params: JSONObject, token: String) {
            val body = MPBaseParam().getMap()
            body["token"] = token
            val scopes = ArrayList<Any>()
            val range = params.optJSONArray("scope")
            // A missing or non-array scope gives zero iterations, so the !! never meets null.
            for (i in 0 until (range?.length() ?: 0)) scopes.add(range!!.get(i))
            // The bean is read once before the request; if it is null, the error comes only after
            // the exchange answers.
            val bean = profile.appBean()
            ApiClientHolder.get().create(MiniAppApi::class.java).exchangeLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> if (bean == null) callback.error("no mini program") else handleUserInfo(bean, scopes, context, profile, callback, params, user) },
                    { callback.error(it.message ?: "user info request failed") })
        }

        /** The user decides; agreeing hands the page the user, refusing an error. */
        @JvmStatic
        fun handleUserInfo(appBean: MPAppBean, scopes: ArrayList<Any>, context: Context, profile: GetUserProfile, callback: BridgeCallback, params: JSONObject, userInfo: MPUserInfoBean) {
            // Stored before the user decides, so it stays even after a refusal.
            UserInfoHolder.userInfo = userInfo
            // Example: scopes [a, b] append "：a、b"; with no scopes the message ends after 信息.
            AlertDialog.Builder(context)
                .setMessage("${appBean.appName} 申请获取你的信息" + if (scopes.isEmpty()) "" else "：" + scopes.joinToString("、"))
                .setPositiveButton("允许") { _, _ -> callback.success(userInfo) }
                .setNegativeButton("拒绝") { _, _ -> callback.error("user denied") }
                .setCancelable(false)
                .show()
        }
    }
}
