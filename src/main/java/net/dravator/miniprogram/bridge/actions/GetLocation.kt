/*
 * Fetches the device location through LocationHelper and reports it to the bridge as an
 * MPJsLocation, or as an error when no address info comes back. Each get overload delegates to the
 * four-argument one, which registers a LocationListener2. The three-string overload turns a
 * missing permission into a call to permissionRequester, and onPermissionResult retries get when
 * permission is granted. create builds the requester from PermissionHelper, asking a fragment for
 * coarse and fine location.
 */
package net.dravator.miniprogram.bridge.actions

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.google.gson.JsonElement
import net.dravator.miniprogram.BaseBridgeFragment
import net.dravator.miniprogram.LocationHelper
import net.dravator.miniprogram.LocationListener2
import net.dravator.miniprogram.PermissionHelper
import net.dravator.miniprogram.beans.MPAddressInfo
import net.dravator.miniprogram.beans.MPJsLocation
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 获取位置操作
 */
class GetLocation(
    private val permissionRequester: (reason: String?, onResult: (granted: Boolean) -> Unit) -> Unit
) : MiniProgramAction {

    /**
     * 核心入口方法。
     * 它会请求定位权限，并在成功后返回位置信息。
     */
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        get(
            context,
            null,
            "需要定位权限以提供服务",
            { lat, lon, info -> onLocationResult(callback, lat, lon, info) }
        )
    }

    /**
     * 获取当前位置。
     */
    fun get(activity: Context, callback: (lat: Double, lon: Double, MPAddressInfo?) -> Unit) = get(activity, "", callback)

    fun get(activity: Context, s: String?, callback: (lat: Double, lon: Double, MPAddressInfo?) -> Unit) = get(activity, s, "", callback)

    /**
     * 获取当前位置；缺少定位权限时，以 type 作为说明请求权限，
     * 授权后重新获取。
     */
    fun get(activity: Context, s: String?, type: String?, callback: (lat: Double, lon: Double, MPAddressInfo?) -> Unit) = get(activity, s, callback, {
        // The type text becomes the permission reason. After a grant, get runs again through the
        // three-argument overload, which sets up another request if permission is still missing.
        permissionRequester(type) { granted: Boolean ->
            onPermissionResult(activity, s, callback, granted)
        }
    })

    /**
     * 获取当前位置，缺少定位权限时执行 noPermissionCallback。
     */
    fun get(activity: Context, s: String?, callback: (lat: Double, lon: Double, MPAddressInfo?) -> Unit, noPermissionCallback: () -> Unit) {
        LocationHelper.instance.requestLocation(activity, s, object : LocationListener2 {
            override fun onLocation(info: MPAddressInfo?) {
                // A null info still reaches the callback, with 0.0 for both coordinates. Callers
                // must test info rather than the numbers, as onLocationResult does.
                callback.invoke(info?.latitude ?: 0.0, info?.longitude ?: 0.0, info)
            }

            override fun onNoPermission() {
                noPermissionCallback()
            }

            override fun onServiceClose(context: Context, listener: LocationListener2) {
                // When location services are off, LocationHelper shows its dialog and is handed
                // this same listener.
                LocationHelper.showOpenLocationDialog(context, listener)
            }
        })
    }

    /**
     * 处理权限请求结果。
     */
    fun onPermissionResult(activity: Context, s: String?, callback: (lat: Double, lon: Double, MPAddressInfo?) -> Unit, granted: Boolean) {
        if (granted) {
            get(activity, s, callback)
        } else {
            // Denial is reported through the callback first, with 0.0, 0.0 and null, which for
            // execute ends in the error reply. The alert and toast come after.
            callback.invoke(0.0, 0.0, null)
            LocationHelper.showLocationPermissionAlert(activity)
            Toast.makeText(activity, "暂无定位权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 定位成功后的回调处理。
     */
    private fun onLocationResult(callback: BridgeCallback, lat: Double, lon: Double, info: MPAddressInfo?) {
        // Success depends only on info being present. The coordinates themselves are never
        // checked.
        if (info != null) {
            callback.success(
                MPJsLocation(
                    lat, lon, info.province,
                    info.city, info.district, info.address
                )
            )
        } else {
            callback.error("获取定位失败")
        }
    }

    companion object {
        /**
         * 工厂方法，通过传入Fragment来创建GetLocation实例。
         * @param fragment 用于执行权限请求的 Fragment 实例。
         * @return 一个配置了权限请求逻辑的 GetLocation 实例。
         */
        @JvmStatic
        fun create(fragment: BaseBridgeFragment): GetLocation {
            // reason falls back to the default text only when it is null.
            return GetLocation { reason, onResult ->
                PermissionHelper.request(
                    fragment,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                    reason ?: "应用获取您的位置权限用于获取定位信息",
                    onResult
                )
            }
        }
    }
}
