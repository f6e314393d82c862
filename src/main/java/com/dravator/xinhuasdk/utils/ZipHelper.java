/*
 * Closes a non-null stream, rethrowing runtime exceptions but silently dropping checked ones such
 * as IOException.
 */
package com.dravator.xinhuasdk.utils;

import java.io.InputStream;

public class ZipHelper {
    public static void closeStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignore) {
            }
        }
    }
}
