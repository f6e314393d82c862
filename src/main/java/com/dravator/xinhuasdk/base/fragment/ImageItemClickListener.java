/*
 * Handles a tap on a row of the image action sheet. The sheet is dismissed for every row, and only
 * row 1 goes on to save the image at url. Data URIs are decoded and written by BitmapUtils. http
 * and https addresses are queued with the system DownloadManager into the public Pictures
 * directory. Any other scheme only shows a failure toast.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.utils.BitmapUtils;
import com.dravator.xinhuasdk.rqcode.CodeAnalyzeDialog;

/**
 * Rows of a web page's long-pressed image sheet: every row closes the sheet, save (1) downloads
 * the image into Pictures.
 */
public final class ImageItemClickListener implements CodeAnalyzeDialog.DialogItemClickListener {
    public final Fragment fragment;
    public final String url;
    public final int kind;

    public ImageItemClickListener(Fragment fragment, String url, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onItemClick(CodeAnalyzeDialog dialog, int position) {
        dialog.dismiss();
        Context context = fragment.getContext();
        // Any row but 1 just closes the sheet. A detached fragment has no context, so nothing is
        // saved then either.
        if (position != 1 || context == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A data URI holds the image inline, so the whole url string goes to the Base64 decoder
        // and no download is queued.
        if ("data".equalsIgnoreCase(scheme)) {
            BitmapUtils.saveBitmap(context, BitmapUtils.decodeBase64Bitmap(url), null);
            return;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // getLastPathSegment is null when the URL has no path, so a timestamped name is used
        // instead. A path ending in /a/b.jpg saves as b.jpg.
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "image_" + System.currentTimeMillis();
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // enqueue returns at once and the download runs in the system service, so this toast only
        // means the save has started; the notification shows when it completes.
        Toast.makeText(context, "图片保存中", Toast.LENGTH_SHORT).show();
    }
}
