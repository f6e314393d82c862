/*
 * Reads a value from the app's manifest meta-data. For nine fixed keys it treats that value as
 * Base64 text holding an AES-GCM encrypted string and returns the decrypted result. The AES key is
 * built from hashes of the package name. Lookup and decryption failures are printed, never thrown.
 */
package com.dravator.basic.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jcajce.provider.digest.MD5;
import org.bouncycastle.jcajce.provider.digest.SHA256;

public class MetaDataUtils {

    public static String readMetaData(String key) {
        // A null or empty key returns null before any lookup.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String pendingString = null;
        try {
            PackageManager packageManager = Utils.getApp().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    // Objects.toString gives null for a missing key and the text form of any other
                    // value, so an integer entry becomes its decimal digits.
                    pendingString = Objects.toString(metaData.get(key), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only these nine keys are decrypted; every other key returns the raw meta-data text,
        // which may be null.
        if (TextUtils.equals("UMENG_APPKEY", key)
                ||TextUtils.equals("WECHAT_APPID", key)
                ||TextUtils.equals("WECHAT_APPKEY", key)
                ||TextUtils.equals("QQ_APPID", key)
                ||TextUtils.equals("QQ_APPKEY", key)
                ||TextUtils.equals("WEIBO_APPKEY", key)
                ||TextUtils.equals("WEIBO_APPSECRET", key)
                ||TextUtils.equals("WEIBO_REDIRECTURL", key)
                ||TextUtils.equals("SPEECH_APPID", key)) {
            String encryptedData = pendingString;
            String decryptedText = "";
            // For these keys, a missing or empty value, or any failure below, returns "" rather
            // than null.
            if(!TextUtils.isEmpty(encryptedData))
            {
                try
                {
                    String keyPrefix;
                    // 全部 Base64 解码
                    byte[] combined = Base64.decode(encryptedData, Base64.NO_WRAP);
                    // 分割 IV 和加密数据
                    byte[] iv = new byte[12];
                    // After Base64 decoding, the first 12 bytes are the GCM nonce and the rest is
                    // the ciphertext, with its 16-byte tag at the end. Input shorter than 12 bytes
                    // makes this size negative and throws, and the catch turns that into "".
                    byte[] cipherText = new byte[combined.length - iv.length];
                    System.arraycopy(combined, 0, iv, 0, iv.length);
                    System.arraycopy(combined, iv.length, cipherText, 0, cipherText.length);

                    // 创建密钥规范
                    // 将哈希后的字节数组转换为 16 进制字符串
                    MessageDigest md5Digest = new MD5.Digest();
                    md5Digest.update(Utils.getApp().getPackageName().getBytes());
                    // %032x pads with leading zeros, so the MD5 hex is always 32 characters; its
                    // first 8 form the key prefix.
                    String md5Hex = String.format("%032x", new BigInteger(1, md5Digest.digest()));
                    keyPrefix = md5Hex.length() > 8 ? md5Hex.substring(0, 8) : md5Hex;
                    MessageDigest sha256Digest = new SHA256.Digest();
                    sha256Digest.update(Utils.getApp().getPackageName().getBytes());
                    String sha256Hex = String.format("%064x", new BigInteger(1, sha256Digest.digest()));
                    String keySuffix = sha256Hex.length() > 8 ? sha256Hex.substring(0, 8) : sha256Hex;
                    // 8 + 8 hex characters give 16 ASCII bytes, so the key is AES-128.
                    String aesPass = keyPrefix + keySuffix;
                    SecretKeySpec keySpec = new SecretKeySpec(aesPass.getBytes("UTF-8"), "AES");

                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

                    // 设置 GCM 参数（128位认证标签）
                    GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);

                    // 解密
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);
                    // doFinal also checks the 128-bit tag. A wrong key or altered data throws
                    // here, which ends as "".
                    byte[] decryptedBytes = cipher.doFinal(cipherText);

                    // 转换为字符串
                    decryptedText = new String(decryptedBytes, "UTF-8");
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            return decryptedText;
        } else {
            return pendingString;
        }
    }
}
