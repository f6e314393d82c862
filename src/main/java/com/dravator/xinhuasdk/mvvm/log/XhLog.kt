/*
 * Gates Timber logging for the SDK and puts every tag under the xhmm prefix. init stores the debug
 * flag and plants XhTimberTree only when that flag is true. log passes a message to Timber only
 * while both logEnabled and showFullLog are true and the priority is DEBUG through ASSERT. The
 * tree normalizes tags through XhLogMessagePolicy and can shorten long messages to a preview.
 */
package com.dravator.xinhuasdk.mvvm.log

import android.util.Log

import timber.log.Timber

/**
 * xhmm_* Tag 的日志开关。
 * 默认关闭。
 */
object XhLog {
    val timberTree = XhTimberTree()

    /**
     * Volatile so a switch made on one thread is seen by logging on other threads.
     */
    @Volatile
    var showFullLog: Boolean = false

    @Volatile
    private var logEnabled: Boolean = false

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun isLogEnabled(): Boolean = logEnabled

    fun init(debug: Boolean) {
        logEnabled = debug
        if (debug) Timber.plant(timberTree)
    }

    fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {
        if (!logEnabled || !showFullLog || priority !in Log.VERBOSE..Log.ASSERT || priority < Log.DEBUG) return
        val realMessage = message.toString()
        val normalizedTag = XhLogMessagePolicy.normalizeTag(tag)
        // Timber.tag applies only to the next log call on this thread, so it must come right
        // before Timber.log.
        Timber.tag(normalizedTag)
        if (t == null) {
            Timber.log(priority, realMessage)
        } else {
            Timber.log(priority, t, realMessage)
        }
    }

    class XhTimberTree : Timber.DebugTree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // 如果日志长度超过 2000 字符，截断为摘要 + 省略提示
            var finalMessage = message
            // Finds where the throwable's text starts after a newline, so only the text before it
            // is shortened; -1 without a throwable or a match.
            var splitIndex = t?.let { message.indexOf("\n$it") } ?: -1
            if (!showFullLog && splitIndex > 0) {
                val realMessage = message.substring(0, splitIndex)
                if (realMessage.length > 2000) {
                    finalMessage = XhLogMessagePolicy.truncateMessage(realMessage) +
                        message.substring(splitIndex)
                }
            } else if (!showFullLog && t == null && message.length > 2000) {
                finalMessage = XhLogMessagePolicy.truncateMessage(message)
            }
            super.log(priority, XhLogMessagePolicy.normalizeTag(tag), finalMessage, null)
        }

        override fun isLoggable(priority: Int): Boolean {
            return logEnabled && showFullLog &&
                priority in Log.VERBOSE..Log.ASSERT &&
                priority >= Log.DEBUG
        }
    }
}
