/*
 * Uploads a JSON array of events to a fixed HTTPS endpoint. The array is serialized with Gson,
 * Base64-encoded and sent as the "data" property of a JSON body, POSTed with a bearer token. The
 * response body is read in full and parsed into HttpResponseModel. A 200 status returns true. Any
 * other status or any thrown exception is logged and returns false.
 */
package com.cynovel.statistics.net

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cynovel.statistics.utils.LogUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object HttpHelper {
    private val url by lazy {
        "https://data-center-api.example:36543/stats/v2/appevent/track"
    }

    fun upload(token: String, data: JsonArray): Boolean {

        val connection = URL(url).openConnection() as HttpsURLConnection
        return try {

            val gson = Gson()

            // 构造请求参数Json对象
            val requestJson = JsonObject().apply {
                // Despite its name, this holds the plain JSON text of data; the Base64 step
                // happens on the next line, and Base64.DEFAULT inserts line breaks into long
                // output.
                val base64 = gson.toJson(data)
                addProperty("data", Base64.encodeToString(base64.toByteArray(), Base64.DEFAULT))
            }

            val method = "POST"
            //设置http请求方法
            connection.requestMethod = method
            //设置http请求头content-type属性
            connection.setRequestProperty("Content-Type", "application/json")
            //设置authorize头属性
            connection.setRequestProperty("Authorization", "Bearer $token")
            //设置输入流
            connection.doInput = true
            //设置输出流
            connection.doOutput = true
            //打开连接
            connection.connect()

            //发送请求数据
            val output = connection.outputStream
            output.write(requestJson.toString().toByteArray())
            output.flush()

            val builder = StringBuilder()
            // For 4xx and 5xx statuses, HttpURLConnection throws here, so those responses end in
            // the catch branch rather than the else below.
            val inputStreamReader = InputStreamReader(connection.inputStream)
            val reader = BufferedReader(inputStreamReader)
            reader.use {
                it.forEachLine {
                    // 服务器响应数据在这里接收
                    builder.append(it)
                }
            }

            val responseJson = gson.fromJson(builder.toString(), HttpResponseModel::class.java)

            if (connection.responseCode == 200) {
                LogUtil.info("日志上传成功: ${responseJson.count}条")
                true
            } else {
                LogUtil.error("日志上传失败:$builder")
                false
            }


        } catch (e: Exception) {
            LogUtil.error("日志上传失败:${e.message}")
            LogUtil.debugLog("日志上传失败", e)
            false
        } finally {
            // Runs on success, failure and exception alike, so the connection is always released.
            connection.disconnect()
        }
    }
}
