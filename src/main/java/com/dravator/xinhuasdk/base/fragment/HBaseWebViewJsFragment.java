/*
 * Abstract web view fragment that answers page JavaScript. initWidget registers an
 * XyJavaScriptInterface named appJSBridge and gives it this fragment as its callback, so bridge
 * calls land in the share, image picking, video, confirm and pause methods here. It relies on
 * webView, videoPlayer, videoTag and mContext, which are inherited and not declared in this class.
 * The inline video player sits over the web content inside webView and is tagged with videoTag, or
 * "defultWapPlayTag" when that is empty; pausing and releasing act only when GSYVideoManager's
 * current tag equals that value.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.share.ShareManager;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.dravator.xinhuasdk.widget.webview.XyJavaScriptInterface;
import com.dravator.xinhuasdk.widget.webview.XyJavaScriptInterfaceCallBack;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmParam;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonVideoInfo;

public abstract class HBaseWebViewJsFragment extends HBaseWebViewFragment implements XyJavaScriptInterfaceCallBack {

    /**
     * Builds a ShareManager with the share board on and install checks and H5 actions off, then
     * shows it; results go to a CustomShareListener.
     */
    @Override
    public final void showShare(final JsonShareInfo shareInfo) {
        new ShareManager.Builder(getActivity())
                .shareData(null,null, null, null)
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new CustomShareListener())
                .build()
                .performShare();
    }


    /**
     * Opens the image gallery with previews enabled; picked images come back to this fragment's
     * result callback under request code 188.
     */
    @Override
    public final void chooseImage(final JsonChooseImageInfo chooseImageInfo) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(0)
                .forResult(188);
    }

    @Override
    public final void playVideo(JsonVideoInfo videoInfo) {
        //增加封面
        if (videoPlayer != null) {
            // Any earlier playback is released before the player is reused, and a player is
            // created only when none exists yet.
            videoPlayer.release();
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(mContext);
        }
        // WebView is an AbsoluteLayout, so x and y of 0 pin the player to the top left of the page
        // content, at full width and wrapped height.
        AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.x = 0;
        ll.y = 0;
        videoPlayer.setLayoutParams(ll);
        // The player is added only when it has no parent, so a reused player is not added twice.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }
        videoPlayer.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        View coverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view, null);
        ImageView ivCover = (ImageView) coverView.findViewById(R.id.iv_player_cover);
        ImageView ivBigStart = (ImageView) coverView.findViewById(R.id.iv_big_start);

        ivBigStart.setVisibility(View.VISIBLE);
        // The cover's start button triggers the same Wi-Fi-aware start as the automatic call at
        // the end.
        ivBigStart.setOnClickListener((v) -> {
            // 进行播放开始判断是否在wifi下提醒切换流量
            videoPlayer.startPlayLogicJudgeWifi();
        });

        SingleConfig.ConfigBuilder configBuilder = ImageLoader.with(mContext)
                .setScaleType(1)
                .setPlaceHolderId(null);
        configBuilder.into(ivCover);
        // Sets up lazily with caching. The play tag set here is the value later compared against
        // GSYVideoManager's current tag.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(coverView)
                .setUrl(null)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TextUtils.isEmpty(videoTag) ? "defultWapPlayTag" : videoTag)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(java.lang.String url, java.lang.Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion the player leaves fullscreen, releases all videos only if
                        // the manager still holds this fragment's tag, and is detached from
                        // webView.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(videoTag) ? "defultWapPlayTag" : videoTag)) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(java.lang.String url, java.lang.Object... objects) {
                        super.onPlayError(url, objects);
                        // On error the player is only detached; it is not released here.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                })
                .build(videoPlayer);
        videoPlayer.startPlayLogicJudgeWifi();
    }

    @Override
    public final void showConfirmDialog(JsonConfirmInfo confirmInfo) {
        new CommonDialog.Builder(getActivity())
                .setCancelStr(null)
                .setContent(null)
                .setTitle(null)
                .setConfirmStr(null)
                .setOnCallBack(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Both buttons send the same notification to the page.
                        sendConfirmToJs();
                    }

                    @Override
                    public void onCancelClick() {
                        sendConfirmToJs();
                    }

                    @Override
                    public void onContentInput(String type) {

                    }
                })
                .show(!getActivity().isFinishing());
    }

    /**
     * 将确认框的按钮信息发送给js
     */
    public final void sendConfirmToJs() {
        String url = null;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JsonConfirmParam jsonConfirmParam = new JsonConfirmParam();
        // Gson yields a JSON object, which is also a JavaScript object literal, so it is spliced
        // straight in as the argument to webJSBridge.confirm.
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(jsonConfirmParam) + ")");
    }

    @Override
    public final void pauseVideo() {
        // Pauses the shared manager only when a player exists and the manager's current tag
        // matches this fragment's, leaving playback from other screens alone.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(videoTag) ? "defultWapPlayTag" : videoTag)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public final void pauseVideoOnStop() {
        // Same check and pause as pauseVideo.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(videoTag) ? "defultWapPlayTag" : videoTag)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Runs after the superclass setup. appJSBridge becomes the window object name through
        // which page scripts call the interface.
        webView.addJavascriptInterface(new XyJavaScriptInterface(this, mContext, webView), "appJSBridge");
    }
}
