/*
 * Hashes text by encoding it as UTF-8, digesting it with MD5 and writing each of the 16 digest
 * bytes as two hex digits; MD5 and encrypt both reuse md5, and MD5 upper-cases the result.
 */
package com.dravator.basic.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 hex digits: lower case, or upper case from MD5().
 */
public class MD5Utils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff
                // rather than as a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String MD5(String text) {
        return md5(text).toUpperCase();
    }

    public static String encrypt(String text) {
        return md5(text);
    }
}
