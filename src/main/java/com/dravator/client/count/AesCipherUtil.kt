/*
 * Converts between plain strings and Base64 text with AES in CBC mode, using the same IV in all
 * three methods. Each method wraps a single Cipher call in a Base64 decode or encode step. Any
 * exception is printed and returned as null, so callers must check for null; causes include bad
 * Base64, a key of the wrong length and bad padding.
 */
package com.dravator.client.count

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加解密工具（固定 IV）
 */
object AesCipherUtil {

    /**
     * Decrypts with a key built into the code and expects Base64 of PKCS5-padded AES-CBC output.
     */
    fun decryptFixedKey(content: String): String? {
        return try {
            val encryba = Base64.decode(content, Base64.DEFAULT)
            val skey = SecretKeySpec("REPLACE_WITH_KEY".toByteArray(), "AES")
            val iv = IvParameterSpec("0000000000000000".toByteArray())
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skey, iv)
            val decryptedba = cipher.doFinal(encryba)
            String(decryptedba)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws and null is returned. The
     * DEFAULT Base64 flag can insert line breaks into the output.
     */
    fun encrypt(key: String, content: String): String? {
        return try {
            val strba = content.toByteArray(Charset.forName("UTF-8"))
            val skey = SecretKeySpec(key.toByteArray(), "AES")
            val iv = IvParameterSpec("0000000000000000".toByteArray())
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skey, iv)
            val encryba = cipher.doFinal(strba)
            Base64.encodeToString(encryba, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decryptWithKey(key: String, content: String): String? {
        return try {
            val encryba = Base64.decode(content, Base64.DEFAULT)
            val skey = SecretKeySpec(key.toByteArray(), "AES")
            val iv = IvParameterSpec("0000000000000000".toByteArray())
            // With NoPadding the decoded input must be a whole number of 16-byte blocks, and no
            // padding bytes are removed from the result.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, skey, iv)
            val decryptedba = cipher.doFinal(encryba)
            String(decryptedba)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
