package com.dravator.module_uar.util;

/**
 * The client's secret for request payloads; key and IV are provisioned at run time, none is built in.
 */
public class ClientSecret {
    public static String secretKey;
    public static String iv;

    public static String encryptPayload(String content) {
        return AESUtils.encrypt(content, secretKey, iv);
    }
}
