/*
 * Forwards WebView browser events to the owning MiniProgramFragment: titles, loading progress,
 * file selection, geolocation and media permission prompts, and fullscreen video views. Title and
 * progress callbacks filter their input before updating the page, and permission requests are
 * answered through FileChooserHelper, a confirmation dialog and page.requestMediaPermissions. The
 * fragment's loadFinished flag is read and written here so onLoadFinished fires once per load.
 */
package net.dravator.miniprogram;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * WebChromeClient 子类
 * 实现功能：
 * 1. 状态回调
 * 2. 文件选择
 * 3. 位置消息回调
 */
public final class MiniProgramChromeClient extends WebChromeClient {

    public final MiniProgramFragment page;

    public MiniProgramChromeClient(MiniProgramFragment page) {
        super();
        this.page = page;
    }

    //通知应用程序可用内容标题已更改。
    @Override
    public final void onReceivedTitle(WebView paramWebView, String paramString) {
        super.onReceivedTitle(paramWebView, paramString);
        // An empty title, or one contained in the current URL such as the URL itself, is shown as
        // blank.
        if (TextUtils.isEmpty(paramString)) {
            page.updateTitle("");
        } else if (!TextUtils.isEmpty(paramWebView.getUrl()) && paramWebView.getUrl().contains(paramString)) {
            page.updateTitle("");
        } else {
            page.updateTitle(paramString);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView paramWebView, ValueCallback<Uri[]> paramValueCallback, FileChooserParams paramFileChooserParams) {
        if (paramWebView == null) {
            return true;
        }
        FileChooserHelper.showFileChooser(page, paramValueCallback, paramFileChooserParams);
        // Returning true tells WebView the app owns the callback; FileChooserHelper receives it to
        // deliver the chosen files.
        return true;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
        // Once the page allows geolocation, the prompt is granted directly. Otherwise the
        // helper asks, and SetFlagAction receives the result.
        if (page.geolocationAllowed) {
            // retain is false, so WebView keeps no grant and later prompts check the flag again.
            callback.invoke(s, true, false);
            return;
        }
        FileChooserHelper.requestGeolocation(page, s, callback, new SetFlagAction(this));
    }

    @Override
    public final void onProgressChanged(WebView paramWebView, int paramInt) {
        super.onProgressChanged(paramWebView, paramInt);
        if (page.getHostActivity() != null) {
            page.updateProgress(paramInt);
            // Progress under 99 re-arms the flag, and the first report of 99 or more fires
            // onLoadFinished. Example: reports 10, 60, 99, 100 fire it once, at 99.
            if (paramInt < 99) {
                page.loadFinished = false;
            } else if (!page.loadFinished) {
                page.loadFinished = true;
                page.onLoadFinished();
            }
        }
    }

    /**
     * 以弹窗形式处理小程序web发起的权限申请
     * @param request 权限请求对象
     */
    @Override
    public final void onPermissionRequest(final PermissionRequest request) {
        String[] grantedArray = request.getResources();
        List<String> list = Arrays.asList(grantedArray);
        boolean nimCameraPermission =
                list.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        boolean nimAudioPermission =
                list.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        String str = request.getOrigin() != null ? request.getOrigin().toString() : "";
        // Example: an origin asking for camera and microphone gets the origin, two tabs and a
        // phrase naming both devices; a request for neither names no device.
        String title = String.format("%s\t\t申请使用你的", str);
        if(nimCameraPermission && nimAudioPermission){
            title = String.format("%s摄像头和麦克风",title);
        }else if(nimCameraPermission){
            title = String.format("%s摄像头",title);
        }else if(nimAudioPermission){
            title = String.format("%s麦克风",title);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(page.context);
        // Not cancelable, so the request stays pending until a button is pressed; agreeing hands
        // both flags and the full resource array to page.requestMediaPermissions, which gives the
        // answer.
        builder.setMessage(title)
                .setCancelable(false)
                .setPositiveButton("同意",(dialog,which) -> {
                    dialog.dismiss();
                    page.requestMediaPermissions(nimCameraPermission, nimAudioPermission, request, grantedArray);
                })
                .setNegativeButton("拒绝", (dialog,which)->{
                    dialog.dismiss();
                    request.deny();
                }).show();
    }

    /**
     * 进入全屏视频时调用onShowCustomView 视频播放结束退出全屏时调用onHideCustomView
     */
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        page.showCustomView(view, callback);
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        page.hideCustomView();
    }

    /**
     * Left empty, so a dialog already shown for the cancelled request stays open.
     */
    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
    }

}
