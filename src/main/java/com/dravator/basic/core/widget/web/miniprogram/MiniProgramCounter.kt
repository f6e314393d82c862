/*
 * Reports mini program behaviour to a server. buildUserParams gathers the user fields from
 * UserCache, plus a device user number cached in MMKV. request takes a caller's map, fills in that
 * number from the server when it is empty, adds an MD5 sign and sends the result. request changes
 * the map it is given. The fetch, the cache write and the report run one after another on the IO
 * dispatcher.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.MD5Utils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.services.MiniProgramService
import com.dravator.xinhuasdk.storage.mmkv.MMKVStorage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * description 发送小程序行为参数
 */

object MiniProgramCounter{


    /**
     * Opened on first use, and the synchronized lazy lets calls from several threads share one
     * store instance.
     */
    private val storageLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKVStorage.getSafeMMKV("miniProgramCounter") }

    private val altStorageLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKVStorage.getSafeMMKV("miniProgramCounterAlt") }

    /**
     *[userNo] 本地缓存的设备用户编号
    [userId] 账户id
    [userName] 用户名
    [phone] 账户手机号
    缺失的值以空字符串填入
     */
    fun buildUserParams(): HashMap<String, String?>{
        // The cached number is stored per account, so the key changes with userId. With no userId
        // the key suffix is empty.
        return hashMapOf(
            "userNo" to storageLazy.value.getString("KEY_DEVICE_USER_NO_" + UserCache.getInstance().userId.orEmpty()),
            "userId" to UserCache.getInstance().userId.orEmpty(),
            "userName" to UserCache.getInstance().getUserInfo().username.orEmpty(),
            "phone" to UserCache.getInstance().userPhone.orEmpty()
        )
    }

    /**
     * Does nothing unless context is a LifecycleOwner. The work runs in that owner's
     * lifecycleScope, so it is cancelled when the lifecycle is destroyed.
     */
    fun request(context: Context, params: HashMap<String, String?>) {
        // Errors that escape the coroutine are only printed and never reach the caller.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            throwable.printStackTrace()
        }
        (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.IO + exceptionHandler) {
                try {
                    //userNo 为空时先向服务端获取并缓存
                    if (params["userNo"].toString().isEmpty()) {
                        // The async is awaited at once, so the fetch finishes before the report
                        // below starts.
                        val deviceUserNo = async {
                            return@async RetrofitManager.getInstance().retrofit.create<MiniProgramService>(
                                MiniProgramService::class.java
                            ).getDeviceUserNo(
                                BaseParam().map
                            )
                        }.await()
                        // Cached under the same per-user key that buildUserParams reads, so later
                        // calls for this account skip the fetch.
                        storageLazy.value.putString(
                            "KEY_DEVICE_USER_NO_" + UserCache.getInstance().userId.orEmpty(),
                            deviceUserNo.id.toString()

                        )
                        // Written into the caller's map, so the fetched number is also covered by
                        // the signature.
                        params["userNo"] = deviceUserNo.id.toString()
                    }

                    async {
                        val retrofit = RetrofitManager.getInstance().retrofit
                        val service = retrofit.create<MiniProgramService>(MiniProgramService::class.java)
                        val requestParams = HashMap<String, Any>()
                        // 按键排序后以 & 拼接所有值，用于计算签名
                        val signSource = StringBuilder()
                        // Example: {b=2, a=1, signKey=k} sorts to a, b, signKey and signs "1&2&k",
                        // while the request carries only a, b and sign. A null value is appended
                        // to the signature as the text null but is left out of the request.
                        params.map{ it.key }.sorted().forEach {
                            val param = params[it]
                            signSource.append(param)
                            signSource.append("&")
                            if (param == null || it == "signKey") return@forEach
                            requestParams[it] = param

                        }
                        // Drops the trailing "&" before hashing.
                        requestParams["sign"] = MD5Utils.md5(signSource.substring(0, signSource.length - 1))

                        service.behavior(requestParams)

                    }.await()

                } catch (ex: Exception) {
                   // Any failure in the fetch, the cache write or the report ends here and is only
                   // logged.
                   ex.printStackTrace()
                }
        }
    }

}
