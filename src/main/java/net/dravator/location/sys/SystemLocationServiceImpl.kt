/*
 * Routed service that gets one location fix and reports it, or null, through a callback. If the
 * system location switch is off, it either reports null or, for request case "1", shows a dialog
 * asking the user to turn it on. If the switch is on, both location permissions must be granted.
 * It then clears the shared manager's cached address and asks the AMap service for a location when
 * app config allows it. Otherwise it requests a single update from the network or GPS provider.
 * The caller's callback is wrapped in one listener, which is handed to the dialog buttons and the
 * update listener.
 */
package net.dravator.location.sys

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.service.AMapLocationService
import com.dravator.basic.common.service.SystemLocationService
import com.dravator.basic.common.widget.dialog.OpenLocationDialog
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.subscribe.fragment.FragmentClickListener
import com.dravator.xinhuasdk.utils.DataHelper

@Route(path = "/system/service/SystemLocationService")
class SystemLocationServiceImpl : SystemLocationService {

    /**
     * No setup is done here, so startLocation does not depend on init having run.
     */
    override fun init(context: Context?) {

    }

    override fun startLocation(
        context: Context,
        permissionRequestCase: String,
        noPermissionCallback: () -> Unit,
        callback: (Any?) -> Unit
    ) {
        val manager = XHLocationManager.instance
        // Every path that reports directly goes through this wrapper, and null always means no
        // location was obtained.
        val listener = object : XHLocationManager.OnLocationListener {
            override fun onLocation(info: AddressInfo?) {
                callback.invoke(info)
            }
        }
        // A null service skips everything and reports null in the final else branch.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            var provider: String? = null
            if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                // 定位系统开关关闭，弹框请求打开

                DataHelper.init(context)
                // DataHelper is initialised with this context before its store is read, so the
                // order of these two steps matters.
                val openLocationSettingRequestDate: Long = DataHelper.store.getLong("KEY_DISABLE_LOCATION_DATE", 0L, -1L)

                // Examples: case "0" reports null at once; case "1" with a stored date of today
                // reports null; case "1" with an older or absent date goes on to show the dialog.
                if (!TextUtils.equals("1", permissionRequestCase) || DateUtils.isToday(openLocationSettingRequestDate)) {
                    listener.onLocation(null)
                    return
                }

                val dialog = OpenLocationDialog()
                // The dialog cannot be dismissed, so the user must press one of the two buttons,
                // and both buttons were given the listener.
                dialog.isCancelable = false
                dialog.titleText = "温馨提示"
                dialog.messageText = "需要打开系统定位开关，用于提供精确的定位类服务"

                val settings = FragmentClickListener(2, context, listener)
                dialog.positiveText = "设置"
                dialog.positiveListener = settings

                val forwarding = ForwardingClickListener(listener)
                dialog.negativeText = "取消"
                dialog.negativeListener = forwarding

                // Other context types show no dialog, and in that case the callback gets null.
                if (context is RxAppCompatActivity) {
                    dialog.showDialog(context.supportFragmentManager)
                } else {
                    listener.onLocation(null)
                }

            } else {
                // Missing either the fine or the coarse permission counts as forbidden.
                val forbidPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

                if (forbidPermission) {
                    // 无定位权限
                    noPermissionCallback.invoke()
                    // Returns without calling the location callback, so in this case the caller
                    // learns the outcome only through noPermissionCallback.
                    return
                }

                // The shared manager's previous address is cleared before the new request starts.
                manager.mAddress = null

                val serviceHasSet = AppConfigHas.hasAppConfig("closeAmapLocation") //是否在业务后台设置了高德定位开关
                // No config entry means AMap is used; an entry of true turns it off, and an entry
                // of false keeps it on.
                val isAble = if (serviceHasSet) {
                    !AppConfigBoolean.getAppConfigBoolean("closeAmapLocation")
                } else {
                    // 未设置时默认启用高德定位
                    true
                }
                val service = if (isAble) {
                    // A null result here, like a disabled config, falls through to the system
                    // location branch.
                    ARouter.getInstance().navigation(AMapLocationService::class.java)
                } else {
                    null
                }
                if (service != null) {
                    service.requestLocation()
                } else {
                    // 系统定位
                    val providers = locationManager.getProviders(true)

                    // getProviders(true) lists only enabled providers, and the network provider is
                    // preferred over GPS.
                    provider = if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        LocationManager.NETWORK_PROVIDER
                    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        LocationManager.GPS_PROVIDER
                    } else {
                        // 无定位provider，可能无法定位
                        return
                    }
                    // One update is delivered on the main looper to LocationUpdateListener, which
                    // is given the listener and the context.
                    locationManager.requestSingleUpdate(
                        provider,
                        LocationUpdateListener(listener, context),
                        Looper.getMainLooper()
                    )
                }
            }
        } else {
            listener.onLocation(null)
        }
    }
}
