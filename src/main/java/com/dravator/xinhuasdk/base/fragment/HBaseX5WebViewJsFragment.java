/*
 * Connects JavaScript in the fragment's web view to native features. initWidget registers an
 * XyJavaScriptInterface under the name appJSBridge and gives it this fragment as its callback. The
 * final methods here then open a share board, pick images, play a video or show a confirm dialog.
 * Video playback reuses one player held in the inherited videoPlayer field, which is laid over the
 * web view and tagged with playTag or a fallback tag. Pause and release act only when
 * GSYVideoManager's current tag matches that tag. Dialog clicks go back through sendConfirmParam
 * toward the page's webJSBridge.confirm.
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

public abstract class HBaseX5WebViewJsFragment extends HBaseX5WebViewFragment implements XyJavaScriptInterfaceCallBack {


    @Override
    public final void initWidget(Bundle savedInstanceState) {
        // The superclass setup runs before the interface is added, because the interface is built
        // around webView.
        super.initWidget(savedInstanceState);
        webView.addJavascriptInterface(new XyJavaScriptInterface(this, mContext, webView), "appJSBridge");
    }

    @Override
    public final void showShareBoard(final JsonShareInfo jsonShareInfo) {
        // Builds the share board and performs the share at once, with install checks and H5
        // actions turned off; the outcome goes to the listener passed to shareListener.
        new ShareManager.Builder(getActivity())
                .shareData(null,
                        null,
                        null,
                        null)
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new HBaseX5WebViewJsFragment$1())
                .build()
                .performShare();
    }

    @Override
    public final void chooseImage(final JsonChooseImageInfo jsonChooseImageInfo) {
        // Opens the gallery limited to images, with preview enabled.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true);
        model.maxSelectNum(0);
        // 188 is the request code that this image pick's result is delivered under.
        model.forResult(188);
    }

    @Override
    public final void playVideo(final JsonVideoInfo jsonVideoInfo) {

        // Releasing first stops what the shared player was doing. The null check then creates a
        // player only on the first call, so later calls reuse the same instance.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(mContext);
        }

        // Width match-parent and height wrap-content are copied into AbsoluteLayout params. Their
        // x and y of 0 pin the player to the web view's top-left corner at full width.
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(vlp);
        lp.x = (int) 0;
        lp.y = (int) 0;
        videoPlayer.setLayoutParams(lp);

        // The player is added only when it has no ViewGroup parent, since Android throws
        // IllegalStateException when a view that already has a parent is added again. The
        // completion and error callbacks detach it, so a later call adds it back.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }

        videoPlayer.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // The cover is inflated without a parent and becomes the thumbnail. Its big play button
        // starts playback through PlayButtonClickListener, and its image is loaded with scale mode
        // 1.
        View defaultCoverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view, null);
        final ImageView coverImageView = (ImageView) defaultCoverView.findViewById(R.id.iv_player_cover);
        final ImageView playButton = (ImageView) defaultCoverView.findViewById(R.id.iv_big_start);
        playButton.setVisibility(View.VISIBLE);
        playButton.setOnClickListener(new PlayButtonClickListener(this));
        SingleConfig.ConfigBuilder configBuilder = ImageLoader.with(mContext);
        configBuilder.scaleMode = 1;
        configBuilder.url = null;
        configBuilder.into(coverImageView);
        // Tag fallback: a null or empty playTag gives defultX5WapPlayTag, while playTag "news"
        // stays "news". The pause and completion checks compare against this same tag. build
        // applies every option to videoPlayer.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setThumbImageView(defaultCoverView)
                .setUrl(null)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new PlayerCallback(this)).build(videoPlayer);

        //直接播放
        videoPlayer.startPlayLogicJudgeWifi();


    }

    @Override
    public final void onStopVideo() {
        // Stopping only pauses. It does so only when the manager's current tag is this fragment's,
        // so a video playing under another tag keeps going.
        if (videoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)) {
                GSYVideoManager.onPause();
            }
        }
    }

    @Override
    public final void onPauseVideo() {
        if (videoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag)) {
                GSYVideoManager.onPause();
            }
        }
    }

    @Override
    public final void showConfirmDialog(JsonConfirmInfo jsonConfirmInfo) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        CommonDialog mAlertDialog = builder.dialog;
        mAlertDialog.title = null;
        mAlertDialog.message = null;
        mAlertDialog.positiveText = null;
        mAlertDialog.onDialogClickListener = new ConfirmDialogClickListener(this, jsonConfirmInfo);
        // The dialog is shown only while the activity is not finishing, so no window is attached
        // to an activity that is being torn down.
        if (!getActivity().isFinishing()) {
            mAlertDialog.showDialog();
        }
    }

    /**
     * Calls webJSBridge.confirm in the page by loading a javascript: URL that carries the Gson
     * JSON of a JsonConfirmParam. It returns without touching the page whenever exParam is null or
     * empty.
     */
    public final void sendConfirmParam() {
        String exParam = null;
        if (TextUtils.isEmpty(exParam)) {
            return;
        }
        JsonConfirmParam jsonConfirmParam = new JsonConfirmParam();
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(jsonConfirmParam) + ")");
    }

    /**
     * Keeps the fragment so that the cover's play button starts whatever player is in the
     * fragment's videoPlayer at click time.
     */
    static class PlayButtonClickListener implements View.OnClickListener {
        public final HBaseX5WebViewJsFragment fragment;

        public PlayButtonClickListener(HBaseX5WebViewJsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            this.fragment.videoPlayer.startPlayLogicJudgeWifi();
        }
    }

    /**
     * Cleans up after playback by taking the player back out of the web view, so the next
     * playVideo starts from a detached player.
     */
    static class PlayerCallback extends GSYSampleCallBack {
        public final HBaseX5WebViewJsFragment fragment;

        public PlayerCallback(HBaseX5WebViewJsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // Fullscreen is left first, while the player is still attached and set up.
            if (this.fragment.videoPlayer.isIfCurrentIsFullscreen()) {
                this.fragment.videoPlayer.onBackFullscreen();
            }

            // All videos are released only when the manager's current tag equals this fragment's
            // tag, using the same fallback as playVideo.
            if (GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(this.fragment.playTag) ? "defultX5WapPlayTag" : this.fragment.playTag)) {
                GSYVideoManager.releaseAllVideos();
            }

            //如果父视图是一个ViewGroup
            if (this.fragment.videoPlayer.getParent() instanceof ViewGroup) {
                this.fragment.webView.removeView(this.fragment.videoPlayer);
            }
        }

        @Override
        public final void onPlayError(String url, Object... objects) {
            // Unlike completion, an error neither leaves fullscreen nor releases the manager; it
            // only detaches the player.
            super.onPlayError(url, objects);
            //如果父视图是一个ViewGroup
            if (this.fragment.videoPlayer.getParent() instanceof ViewGroup) {
                this.fragment.webView.removeView(this.fragment.videoPlayer);
            }
        }
    }

    /**
     * Sends both dialog buttons to sendConfirmParam, so confirm and cancel make the same call;
     * text input is ignored.
     */
    static class ConfirmDialogClickListener implements CommonDialog.OnDialogClickListener {
        public final HBaseX5WebViewJsFragment fragment;
        public final JsonConfirmInfo info;

        public ConfirmDialogClickListener(HBaseX5WebViewJsFragment fragment, JsonConfirmInfo jsonConfirmInfo) {
            this.fragment = fragment;
            this.info = jsonConfirmInfo;
        }

        @Override
        public final void onConfirmClick() {
            this.fragment.sendConfirmParam();
        }

        @Override
        public final void onCancelClick() {
            this.fragment.sendConfirmParam();
        }

        @Override
        public final void onContentInput(String content) {
        }
    }
}
