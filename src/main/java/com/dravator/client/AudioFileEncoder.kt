/*
 * Reads a whole recording into memory and returns it as a Base64 data URI labelled audio/mp3, or
 * null for an empty path or any failure while opening or reading.
 */
package com.dravator.client

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

object AudioFileEncoder {
    /**
     * 将录音文件编码为 Base64 数据URI
     * @param path 录音文件地址
     * @return 数据URI，格式为 "data:audio/mp3;base64,xxx"，失败返回 null
     */
    fun encodeToBase64DataUri(path: String): String? {
        if (TextUtils.isEmpty(path)) return null
        var fin: FileInputStream? = null
        return try {
            fin = FileInputStream(path)
            val bys = ByteArray(fin.available())
            fin.read(bys)
            // NO_WRAP keeps the Base64 text on one line, so the URI has no line breaks.
            val base64 = Base64.encodeToString(bys, Base64.NO_WRAP)
            String.format("data:%s;base64,%s", "audio/mp3", base64)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                fin?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
