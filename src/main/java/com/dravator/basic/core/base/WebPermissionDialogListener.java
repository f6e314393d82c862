/*
 * Button handler for the dialog shown for a web page's media permission request. It closes the
 * dialog, then passes the stored allowAll and remember flags, the request and its resource names
 * to the owning fragment's requestMediaPermissions. The flags are fixed when the listener is
 * created, so buttons meaning different choices each need their own instance.
 */
package com.dravator.basic.core.base;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public final class WebPermissionDialogListener implements DialogInterface.OnClickListener {
    public final boolean allowAll;
    public final BaseWebViewFragment.ChromeClient owner;
    public final boolean remember;
    public final PermissionRequest request;
    public final String[] resources;

    public WebPermissionDialogListener(BaseWebViewFragment.ChromeClient webChromeClientAdapter, boolean allowAll, boolean remember, PermissionRequest request, String[] resources) {
        this.owner = webChromeClientAdapter;
        this.allowAll = allowAll;
        this.remember = remember;
        this.request = request;
        this.resources = resources;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.fragment.requestMediaPermissions(this.allowAll, this.remember, this.request, this.resources);
    }
}
