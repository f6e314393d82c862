/*
 * Holds LoginDelegate, a nested public interface that declares no methods.
 */
package com.dravator.basic.core.utils;

public final class ARouterLoginDelegate {

    public interface LoginDelegate {
    }
}
