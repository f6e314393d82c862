/*
 * Property delegate that reads and writes one MMKV key through caller-supplied decoder and encoder
 * functions, plus flow adapters that observe those writes. Each access resolves the instance name
 * from the owner, opens the instance and resolves the storage key. Writes then push the new value
 * into the shared flow for mmapId_key, which asFlow creates and collects after emitting the
 * current value.
 */
package com.dravator.xinhuasdk.mvvm.storage

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * MMKV属性委托
 * @param key 存储到mmkv里的key，为空的时候默认使用属性名，可用于解决各种属性命名问题
 * @param decoder 解码函数（用于获取对象）
 * @param encoder 编码函数（用于保存对象）
 * @param default 默认值
 *
 */
class MMKVProperty<R, T>(
    var key: String?,
    val defaultValue: T,
    val decoder: (MMKV, String, T) -> T,
    val encoder: (MMKV, String, T?) -> Boolean,
) : ReadWriteProperty<R?, T> {

    /**
     * 获取存储名称
     */
    fun getMmapId(value: Any?): String {
        // A null or non-owner thisRef, such as a top-level property, falls back to the default
        // storage name.
        return when (value) {
            is MMKVOwner -> value.mmapId
            is IMMKVOwner -> value.getStorageName()
            else -> "default_mmkv_storage"
        }
    }

    override fun getValue(thisRef: R?, property: KProperty<*>): T {
        return decoder(openMmkv(thisRef), resolveKey(thisRef, property), defaultValue)
    }

    override fun setValue(thisRef: R?, property: KProperty<*>, value: T) {
        encoder(openMmkv(thisRef), resolveKey(thisRef, property), value)
        // resolveKey has already run, so key is filled in before it forms the flow name; if no
        // collector has created that flow yet, the emission is skipped.
        val mmapId = getMmapId(thisRef)
        MMKVFlowDispatcher.flows["${mmapId}_$key"]?.tryEmit(value)
    }

    /**
     * 解析存储的 key，支持自定义 key 或使用默认属性名。
     * 并通过 mmapId + propertyName 作为唯一标识来记录映射关系。
     *
     * @param thisRef 当前使用该属性的对象实例，用于获取 mmapId
     * @param property 当前代理属性的 KProperty 描述信息，用于提取属性名和生成唯一标识
     * @return 存储在 MMKV 中的实际 key
     */
    fun resolveKey(thisRef: R?, property: KProperty<*>): String {
        // The first access stores the property name into key, and every later access reuses it.
        if (key == null) {
            key = property.name
        }
        val mmapId = getMmapId(thisRef)
        (thisRef as? MMKVOwner)?.keyMap?.put(property.name, key!!)
        // Example: owner "user" with property age and key "u_age" records user_age -> u_age, the
        // lookup IMMKVOwner.asFlow uses.
        MMKVKeyRegistry.keys["${mmapId}_${property.name}"] = key!!
        return key!!
    }

    /**
     * 根据 `thisRef` 获取 mmapId，并按所有者的进程模式、不加密的方式打开对应的 MMKV 实例。
     *
     * @param thisRef 当前使用该委托的对象实例，用于提取 mmapId。
     * @return 返回获取到的 MMKV 实例。
     */
    fun openMmkv(thisRef: R?): MMKV {
        val mmapId = getMmapId(thisRef)
        // No encryption key is ever passed.
        val multiProcess = (thisRef as? IMMKVOwner)?.isMultiProcess() ?: false
        val customMmapId = (thisRef as? IMMKVOwner)?.getCustomMmapId()
        // A custom id, when an owner supplies one, overrides the storage name; a blank result
        // opens the default instance.
        return MMKVManager.openMmkv(customMmapId ?: mmapId, null, multiProcess)
    }
}

/**
 * 将委托属性转换为Flow，先发送当前值，之后每次赋值时发送新值
 */
@Suppress("UNCHECKED_CAST")
fun <T> MMKVOwner.asFlow(property: KProperty0<T>): Flow<T> = flow {
    // Reading the property runs getValue and thus resolveKey, so keyMap holds any custom key
    // before the lookup below.
    emit(property.get())
    val actualKey = keyMap[property.name] ?: property.name
    val sharedFlow = MMKVFlowDispatcher.flows.getOrPut("${mmapId}_$actualKey") {
        // No replay: values written before collection starts are dropped, and the one-slot buffer
        // lets tryEmit in setValue succeed without suspending while a slot is free.
        MutableSharedFlow(extraBufferCapacity = 1)
    }
    sharedFlow.collect { emit(it as T) }
}

/**
 * 根据存储名称将委托属性转换为Flow，先发送当前值，之后每次赋值时发送新值
 */
@Suppress("UNCHECKED_CAST")
fun <T> IMMKVOwner.asFlow(property: KProperty0<T>): Flow<T> = flow {
    emit(property.get())
    val mmapId = getStorageName()
    // Falls back to the property name when nothing has been registered for this storage name.
    val actualKey = MMKVKeyRegistry.keys["${mmapId}_${property.name}"] ?: property.name
    val sharedFlow = MMKVFlowDispatcher.flows.getOrPut("${mmapId}_$actualKey") {
        MutableSharedFlow(extraBufferCapacity = 1)
    }
    sharedFlow.collect { emit(it as T) }
}
