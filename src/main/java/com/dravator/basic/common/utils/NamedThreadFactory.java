/*
 * Implements ThreadFactory; every newThread call throws a NullPointerException instead of
 * returning a thread.
 */
package com.dravator.basic.common.utils;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        throw null;
    }
}
