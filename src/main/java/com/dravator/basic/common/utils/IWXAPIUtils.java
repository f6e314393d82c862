/*
 * Holds one shared static IWXAPI reference and an empty nested holder class.
 */
package com.dravator.basic.common.utils;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class IWXAPIUtils {
    public static IWXAPI api;

    public static class InstanceHolder {
    }
}
