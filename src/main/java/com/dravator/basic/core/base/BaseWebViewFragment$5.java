package com.dravator.basic.core.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravator.basic.core.R;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** The web chrome client of a BaseWebViewFragment: progress, fullscreen video, location and media permissions. */
public class BaseWebViewFragment$5 extends WebChromeClient {
    public final BaseWebViewFragment this$0;

    public BaseWebViewFragment$5(BaseWebViewFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        this$0.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this$0.onReceivedTitle(title);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        this$0.showCustomView(view);
        // The page is told once the fullscreen view is gone, whoever removed it: the page, the back key, the video's end or error.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                callback.onCustomViewHidden();
            }
        });
    }

    @Override
    public void onHideCustomView() {
        this$0.callOnHideCustomView();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        callback.invoke(origin, !this$0.geolocationPromptDisabled, false);
    }

    /** A remembered origin is granted at once; otherwise the user chooses: allow once, always, or deny. */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        String[] resources = request.getResources();
        if (request.getOrigin() != null && BaseWebViewFragment.rememberedOrigins.contains(request.getOrigin().toString())) {
            this$0.requestMediaPermissions(true, false, request, resources);
            return;
        }
        new AlertDialog.Builder(this$0.activity)
                .setMessage(this$0.getString(R.string.core_web_media_permission, String.valueOf(request.getOrigin())))
                .setPositiveButton(R.string.core_web_permission_allow, new WebPermissionDialogListener(this, true, false, request, resources))
                .setNeutralButton(R.string.core_web_permission_always, new WebPermissionDialogListener(this, true, true, request, resources))
                .setNegativeButton(R.string.core_web_permission_deny, new WebPermissionDialogListener(this, false, false, request, resources))
                .setCancelable(false)
                .show();
    }
}
