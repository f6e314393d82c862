/*
 * Base class and helpers that bind Kotlin delegated properties to one MMKV instance named by
 * mmapId. mmkvInt and mmkvParcelable build MMKVProperty delegates, and each read or write of those
 * properties opens the instance through MMKVManager and records the property-to-key mapping in
 * keyMap. Final overrides fix single-process mode, no custom id and mmapId as the storage name for
 * every MMKVOwner.
 */
package com.dravator.xinhuasdk.mvvm.storage

import android.os.Parcelable
import java.util.concurrent.ConcurrentHashMap

/**
 * MMKV持有者
 *
 * @param mmapId MMKV实例唯一ID
 *
 */
abstract class MMKVOwner(
    /**
     * MMKV实例唯一ID
     */
    val mmapId: String
): IMMKVOwner

{

    /**
     * MMKV实例
     */
    val mmkvLazy by lazy {
        // getCustomMmapId is fixed to null here, so the instance opens unencrypted under the
        // storage name, which is mmapId.
        val multiProcess = isMultiProcess()
        val customMmapId = getCustomMmapId()
        MMKVManager.openMmkv(getStorageName(), customMmapId, multiProcess)
    }

    /**
     * 属性名映射，key是属性名称，value是存储key
     */
    val keyMap = ConcurrentHashMap<String, String>()

    // Opens the lazy instance on the first call; the key checked is the stored key, not the
    // property name.
    fun containsKey(key: String): Boolean = mmkvLazy.containsKey(key)

    final override fun getCustomMmapId(): String? = null

    final override fun isMultiProcess(): Boolean = false

    final override fun getStorageName(): String = mmapId

    /**
     * 创建Parcelable属性委托，值为null时移除对应key
     * @param default 默认值
     * @param key 存储到mmkv里的key
     */
    inline fun <reified T : Parcelable> mmkvParcelable(default: T? = null, key: String? = null): MMKVProperty<MMKVOwner, T?> =
        MMKVProperty(
            key = key,
            defaultValue = default,
            decoder = { mmkv, k, defaultValue -> mmkv.decodeParcelable(k, T::class.java, defaultValue) },
            encoder = { mmkv, k, v ->
                if (v == null) {
                    // Removing the key makes the next read return the default value, and the write
                    // is reported as successful.
                    mmkv.removeValueForKey(k)
                    true
                } else {
                    mmkv.encode(k, v)
                }
            },
        )

    /**
     * 创建Int属性委托
     * @param default 默认值
     * @param key 存储到mmkv里的key
     */
    fun mmkvInt(default: Int = 0, key: String? = null): MMKVProperty<MMKVOwner, Int> =
        createIntProperty(default, key)

    // Generic over the owner type so the same Int delegate factory can serve owners other than
    // MMKVOwner.
    companion object {
        /**
         * 创建Int属性委托
         * @param default 默认值
         * @param key 存储到mmkv里的key
         */
        fun <R> createIntProperty(default: Int, key: String? = null): MMKVProperty<R, Int> {
            return MMKVProperty(
                key = key,
                defaultValue = default,
                decoder = { mmkv, k, defaultValue -> mmkv.decodeInt(k, defaultValue) },
                encoder = { mmkv, k, v -> v != null && mmkv.encode(k, v) },
            )
        }
    }
}

/**
 * 创建Parcelable属性委托，值为null时移除对应key
 * @param default 默认值
 * @param key 存储到mmkv里的key
 */
inline fun <reified T : Parcelable> IMMKVOwner.mmkvParcelable(default: T? = null, key: String? = null): MMKVProperty<IMMKVOwner, T?> =
    MMKVProperty(
        key = key,
        defaultValue = default,
        decoder = { mmkv, k, defaultValue -> mmkv.decodeParcelable(k, T::class.java, defaultValue) },
        encoder = { mmkv, k, v ->
            if (v == null) {
                // Same null-removes-key rule as the member version, but typed for any IMMKVOwner,
                // whose storage name selects the instance.
                mmkv.removeValueForKey(k)
                true
            } else {
                mmkv.encode(k, v)
            }
        },
    )
