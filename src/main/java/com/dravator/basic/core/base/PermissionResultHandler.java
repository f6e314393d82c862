/*
 * Kotlin function object that completes a web page's permission request once a Boolean grant
 * result arrives. invoke hands the request, its permission array and that flag to one of three
 * static BaseWebViewFragment resolvers: audio for kind 0, capture for kind 1, and the general
 * resolver for any other kind. Whatever the resolver returns is returned from invoke.
 */
package com.dravator.basic.core.base;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final int kind;
    public final PermissionRequest request;
    public final String[] permissions;

    public PermissionResultHandler(PermissionRequest permissionRequest, String[] strArr, int kind) {
        this.kind = kind;
        this.request = permissionRequest;
        this.permissions = strArr;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                String[] permissions = this.permissions;
                // p1 must be a Boolean or null; any other type throws ClassCastException.
                Boolean granted = (Boolean) p1;

                return BaseWebViewFragment.resolveAudioRequest(request, permissions, granted);
            }
            case 1: {
                String[] permissions = this.permissions;
                Boolean granted = (Boolean) p1;

                return BaseWebViewFragment.resolveCaptureRequest(request, permissions, granted);

            }
            default: {
                String[] permissions = this.permissions;
                Boolean granted = (Boolean) p1;

                return BaseWebViewFragment.resolvePermissionRequest(request, permissions, granted);

            }
        }
    }
}
