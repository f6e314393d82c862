package net.dravator.miniprogram

import java.security.MessageDigest

object SignUtils {

    /** Lower-case hex MD5 of the UTF-8 text, as the app's request signatures use. */
    @JvmStatic
    fun sign(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun clientSign(appSign: String): String = sign(appSign)
}
