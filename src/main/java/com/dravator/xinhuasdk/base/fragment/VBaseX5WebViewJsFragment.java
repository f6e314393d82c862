/*
 * Connects page JavaScript to native features of a web view fragment. Once the parent has set up
 * the web view, an interface object registered as appJSBridge forwards page calls to the callback
 * methods here. Those methods open a share board, play a video in a player placed inside the web
 * view, pause that playback, open an image picker, and show a confirm dialog whose buttons call
 * back into the page through webJSBridge.confirm. The video methods share the inherited
 * videoPlayer and playTag fields. Each compares the video manager's current play tag with playTag,
 * or with "defultX5WapPlayTag" when playTag is empty, and acts only when the two match.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.share.SHARE_LOCATION;
import com.umeng.share.ShareListener;
import com.umeng.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.PictureSelectionModel;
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

/**
 * Receives page calls as an XyJavaScriptInterfaceCallBack, and the interface object registered in
 * initWidget holds a reference back to this fragment.
 */
public abstract class VBaseX5WebViewJsFragment extends VBaseX5WebViewFragment implements XyJavaScriptInterfaceCallBack {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Runs before the bridge is added, since the next line reads the inherited webView and
        // context fields.
        super.initWidget(savedInstanceState);
        // Page scripts reach the bridge as the global appJSBridge object, so every script that
        // uses it depends on this exact name.
        webView.addJavascriptInterface(new XyJavaScriptInterface(this, context, webView), "appJSBridge");
    }

    @Override
    public void share(JsonShareInfo shareInfo) {
        // Builds a new share manager on every call, with the share board shown in mode 1, rowCount
        // 4 and maxColumn 2.
        ShareManager shareManager = new ShareManager.Builder(getActivity())
                .shareData(null, null, null, null)
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new ShareListener() {
                    @Override
                    public void onStart(SHARE_LOCATION location, SHARE_MEDIA shareMedia) {
                    }

                    @Override
                    public boolean onResult(SHARE_LOCATION shareLocation, SHARE_MEDIA shareMedia, Object o) {
                        // The success toast appears only for a result from the board location
                        // while the activity result manager reports a result number of 0. Other
                        // locations or numbers show nothing.
                        if (shareLocation == SHARE_LOCATION.BOARD && ShareManager.getActivityResultManager().getResultNumber() == 0) {
                            ToastUtils.showShort("分享成功");
                        }
                        return false;
                    }

                    @Override
                    public void onError(SHARE_LOCATION shareLocation, SHARE_MEDIA shareMedia, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_LOCATION shareLocation, SHARE_MEDIA shareMedia) {
                        ToastUtils.showShort("分享取消");
                    }
                })
                .build();
        // Starts the share flow, and the listener callbacks above arrive after this returns.
        shareManager.performShare();
    }

    @Override
    public void playVideo(JsonVideoInfo videoInfo) {
        // Any earlier playback is released and the same player instance is reused, so a new player
        // is created only when none exists yet.
        if (videoPlayer != null) {
            videoPlayer.release();
        }

        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(context);
        }
        ViewGroup.LayoutParams layoutParamet = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Absolute layout params pin the player at fixed coordinates inside the web view, at full
        // width and content height.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(layoutParamet);
        // Placed at 0, 0 inside the web view.
        layoutParams.y = 0;
        layoutParams.x = 0;
        videoPlayer.setLayoutParams(layoutParams);

        // Adds the player only when it has no ViewGroup parent, so repeated calls do not add it
        // twice. onPlayError and releaseVideo remove it, which lets the next call add it again.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }

        videoPlayer.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The cover is inflated without a parent and holds the cover image and a big start button.
        // Tapping the button runs the same Wi-Fi-checked start that is called automatically below.
        View defultCoverView = LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, null);
        ImageView imgCover = defultCoverView.findViewById(R.id.iv_player_cover);
        ImageView startBtnView = defultCoverView.findViewById(R.id.iv_big_start);
        startBtnView.setVisibility(View.VISIBLE);
        startBtnView.setOnClickListener(v -> {
            videoPlayer.startPlayLogicJudgeWifi();
        });
        // Loader config with loadingType 1 targets the cover image inside the thumbnail view.
        SingleConfig.ConfigBuilder coverConfig = ImageLoader.with(context);
        coverConfig.loadingType = 1;
        coverConfig.failureType = null;
        coverConfig.into(imgCover);
        // The play tag set here must stay identical to the fallback used in pauseVideo,
        // pauseVideoOnStop and releaseVideo, or their tag checks never match.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(defultCoverView)
                .setUrl(null)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On normal completion the player leaves fullscreen, releases matching
                        // playback and detaches from the web view.
                        releaseVideo();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // On error the player is only detached from the web view, and the
                        // manager's videos are not released here.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                }).build(videoPlayer);
        // Playback starts right after the options are bound to the player by build.
        videoPlayer.startPlayLogicJudgeWifi();
    }

    @Override
    public void pauseVideo() {
        // The null check skips pausing before any video was played, and the tag check leaves
        // playback with a different tag untouched.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void pauseVideoOnStop() {
        // Uses the same condition and action as pauseVideo, as the separate callback for the stop
        // case.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void chooseImage(JsonChooseImageInfo chooseImageInfo) {
        //选择图片
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(VBaseX5WebViewJsFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true);
        pictureSelectionModel.maxSelectNum(0);
        // The selection comes back through this fragment's activity result with request code 188,
        // so a handler must match that code.
        pictureSelectionModel.forResult(188);
    }

    /**
     * 停止播放网页视频 并 退出全屏
     */
    private void releaseVideo() {
        //先返回正常状态
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.onBackFullscreen();
        }
        // Releases every video in the manager, but only when the current tag is this fragment's
        // tag, so playback under another tag keeps running.
        if (GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)) {
            GSYVideoManager.releaseAllVideos();
        }
        // Removing the player clears its parent, which the parent check in playVideo relies on to
        // add it again.
        if (videoPlayer.getParent() instanceof ViewGroup) {
            webView.removeView(videoPlayer);
        }
    }

    @Override
    public void showConfirmDialog(JsonConfirmInfo confirmInfo) {
        // Fields are set directly on the builder's dialog, and both buttons call invokeJsConfirm,
        // so the page receives the same call whichever button is pressed.
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        CommonDialog dialog = builder.dialog;
        dialog.title = null;
        dialog.content = null;
        dialog.extraButtonText = null;
        dialog.listener = new CommonDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                invokeJsConfirm();
            }

            @Override
            public void onCancelClick() {
                invokeJsConfirm();
            }

            @Override
            public void onContentInput(String phone) {

            }
        };

        // The dialog is not shown once the activity is finishing.
        if (!getActivity().isFinishing()) {
            dialog.showDialog();
        }
    }

    /**
     * 调用js confirm 接口(网页点击对话框的按钮 需要传给js api)
     */
    public void invokeJsConfirm() {
        if (TextUtils.isEmpty(null)) {
            return;
        }
        JsonConfirmParam confirmParam = new JsonConfirmParam();
        // Serializes a new JsonConfirmParam with Gson and runs it as a javascript: URL, which
        // calls webJSBridge.confirm with that JSON object as its argument.
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(confirmParam) + ")");
    }

}
