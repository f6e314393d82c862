/*
 * Wraps LogUtils with a fixed configuration and shortens oversized text arguments. The static
 * block configures LogUtils once when the class loads. Each logging method runs its arguments
 * through truncateArgs, then logs at its level under either the global tag or a tag passed through
 * prefixTag. Setting showFullLog to true turns truncation off for all later calls.
 */
package com.dravator.basic.common.utils;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

public final class Logger {

    static {

        // Any failure while configuring is swallowed, so loading the class, and with it every log
        // call, keeps working.
        try {
            LogUtils.Config config = LogUtils.getConfig();
            config.setLog2FileSwitch(false);
            // "xhmm" is not blank, so this check sets the global tag to "xhmm".
            if (com.blankj.utilcode.util.StringUtils.isSpace("xhmm")) {
                config.setGlobalTag("");
            } else {
                config.setGlobalTag("xhmm");
            }
            config.setLogHeadSwitch(false);
            config.setBorderSwitch(false);
            config.setStackDeep(1);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Volatile so a change made on one thread is seen by log calls on other threads.
     */
    public static volatile boolean showFullLog;

    public static void debug(Object... args) {
        args = truncateArgs(args);
        LogUtils.log(Log.DEBUG, LogUtils.getConfig().getGlobalTag(), args);
    }

    public static void debugWxPay(Object... args) {
        args = truncateArgs(args);
        LogUtils.log(Log.DEBUG, prefixTag("XhWxPay"), args);
    }

    public static void info(Object... args) {
        args = truncateArgs(args);
        LogUtils.log(Log.INFO, LogUtils.getConfig().getGlobalTag(), args);
    }

    public static void warn(Object... args) {
        args = truncateArgs(args);
        LogUtils.log(Log.WARN, LogUtils.getConfig().getGlobalTag(), args);
    }

    public static void error(Object... args) {
        args = truncateArgs(args);
        LogUtils.log(Log.ERROR, LogUtils.getConfig().getGlobalTag(), args);
    }

    public static void errorWithTag(String tag, Object... args) {
        args = truncateArgs(args);
        LogUtils.log(Log.ERROR, prefixTag(tag), args);
    }

    /**
     * An empty tag gives "xhmm", and a tag that already starts with "xhmm" is kept as it is.
     * Anything else gets a prefix: "XhWxPay" becomes "xhmm_XhWxPay". A null tag throws at
     * length().
     */
    public static String prefixTag(String tag) {
        if (tag.length() == 0) {
            return "xhmm";
        }
        return tag.startsWith("xhmm")
                ? tag
                : "xhmm_".concat(tag);
    }

    public static Object[] truncateArgs(Object... args) {
        if (0 == args.length || showFullLog) {
            return args;
        }

        final int maxLength = 2000;
        boolean success = false;
        Object[] argsArray = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];

            // Only CharSequence arguments are shortened; other objects pass through however long
            // their string form is.
            if (arg instanceof CharSequence) {
                CharSequence logMessage = (CharSequence) arg;

                if (logMessage.length() > maxLength) {
                    success = true;

                    final int iDefault = -1;
                    // 优先寻找前 100 个字符内的换行符或回车符作为日志截断位置
                    int lastNewLine = iDefault;
                    for (int j = 0; j < Math.min(logMessage.length(), 100); j++) {
                        char c = logMessage.charAt(j);
                        if (c == '\n' || c == '\r') {
                            lastNewLine = j;
                            break;
                        }
                    }

                    // The cut ends before the first line break within the first 100 characters, or
                    // else at 100. A 5000-character message with a newline at index 40 keeps 40
                    // characters plus a note giving the total of 5000; a break at index 0 keeps
                    // none.
                    int truncateEnd = lastNewLine != iDefault ? lastNewLine : Math.min(logMessage.length(), 100);

                    argsArray[i] = logMessage.subSequence(0, truncateEnd)
                            + "\n... [日志过长已省略，总长度: "
                            + logMessage.length()
                            + " 字符。如需查看全量日志请调用 Logger.setShowFullLog(true)]";

                    continue;
                }
            }

            argsArray[i] = arg;
        }

        // When no argument is over 2000 characters, the original array is returned and no copy is
        // made.
        return success ? argsArray : args;
    }
}
