/*
 * Stores up to 100 Int values in a private SharedPreferences file under caller-given keys, plus a
 * comma-joined key list stored under its own entry that orders keys newest first. saveValue moves
 * a key to the front of that list and removes the value whose key drops past position 100, all in
 * one asynchronous edit.
 */
package com.dravator.basic.core.utils.pickcolor

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class RecentIntDataStorage(application: Application) {

    private val prefs: SharedPreferences =
        application.applicationContext.getSharedPreferences(
            "recent_int_data_prefs", Context.MODE_PRIVATE
        )

    companion object {
        private const val MAX_DATA_COUNT = 100
        private const val DATA_KEY_ORDER = "data_key_order"

        @Volatile
        private var INSTANCE: RecentIntDataStorage? = null

        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each building an instance.
        fun getInstance(context: Application): RecentIntDataStorage {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RecentIntDataStorage(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    @Synchronized
    fun saveValue(value: Int, key: String) {
        val editor = prefs.edit()

        // 获取当前顺序
        val orderValue = prefs.getString(DATA_KEY_ORDER, "")
        // Splitting an empty string would give one empty key, so an absent or empty order starts
        // as an empty list.
        val order = if (orderValue.isNullOrEmpty()) mutableListOf<String>() else orderValue.split(",").toMutableList()

        // 如果已经存在，先移除
        if (order.contains(key)) {
            order.remove(key)
        }

        // 添加到最前面
        order.add(0, key)

        // 如果超过最大数量，移除最旧的数据
        if (order.size > MAX_DATA_COUNT) {
            // With 100 keys stored and a new key added at the front, the list holds 101 entries,
            // so index 100 is the oldest.
            val oldestDataKey = order.removeAt(MAX_DATA_COUNT)
            editor.remove(oldestDataKey)
        }

        // 保存新数据
        editor.putInt(key, value)

        // 更新顺序列表
        val orderString = order.joinToString(",")
        editor.putString(DATA_KEY_ORDER, orderString)

        editor.apply()

        val size = order.size
    }
}
