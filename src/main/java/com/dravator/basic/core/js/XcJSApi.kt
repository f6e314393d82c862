/*
 * Connects a WebView page to native code: the page calls xcCallApp with a JSON string holding a
 * method name and data, and the string is routed by that name to one handler. A handler echoes the
 * data, builds a code/msg JSON object, runs a Retrofit request, or shows native UI. Every reply
 * goes through returnData, which runs the page's xcCallback function on the UI thread. View work
 * is posted to the main thread because JavascriptInterface calls arrive on a WebView background
 * thread. The fragment must be attached when this is built, since context and activity are read at
 * construction.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dravator.basic.common.base.BottomListDialog
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.ThrottlePermissionUtils
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.js.tools.CoreJsonUtil
import com.dravator.basic.core.js.tools.JsService
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.model.others.jsbridge.XcJsResultBean
import com.dravator.basic.dao.utils.MapUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * js 通信使用的JSApi
 */
class XcJSApi(val webViewFragment: BaseWebViewFragment, i: Int) {

    /**
     * requireContext and requireActivity throw IllegalStateException if the fragment is not
     * attached, so the object can only be built while the fragment is attached.
     */
    private val context: Context = webViewFragment.requireContext()
    val activity: Activity = webViewFragment.requireActivity()
    /**
     * Base URL for the user endpoints; accessToken and obtainUserInfo append their path to it.
     */
    private val thirdApi = "https://api.portal.example/api/third/v1/"

    /**
     * Base URL for the order endpoint used by createOrder.
     */
    private val api = "https://api.portal.example/api/v1/"

    private fun getLocation(method: String, params: String) {
        // While throttled, it returns at once and the page gets no reply for this call.
        if (ThrottlePermissionUtils.isThrottled()) {
            return
        }
        GetLocation.requestLocationDefault(activity) { latitude, longitude, info ->
            val addressInfo = AddressInfo()
            addressInfo.setLatitude(latitude)
            addressInfo.setLongitude(longitude)
            // The reply is the serialized AddressInfo itself, with no code/msg wrapper, unlike the
            // other handlers.
            val data = GsonUtils.toJson(addressInfo)
            returnData(data, "getLocation")
        }
    }

    private fun goMap(method: String, data: String) {
        // Missing or unparsable keys fall back to 0.0 and an empty address, so a request without
        // lat lands in the error branch below.
        val lat = JsonUtils.getDouble(data, "lat", 0.0)
        val lng = JsonUtils.getDouble(data, "lng", 0.0)
        val con = JsonUtils.getString(data, "address", "")
        val result = JsonObject()
        result.addProperty("code", 1)
        result.addProperty("msg","打开地图")

        // Any zero coordinate counts as invalid. For example, lat 0.0 with lng 116.4 gives code 0.
        if (lat == 0.0 || lng == 0.0) {
            result.addProperty("code", 0)
            result.addProperty("msg","经纬度不正确")
        } else {
            // The dialog is only queued here, so the reply built below is sent before it is known
            // whether a map app exists or which one the user picks.
            activity.runOnUiThread {
                val installedMap = MapUtil.getInstallMapApp(context)
                if (installedMap.isNullOrEmpty()) {
                    HToast.showFormat("未安装地图类应用")
                    return@runOnUiThread
                }

                val builder = BottomListDialog.Builder(activity as FragmentActivity)
                builder.dialog.cancelable = true
                builder.dialog.canceledOnTouchOutside = true
                builder.dialog.itemClickListener = object : BottomListDialog.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // The list holds the installed apps plus one cancel entry at the end. With
                        // two apps, positions 0 and 1 start a route and position 2 (cancel) fails
                        // this range check and does nothing.
                        if (position in installedMap.indices) {
                            when (installedMap[position]) {
                                "百度地图" -> MapUtil.baiduRoute(context, "", con, lat, lng)
                                "腾讯地图" -> MapUtil.tencentRoute(context, con, lat, lng)
                                "高德地图" -> MapUtil.amapRoute(context, lat, lng, con)
                                else -> {}
                            }
                        }
                    }

                }
                for (mapName in installedMap) {
                    builder.addItem(BottomListDialog.BottomData(mapName))
                }
                // The cancel entry is added after the loop so its index is always
                // installedMap.size.
                builder.addItem(BottomListDialog.BottomData("取消"))
                builder.dialog.show(builder.dialog.fragmentManager, builder.dialog.tag)
            }
        }

        // The reply reflects only the coordinate check: code 1 once both values are non-zero.
        val json = result.toString()
        returnData(json, method)
    }

    private fun returnError(e: Throwable, method: String) {
        val result = JsonObject()
        result.addProperty("code", 0)
        // The exception message is used when present, otherwise the fixed fallback text.
        result.addProperty("msg", e.message ?: "请求失败")
        returnData(result.toString(), method)
    }

    /**
     * Builds xcCallback({"method":...,"data":...}) with Gson. Data is a string, so a payload such
     * as {"code":1} arrives as the escaped string "{\"code\":1}" and the page must parse it again.
     * evaluateJavascript is called from the UI-thread runnable because WebView calls must run on
     * that thread.
     */
    internal fun returnData(data: String, method: String) {
        ThreadUtils.runOnUiThread {
            val callback = ResultData(method, data)
            val jsBack = String.format("xcCallback(%s)", Gson().toJson(callback))
            Logger.error(jsBack)
            webViewFragment.evaluateJavascript(jsBack)
        }
    }

    fun accessToken(method: String?, params: String) {
        Logger.error(params)
        // Sends the page's params string unchanged as the POST body. The request runs on an IO
        // thread and the result is delivered on the main thread.
        RetrofitManager.getInstance().retrofit.create(JsService::class.java)
            .postXcJson(thirdApi + "user/accessToken", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<XcJsResultBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: XcJsResultBean) {
                    // A null method means there is no name to route the reply under, so both
                    // success and failure are dropped.
                    if (method != null) {
                        val json = GsonUtils.toJson(result)
                        returnData(json, method)
                    }
                }

                override fun onError(e: Throwable) {
                    if (method != null) {
                        returnError(e, method)
                    }
                }
                override fun onComplete() {}
            })
    }

    /**
     * Echoes params back to the page under the same method and also returns them.
     */
    fun changeTheme(method: String, params: String): String {
        Logger.error(params)
        returnData(params, method)
        return params
    }

    fun closePage(method: String?, params: String?): String {
        Logger.error(params)
        val result = JSONObject()
        result.put("code", 1)
        result.put("msg", "成功")
        val data = result.toString()
        // The reply is queued on the UI thread before the finish runnable, so evaluateJavascript
        // is called before the activity is finished.
        if (method != null) {
            returnData(data, method)
        }
        ThreadUtils.runOnUiThread {
            activity.finish()
        }
        return data
    }

    fun createOrder(method: String?, params: String) {
        // Posts params to the order endpoint on an IO thread, with the observer on the main
        // thread.
        RetrofitManager.getInstance().retrofit.create(JsService::class.java)
            .postXcJson(api + "order/createOrder", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<XcJsResultBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: XcJsResultBean) {
                    result.isSuccess
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun exitFullscreen(method: String?, params: String?): String {
        Logger.error(params)
        val result = JSONObject()
        result.put("code", 1)
        result.put("msg", "成功")
        val data = result.toString()
        // Passes true to both the activity (only when it is a BaseActivity) and the fragment.
        // fullscreen passes false on the same path.
        ThreadUtils.runOnUiThread {
            // 显示标题栏
            if (activity is BaseActivity<*>) {
                activity.hideTitleBar(true)
            }
            webViewFragment.hideTitleBar(true)
        }
        // The reply does not wait for the title-bar change. It is built before that runnable runs
        // and has the same content every time.
        if (method != null) {
            returnData(data, method)
        }
        return data
    }

    fun fullscreen(method: String?, params: String?): String {
        Logger.error(params)
        val result = JSONObject()
        result.put("code", 1)
        result.put("msg", "成功")
        val data = result.toString()
        ThreadUtils.runOnUiThread {
            // 隐藏标题栏
            if (activity is BaseActivity<*>) {
                activity.hideTitleBar(false)
            }
            webViewFragment.hideTitleBar(false)
        }
        if (method != null) {
            returnData(data, method)
        }
        return data
    }

    /**
     * params is expected to be the step count as a decimal integer.
     */
    fun goBack(method: String?, params: String): String {
        Logger.error(params)
        val result = JSONObject()
        result.put("code", 1)
        result.put("msg", "成功")

        try {
            // The parsed value is used only for validation. "2" keeps the plain message, while
            // "abc" or an empty string changes msg, and code stays 1 in both cases.
            Integer.parseInt(params)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            result.put("msg", "成功,step有误,默认只退一步")
        }
        val data = result.toString()

        ThreadUtils.runOnUiThread {
        }
        if (method != null) {
            returnData(data, method)
        }
        return data
    }

    fun obtainUserInfo(method: String, params: String) {
        Logger.error(params)
        // Same request path as accessToken, but method is non-null here, so every success or error
        // is sent back to the page.
        RetrofitManager.getInstance().retrofit.create(JsService::class.java)
            .postXcJson(thirdApi + "user/obtainUserInfo", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<XcJsResultBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(result: XcJsResultBean) {
                    val data = GsonUtils.toJson(result)
                    returnData(data, method)
                }

                override fun onError(e: Throwable) {
                    returnError(e, method)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Echoes params back to the page unchanged and returns them, like changeTheme.
     */
    fun share(method: String, params: String): String {
        Logger.error(params)
        returnData(params, method)
        return params
    }

    /**
     * js返回的数据，结果给前端
     */
    class ResultData(
        var method: String,
        var data: String
    )

    @JavascriptInterface
    fun xcCallApp(json: String?) {
        /**
         * Null input and malformed JSON are both ignored without any reply to the page.
         */
        if (json == null) {
            return
        }

        val jsonObject = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return
        }
        val method = CoreJsonUtil.parseJsonBykey(jsonObject, "method")
        /**
         * A missing data key becomes an empty string. A missing method stays null, which no branch
         * matches, so the call ends up in else.
         */
        val data = CoreJsonUtil.parseJsonBykey(jsonObject, "data") ?: ""
        Logger.error(method, data)
        /**
         * "closeView" is routed to closePage. Every other branch calls the handler of the same
         * name.
         */
        when (method) {
            "changeTheme" -> changeTheme(method, data)
            "goBack" -> goBack(method, data)
            "accessToken" -> accessToken(method, data)
            "createOrder" -> createOrder(method, data)
            "closeView" -> closePage(method, data)
            "getLocation" -> getLocation(method, data)
            "obtainUserInfo" -> obtainUserInfo(method, data)
            "goMap" -> goMap(method, data)
            "share" -> share(method, data)
            "fullscreen" -> fullscreen(method, data)
            "exitFullscreen" -> exitFullscreen(method, data)
            else ->{
                val result = JsonObject()
                result.addProperty("code",0)
                result.addProperty("msg", "无效请求")
                val resultData =  result.toString()
                // An unknown or missing method gets a code 0 reply. When the name is null it is
                // sent under an empty method string.
                returnData(resultData, method ?: "")
            }
        }
    }

    private fun queryPayStatus(method: String, data: String) {

    }

}
