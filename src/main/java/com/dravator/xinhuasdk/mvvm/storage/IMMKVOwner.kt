package com.dravator.xinhuasdk.mvvm.storage

/**
 * MMKV存储持有者
 */
interface IMMKVOwner {
    /**
     * 是否使用多进程模式
     */
    fun isMultiProcess(): Boolean = false

    /**
     * 自定义名字
     */
    fun getCustomMmapId(): String? = null

    /**
     * 获取默认存储名字
     */
    fun getStorageName(): String = "default_mmkv_storage"
}
