/*
 * Keeps the share info and the ShareUtil until the permission answer arrives. A grant downloads
 * the video address of shareInfo, and a denial of either kind does nothing.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.common.utils.DownloadUtil;
import com.dravator.basic.dao.model.others.ShareInfo;

/** Storage permission answer of the share sheet's video download: granted starts the download. */
public final class ShareDownloadPermissionCallback implements PermissionsUtils.IPermissionListener {
    public final ShareUtil shareUtil;
    public final ShareInfo shareInfo;

    public ShareDownloadPermissionCallback(ShareUtil shareUtil, ShareInfo shareInfo) {
        this.shareUtil = shareUtil;
        this.shareInfo = shareInfo;
    }

    @Override
    public void permissionGranted() {
        // downloadListener is read when the grant arrives, not when this callback is made, so the
        // listener ShareUtil holds at that moment is the one passed.
        DownloadUtil.getInstance().downloadWithListener(shareInfo.getVideoUrl(), shareUtil.downloadListener);
    }

    @Override
    public void permissionDenied(boolean permanentlyDenied) {
    }
}
