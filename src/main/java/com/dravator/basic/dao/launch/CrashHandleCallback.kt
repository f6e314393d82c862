/*
 * Adds extra data to Bugly crash reports: the X5 WebView crash message as a key-value entry and a
 * fixed UTF-8 byte payload.
 */
package com.dravator.basic.dao.launch

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.WebView
import java.nio.charset.Charset

class CrashHandleCallback(private val context: Context) : CrashReport.CrashHandleCallback(){
    override fun onCrashHandleStart(crashType:Int,errorType:String?,errorMessage:String?,errorStack:String?):MutableMap<String,String>{
        // The one entry carries the X5 kernel's crash message under the key x5crashInfo.
        val map = mutableMapOf<String, String>("x5crashInfo" to WebView.getCrashExtraMessage(context))
        return map
    }
    override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? {
        try {
            // 这里返回需要上报的extraData信息
            return "Extra data.".toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // Returning null attaches no extra bytes to the report.
            return null
        }
    }

}
