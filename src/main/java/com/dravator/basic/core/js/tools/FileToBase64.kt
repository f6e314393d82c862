/*
 * Reads a whole file into memory and returns it as a data URI of the form
 * data:<type>;base64,<payload>. It returns null when the path is empty or reading fails.
 */
package com.dravator.basic.core.js.tools

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

class FileToBase64 {
    companion object {
        fun fileToBase64(path: String, type: String): String? {
            if (TextUtils.isEmpty(path)) return null
            var base64: String? = null
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(path)
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                // NO_WRAP keeps the Base64 text on a single line, as a data URI needs.
                base64 = "data:%s;base64,%s".format(type, Base64.encodeToString(bytes, Base64.NO_WRAP))

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Closing runs even after a failed read, and a close error is only printed.
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return base64
        }
    }
}
