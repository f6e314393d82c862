/*
 * Returns a device identifier that is computed once and then reused from SharedPreferences through
 * SPUtil. On the first call it joins several Build fields, the build fingerprint and ANDROID_ID.
 * It hashes that string into a name-based UUID, uppercases it and strips the hyphens, which yields
 * 32 hex characters.
 */
package com.cynovel.statistics.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.util.Locale
import java.util.UUID

@Suppress("CascadeIf")
internal object DeviceUtil {

    /**
     * 生成设备id
     * 首次生成后保存在本地，之后直接读取本地保存的值
     *
     * @return 设备id
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun generateDeviceId(context: Context): String {
        // The method is @Synchronized, so two concurrent first calls cannot each generate and save
        // a different id.
        val localId = SPUtil.getPrefDeviceId(context)
        if (localId.isEmpty()) {
            //获取设备信息拼接
            var m_szDevIDShort = ""

            var m_szAndroidID = ""
            var m_szWLANMAC = ""
            try {

                m_szDevIDShort = "cover" + Build.BOARD + Build.DISPLAY + Build.HOST +
                        Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.USER

                m_szWLANMAC = Build.FINGERPRINT

                // Prepending "" turns a null result into the text "null", which the check below
                // then replaces.
                m_szAndroidID = "" + Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                if (TextUtils.isEmpty(m_szAndroidID)
                    || TextUtils.equals("unknown", m_szAndroidID.lowercase(Locale.getDefault()))
                    || TextUtils.equals("null", m_szAndroidID.lowercase(Locale.getDefault()))
                ) {
                    // Because of this random fallback, the id stays stable only while the saved
                    // preference survives.
                    m_szAndroidID = UUID.randomUUID().toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                m_szAndroidID = UUID.randomUUID().toString()
            }

            //使用设备信息拼凑出来的号码
            val m_szLongId = m_szDevIDShort + m_szWLANMAC + m_szAndroidID
            // The same input string always gives the same UUID. For example, the 36-character form
            // minus its 4 hyphens leaves 32 characters.
            val uuid =
                UUID.nameUUIDFromBytes(m_szLongId.toByteArray()).toString().uppercase(Locale.getDefault())
                    .replace("-", "")

            //保存
            SPUtil.savePrefDeviceId(context, uuid)
            return uuid
        } else {
            return localId
        }
    }
}
