/*
 * Collects a title, a media account and a video file, then publishes them as a post through a
 * chain of requests. handleClick1 checks the title and mediaId, shows the loading dialog and asks
 * for the storage config. handleOSSConfigResult uploads the file, and VideoUploadListener moves to
 * the main thread on success. createPaiPai and handleCreatALPaipai each start the next request,
 * and handlePublishPaiPai closes the page. handleError ends the chain at any step by dismissing
 * the dialog and showing a message. Account and video changes come back through onActivityResult
 * under request codes 189 and 188.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.AlertDialog;
import com.dravator.basic.common.widget.DialogActions;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic;
import com.dravator.basic.dao.model.params.alrecord.CreatPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.oss.OssManager;
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * 发布拍拍: the picked video ("videoPath") with a title, published as a media account ("mediaId", "mediaName"; the
 * user may pick another). Publishing asks the server for the storage's keys and the video's address, uploads the
 * video there, creates the post with that address (CreatALPaipaiLogic) and publishes it (PublishPaiPaiLogic); the
 * page then closes with RESULT_OK.
 */
@Route(path = "/subscribe/ShortVideoCommitActivity")
public class ShortVideoCommitActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {
    /**
     * Comes from the intent and is replaced by a gallery or camera pick. It is parsed as a Uri at
     * upload.
     */
    public String videoPath;
    public String mediaId;
    /**
     * Null until the title dialog is confirmed, and publish refuses while it is empty.
     */
    public String title;
    public TextView titleView;
    public TextView mediaView;

    @Override
    public int getContentView() {
        return R.layout.activity_short_video_commit;
    }

    @Override
    public void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        mediaId = getIntent().getStringExtra("mediaId");
        ((TextView) rootView.findViewById(R.id.title_tv)).setText(R.string.short_video_commit_title);
        titleView = rootView.findViewById(R.id.tv_commit_title);
        mediaView = rootView.findViewById(R.id.tv_commit_media);
        // The account name shows only when the intent brought an account; otherwise the view keeps
        // its layout text.
        if (!TextUtils.isEmpty(mediaId)) {
            mediaView.setText(getIntent().getStringExtra("mediaName"));
        }
        // Each listener gets the view's index in ids. The order back, publish, play, title,
        // account, gallery, camera matches handleClick0 to handleClick6, so reordering the array
        // changes which handler a view runs.
        int[] ids = {R.id.left_btn, R.id.right_btn, R.id.tv_commit_play, R.id.tv_commit_title, R.id.tv_commit_media,
                R.id.tv_commit_gallery, R.id.tv_commit_record};
        for (int i = 0; i < ids.length; i++) {
            rootView.findViewById(ids[i]).setOnClickListener(new ShortVideoCommitClickListener(this, i));
        }
        presenter = new PublishPaipaiPresenter(this, this);
    }

    /** Back. */
    public static void handleClick0(ShortVideoCommitActivity activity, View v) {
        activity.finish();
    }

    /** Publish: a title and an account are needed; the video goes up first. */
    public static void handleClick1(ShortVideoCommitActivity activity, View v) {
        // The title is checked before the account, so a missing title is reported first when both
        // are missing.
        if (TextUtils.isEmpty(activity.title)) {
            HToast.showResId(R.string.short_video_commit_no_title);
            return;
        }
        if (TextUtils.isEmpty(activity.mediaId)) {
            HToast.showResId(R.string.short_video_commit_no_media);
            return;
        }
        // The dialog stays up through every request, until handlePublishPaiPai or handleError
        // dismisses it.
        LoadingDialog.showDialog(activity, activity.getString(R.string.publishing));
        activity.presenter.request(new CommonParams(), OSSConfigLogic.class);
    }

    /** Plays the picked video. */
    public static void handleClick2(ShortVideoCommitActivity activity, View v) {
        PictureSelector.create(activity).externalPictureVideo(activity.videoPath);
    }

    /** The title, typed in the input dialog. */
    public static void handleClick3(ShortVideoCommitActivity activity, View v) {
        AlertDialog alert = new AlertDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_alert_input, null);
        // Four fifths of the display width; for example, 1080 px gives 864 px.
        view.setMinimumWidth(alert.display.getWidth() * 4 / 5);
        alert.titleText = view.findViewById(R.id.txt_title);
        alert.inputEdit = view.findViewById(R.id.edit_input);
        alert.confirmButton = view.findViewById(R.id.btn_pos);
        alert.cancelButton = view.findViewById(R.id.btn_neg);
        alert.divider = view.findViewById(R.id.img_line);
        alert.dialog = new Dialog(activity);
        alert.dialog.setContentView(view);
        alert.hasCustomTitle = true;
        alert.titleText.setText(R.string.short_video_commit_title_hint);
        // Reopens with the current title. On the first open the title is null and the field starts
        // empty.
        alert.inputEdit.setText(activity.title);
        alert.setConfirmListener(new ConfirmCallback(activity));
        alert.setCancelListener(new DialogActions.CancelAction());
        alert.showDialog();
    }

    /** Another account to publish as (选择发布身份). */
    public static void handleClick4(ShortVideoCommitActivity activity, View v) {
        // onActivityResult reads the 189 result's mediaId and name.
        activity.startActivityForResult(new Intent(activity, MediaChooseActivity.class), 189);
    }

    /** Another video from the gallery. */
    public static void handleClick5(ShortVideoCommitActivity activity, View v) {
        // Gallery and camera share code 188 and are handled the same way.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).forResult(188);
    }

    /** Another video, recorded now. */
    public static void handleClick6(ShortVideoCommitActivity activity, View v) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo()).forResult(188);
    }

    public static void onDialogConfirm(ShortVideoCommitActivity activity, View v, String input) {
        activity.title = input;
        // An empty confirm clears the title, so publish asks for it again, and the view shows the
        // hint.
        activity.titleView.setText(TextUtils.isEmpty(input) ? activity.getString(R.string.short_video_commit_title_hint) : input);
        // Reuses the cancel path to hide the keyboard.
        onDialogCancel(v);
    }

    /** The dialog closes: the keyboard goes with it. */
    public static void onDialogCancel(View v) {
        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the current account and video.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 189) {
            mediaId = data.getStringExtra("mediaId");
            mediaView.setText(data.getStringExtra("name"));
        } else if (requestCode == 188) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            // An empty selection keeps the old path; only the first picked item is used.
            if (!picked.isEmpty()) {
                videoPath = picked.get(0).getPath();
            }
        }
    }

    /** The storage's keys and the address the video gets: the video goes up under that address's name. */
    @Override
    public void handleOSSConfigResult(OSSConfigBean result) {
        // Without an address, the server's msg goes in the last argument, which handleError shows.
        if (result.getFileUrl() == null || result.getFileUrl().isEmpty()) {
            handleError(true, null, 0, result.msg);
            return;
        }
        String url = (String) result.getFileUrl().get(0);
        // Resolves the videoPath Uri to a file path for the uploader.
        String file = PictureFileUtils.getPath(this, Uri.parse(videoPath));
        OssManager.getInstance().ossConfig = result;
        // The object name is the address's last path segment: "x/y/clip.mp4" gives "clip.mp4". The
        // config is stored on the shared manager before the upload call.
        OssManager.getInstance().upload(this, url.substring(url.lastIndexOf('/') + 1), file, new VideoUploadListener(this, result));
    }

    /** The uploaded video's post is created as the chosen account. */
    public void createPaiPai(String playUrl) {
        CreatPaipaiParams params = new CreatPaipaiParams();
        params.setTitle(title);
        params.setMediaId(mediaId);
        params.setPlayUrl(playUrl);
        // Uses the title and mediaId as they are now, which handleClick1 checked unless they
        // changed since.
        presenter.request(params, CreatALPaipaiLogic.class);
    }

    @Override
    public void handleCreatALPaipai(CreatPaipaiResponse response) {
        PublishPaipaiParams params = new PublishPaipaiParams();
        // The created post's id is all the publish request carries.
        params.setId(response.getId());
        presenter.request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        // The dialog is dismissed before the page closes. RESULT_OK tells the opener that the post
        // was published.
        LoadingDialog.dismiss();
        HToast.showResId(R.string.short_video_commit_done);
        setResult(RESULT_OK);
        finish();
    }

    // The page uploads through the storage; the presenter's other uploads are not asked for here.
    @Override
    public void handleMediaConfigResult(MediaUploadResponse mediaConfigResponse) {
    }

    @Override
    public void handleUploadShot(CommonResponse2 response) {
    }

    @Override
    public void handleMediaUploadFile(InputFileResponse response) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        LoadingDialog.dismiss();
        // The fourth argument is shown when it is not empty, and the generic failure text
        // otherwise; errorMessage is not shown.
        HToast.show(TextUtils.isEmpty(apiVersion) ? getString(R.string.short_video_commit_failed) : apiVersion);
    }

    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {
        this.presenter = (PublishPaipaiPresenter) presenter;
    }

    /** The video's upload: once it is up, the post is created (on the main thread) with the address the server gave. */
    public static final class VideoUploadListener implements OnUploadListener {
        public final ShortVideoCommitActivity activity;
        public final OSSConfigBean config;

        public VideoUploadListener(ShortVideoCommitActivity activity, OSSConfigBean config) {
            this.activity = activity;
            this.config = config;
        }

        // The publishing dialog shows from the tap on; it shows no progress.
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            activity.runOnUiThread(() -> activity.handleError(true, null, 0, null));
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }

        @Override
        public void onSuccess(String result) {
            // runOnUiThread moves the next step to the main thread, whatever thread the uploader
            // reports from. The runnable gets this listener and the config.
            activity.runOnUiThread(new ShortVideoPublishRunnable(this, config));
        }
    }
}
