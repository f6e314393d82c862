/*
 * Normalizes log tags into the xhmm namespace and shortens long messages to a preview.
 */
package com.dravator.xinhuasdk.mvvm.log

object XhLogMessagePolicy {
    fun normalizeTag(tag: String?): String {
        val rawTag = tag?.trim().orEmpty()
        return when {
            // A null or blank tag becomes "xhmm"; " net " becomes "xhmm_net", while "xhmm_net" is
            // kept as it is.
            rawTag.isEmpty() -> "xhmm"
            rawTag == "xhmm" || rawTag.startsWith("xhmm_") -> rawTag
            else -> "xhmm_$rawTag"
        }
    }

    fun truncateMessage(message: String): String {
        // The preview stops at the first newline or carriage return within 100 characters, so
        // "ab\ncd" keeps "ab"; the note gives the full length.
        val endIndex = message.findPreviewEndIndex(100)
        val preview = message.substring(0, endIndex)
        return buildString(preview.length + 96) {
            append(preview)
            append("\n... [日志过长已省略，总长度: ")
            append(message.length)
            append(" 字符。如需查看全量日志请调用 XhLog.setShowFullLog(true)]")
        }
    }

    private fun String.findPreviewEndIndex(limit: Int): Int {
        val preferredEnd = kotlin.math.min(length, limit)
        for (index in 0 until preferredEnd) {
            val ch = this[index]
            if (ch == '\n' || ch == '\r') {
                return index
            }
        }
        return preferredEnd
    }
}
