/*
 * Builds an encrypted token for the signed-in user. The user's us value and the current time are
 * serialized to JSON, AES-encrypted with a fixed key, Base64-encoded and stripped of whitespace.
 */
package com.dravator.basic.dao.constants

import android.util.Base64
import com.google.gson.Gson
import com.dravator.basic.common.http.HttpConstants
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserTokenParam
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class HZHttpConstants : HttpConstants() {

    companion object {
        /**
         * Encrypts the current user's token with a timestamp (AES, Base64, whitespace stripped).
         */
        @JvmStatic
        fun encryptUserToken(): String {
            // Pairing the token with the current epoch milliseconds means calls made at different
            // moments produce different ciphertexts.
            val userTokenParam =
                XhJsUserTokenParam(UserCache.getInstance().userInfo.us, System.currentTimeMillis())
            val content = Gson().toJson(
                userTokenParam
            )
            // The key bytes are the UTF-8 encoding of a fixed string.
            val key = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(charset("UTF-8")), "AES")
            return try {
                // Plain "AES" names no mode or padding, so the provider's default transformation
                // is used.
                val cipher = Cipher.getInstance("AES")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val encryptStr =
                    Base64.encodeToString(cipher.doFinal(content.toByteArray(charset("UTF-8"))), Base64.DEFAULT)
                // Base64.DEFAULT wraps output with line breaks every 76 characters, and this regex
                // removes them along with other whitespace.
                Regex("[\\s*\t\n\r]").replace(encryptStr, "")
            } catch (ignore: Exception) {
                null
            }!!
        }

    }
}
