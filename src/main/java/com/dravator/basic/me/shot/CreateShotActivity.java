/*
 * Runs a form screen where the user enters a title, details, an optional phone number and a
 * location, attaches up to nine images or one video, and submits them as one report. initData
 * binds the views, styles the title bar and calls initView, which sets up the text watchers and
 * the image grid. Picker results arrive in onActivityResult and fill selectedMedia or videoPath.
 * onSubmitClick validates the input and calls submitShot, which builds ShotSubmitParams and sends
 * it through the presenter while a loading dialog shows. The presenter reports back through
 * handleUploadShot or handleError, and both close that dialog.
 */
package com.dravator.basic.me.shot;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.permission.PermissionLists;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.shot.UploadShotLogic;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.presenter.shot.UploadShotPresenter;
import com.dravator.basic.dao.wrapper.shot.UploadShotWrapper;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements UploadShotWrapper.View, so the presenter created or injected here calls
 * handleUploadShot or handleError once the request ends.
 */
public class CreateShotActivity extends BaseActivity<UploadShotPresenter> implements UploadShotWrapper.View {

    public ImageButton leftButton;
    public EditText titleEdit;
    public EditText contentEdit;
    public EditText phoneEdit;
    public TextView lengthText;
    public TextView locationText;
    public TextView rightTv;
    public RecyclerView recyclerView;
    public ImageView videoThumb;
    public RelativeLayout videoLayout;
    public GridImageAdapter imageAdapter;
    /**
     * The adapter, the picker's preselection and submitShot all read this list. onActivityResult
     * replaces it with a new list object on each successful pick, so a reference held elsewhere
     * can go stale; the image branch hands the new list back to the adapter.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Set from the first picked item when a video is chosen, and cleared by the delete button.
     * When it is non-empty, submitShot uploads only this file and ignores the image list.
     */
    public String videoPath;
    /**
     * Created by submitShot and dismissed by handleUploadShot, handleError and onDestroy.
     */
    public Dialog loadingDialog;
    public View clearPhoneButton;
    public View clearTitleButton;
    public View rightTvButton;
    public View locationButton;
    public View deleteVideoButton;
    public View playVideoButton;
    public View imgButton;
    public View videoButton;
    public View leftBtnView;

    public static final int DEFAULT_CODE = 0;


    @Override
    public int getContentView() {
        return R.layout.activity_create_shot;
    }

    @Override
    public void initData() {
        // Must run first, because initView and every listener dereference the fields it assigns.
        bindViews(rootView);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageResource(R.drawable.icon_close_black);
        // dip2px turns density-independent units into pixels, so the close icon gets 13dp of
        // padding on the left and 20dp on the other three sides on any screen.
        int padding = ScreenUtils.dip2px(context, 20);
        leftButton.setPadding(ScreenUtils.dip2px(context, 13), padding, padding, padding);
        rightTv.setVisibility(View.VISIBLE);
        // Starts in the same grey that updateSubmitState uses when the title or content is empty.
        rightTv.setTextColor(context.getColor(R.color.color_99));
        // TextView.setTextSize(float) takes scaled pixels, so this is 18sp.
        rightTv.setTextSize(18);
        rightTv.setText("提交");
        initView();
    }

    /**
     * Looks up each view in the inflated layout and routes its clicks to a handler method. Some
     * ids are looked up twice, once for a typed field and once for a View field, and both fields
     * point to the same view.
     */
    public void bindViews(View rootView) {
        leftButton = rootView.findViewById(R.id.left_btn);
        titleEdit = rootView.findViewById(R.id.et_title);
        ImageView clearTitleImage = rootView.findViewById(R.id.clear_title);
        contentEdit = rootView.findViewById(R.id.et_content);
        lengthText = rootView.findViewById(R.id.tv_length);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        phoneEdit = rootView.findViewById(R.id.et_phone);
        ImageView clearPhoneImage = rootView.findViewById(R.id.clear_phone);
        locationText = rootView.findViewById(R.id.tv_location);
        rightTv = rootView.findViewById(R.id.right_tv);
        videoLayout = rootView.findViewById(R.id.rl_video_layout);
        videoThumb = rootView.findViewById(R.id.iv_video);

        clearPhoneButton = rootView.findViewById(R.id.clear_phone);
        clearTitleButton = rootView.findViewById(R.id.clear_title);
        rightTvButton = rootView.findViewById(R.id.right_tv);
        locationButton = rootView.findViewById(R.id.tv_location);
        deleteVideoButton = rootView.findViewById(R.id.iv_del_video);
        playVideoButton = rootView.findViewById(R.id.iv_play_video);
        imgButton = rootView.findViewById(R.id.btn_img);
        videoButton = rootView.findViewById(R.id.btn_video);
        leftBtnView = rootView.findViewById(R.id.left_btn);
        clearPhoneButton.setOnClickListener(v -> onClearPhone(v));
        clearTitleButton.setOnClickListener(v -> onClearTitle(v));
        rightTvButton.setOnClickListener(v -> onSubmitClick(v));
        locationButton.setOnClickListener(v -> onLocationClick(v));
        deleteVideoButton.setOnClickListener(v -> onDeleteVideoClick(v));
        playVideoButton.setOnClickListener(v -> onPlayVideoClick(v));
        imgButton.setOnClickListener(v -> onImageSelect(v));
        videoButton.setOnClickListener(v -> onVideoSelect(v));
        leftBtnView.setOnClickListener(v -> onLeftClick(v));
    }

    public void initView() {
        int REQUEST_CODE_ACCESS_COARSE_LOCATION = 0x11;
        Context context = this.context;
        // Requests coarse location only when it is not granted yet. The request is asynchronous,
        // and setup goes on whatever the user answers.
        if (!PermissionLists.getAccessCoarseLocationPermission().isGrantedPermission(context)) {
            ActivityCompat.requestPermissions(CreateShotActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_ACCESS_COARSE_LOCATION);
        }
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the submit colour after every edit to the title.
                updateSubmitState(CreateShotActivity.this);
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState(CreateShotActivity.this);
                // Shows the current length against 2000; for example, 37 characters display as
                // "37/2000". Nothing here cuts input at that figure.
                lengthText.setText(String.format("%d/%d", s.length(), 2000));
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, null);
        // Shares the same list instance, so the grid shows whatever selectedMedia holds until that
        // field is reassigned.
        imageAdapter.setList(selectedMedia);
        // Nine matches the maximum that onImageSelect passes to the picker.
        imageAdapter.setSelectMax(9);
        recyclerView.setAdapter(imageAdapter);
        // Stays hidden until an image result arrives in onActivityResult.
        recyclerView.setVisibility(View.GONE);
        imageAdapter.setOnItemClickListener(new CallbackDispatcher(8, this));
    }


    /**
     * Only changes the text colour, which is active when both the trimmed title and the trimmed
     * content are non-empty; a title of "  " trims to empty and keeps it grey. The button stays
     * clickable, and onSubmitClick repeats these checks with toasts.
     */
    public static void updateSubmitState(CreateShotActivity activity) {
        String title = activity.titleEdit.getText().toString().trim();
        String content = activity.contentEdit.getText().toString().trim();
        boolean enable = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content);
        if (enable) {
            activity.rightTv.setTextColor(activity.activity.getColor(R.color.color_tit_22_dd));
        } else {
            activity.rightTv.setTextColor(activity.getResources().getColor(R.color.color_99));
        }
    }

    /**
     * Opens the PictureSelector gallery for the given media type and count, with the current
     * selection preselected. The result returns to onActivityResult under request code 188, so
     * both places must keep that value. With compress(true), images can come back with a
     * compressed path, which submitShot prefers.
     */
    public void openPicker(int mediaType, int maxCount, List<LocalMedia> initialMedia) {
        PictureSelector.create(this)
                .openGallery(mediaType)
                .maxSelectNum(maxCount)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(initialMedia)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(188);
    }

    /**
     * Closes the screen without submitting or keeping any input.
     */
    public void onLeftClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    public void onClearPhone(View v) {
        phoneEdit.setText("");
    }

    public void onClearTitle(View v) {
        titleEdit.setText("");
    }

    /**
     * Checks the title first, then the details, and stops at the first empty one with a toast. It
     * then hides the keyboard and checks each attached video's size before submitting.
     */
    public void onSubmitClick(View v) {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            HToast.show("标题未填写，请补充！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            HToast.show("详细说明未填写，请补充！");
            return;
        }
        // The keyboard is hidden through the focused view's window token; when nothing has focus,
        // there is no token and this step is skipped.
        View current = getCurrentFocus();
        if (current != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }
        if (selectedMedia.size() == 0) {
            submitShot();
        } else {
            for (int i = 0; i < selectedMedia.size(); i++) {
                File file = new File(selectedMedia.get(i).getPath());
                // A path that does not exist as a file skips the size check here and is still
                // passed on to submitShot.
                if (file.exists() && file.isFile()) {
                    // 获取视频大小
                    if (PictureMimeType.isVideo(selectedMedia.get(i).getPictureType())) {
                        long fileSize = file.length();
                        // The limit is 1024*1024*50 = 52,428,800 bytes; a 60 MB video hits the
                        // toast, and nothing is submitted.
                        if (fileSize > 1024 * 1024 * 50) {
                            HToast.show("视频文件已超过50M,请重新选择");
                            return;
                        }
                    }
                }
            }
            submitShot();
        }
    }

    public void onLocationClick(View v) {
        DoubleClickUtils.isDoubleClick();
    }

    /**
     * Registered on the delete button. Clearing both videoPath and selectedMedia means a later
     * submit sends no files.
     */
    public void onDeleteVideoClick(View v) {
        if (v.getId() == R.id.iv_del_video) {
            videoLayout.setVisibility(View.GONE);
            videoPath = null;
            selectedMedia.clear();
        } else if (v.getId() == R.id.iv_play_video) {
            PictureSelector.create(this).externalPictureVideo(videoPath);
        }
    }

    /**
     * Registered on the play button, so the view's id is iv_play_video, and it opens videoPath in
     * PictureSelector's external player.
     */
    public void onPlayVideoClick(View v) {
        if (v.getId() == R.id.iv_del_video) {
            videoLayout.setVisibility(View.GONE);
            videoPath = null;
            selectedMedia.clear();
        } else if (v.getId() == R.id.iv_play_video) {
            PictureSelector.create(this).externalPictureVideo(videoPath);
        }
    }

    public void onImageSelect(View v) {
        openPicker(PictureMimeType.ofImage(), 9, selectedMedia);
    }

    public void onVideoSelect(View v) {
        openPicker(PictureMimeType.ofVideo(), 1, selectedMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the whole selection with the picker's result rather than appending
                    // to it.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (!selectedMedia.isEmpty()) {
                        //图片、视频、音频选择结果回调
                        for (LocalMedia media : selectedMedia) {
                            if (media.getMimeType() == PictureMimeType.ofImage()) {
                                recyclerView.setVisibility(View.VISIBLE);
                                imageAdapter.setList(selectedMedia);
                                imageAdapter.notifyDataSetChanged();
                            } else if (media.getMimeType() == PictureMimeType.ofVideo()) {
                                videoLayout.setVisibility(View.VISIBLE);
                                videoPath = selectedMedia.get(0).getPath();
                                // Loads the video path into the thumbnail view.
                                ImageLoaderUtils.loadImage(2, this, videoThumb, videoPath);
                            }
                        }

                    }
                    break;
                // Request code 18 returns a "Location" string extra, which goes into locationText;
                // submitShot sends that text as the address.
                case 18:
                    if (locationText != null) {
                        locationText.setText(data.getStringExtra("Location"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so the dialog is not left attached to a destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 16 && grantResults.length >= 1) {
            int first = grantResults[0];
            int second = grantResults[1];
            int third = grantResults[2];
        }
    }

    @Override
    public void setPresenter(UploadShotWrapper.Presenter presenter) {
        // The cast means any Presenter other than an UploadShotPresenter fails here with a
        // ClassCastException.
        this.presenter = (UploadShotPresenter) presenter;
    }

    /**
     * Shows the message and closes the dialog, but keeps the screen and its input so the user can
     * submit again.
     */
    @Override
    public void handleError(boolean isCatch, String what, int type, String msg) {
        HToast.show(msg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleUploadShot(CommonResponse result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only status 200 counts as success: the screen toasts, returns RESULT_OK to its caller
        // and closes. Any other status just closes the dialog.
        if (result.status == 200) {
            HToast.show(getResources().getString(R.string.submit_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    public void submitShot() {
        ShotSubmitParams uploadFileParams = new ShotSubmitParams();
        ArrayList<String> param = new ArrayList<>();
        String path;
        if (!TextUtils.isEmpty(videoPath)) {
            if (param.size() <= 0) {
                if (PictureMimeType.isContent(videoPath)) {
                    // Also overwrites videoPath with the resolved file path.
                    videoPath = PictureFileUtils.getPath(CreateShotActivity.this, Uri.parse(videoPath));
                    param.add(videoPath);
                } else {
                    param.add(videoPath);
                }
                uploadFileParams.setFiles(param);
            }
        } else {
            //多图
            for (LocalMedia media : selectedMedia) {
                // Uses the compressed copy when the picker made one, and the original path
                // otherwise.
                if (media.isCompressed()) {
                    param.add(media.getCompressPath());
                } else {
                    path = media.getPath();
                    if (PictureMimeType.isContent(path)) {
                        path = PictureFileUtils.getPath(CreateShotActivity.this, Uri.parse(path));
                        param.add(path);
                    } else {
                        param.add(path);
                    }
                }
            }
            // Files are set only when there is at least one path, so a report without media leaves
            // them unset.
            if (param.size() > 0) {
                uploadFileParams.setFiles(param);
            }
        }
        // Phone and address are added only when non-empty. The title and content go untrimmed,
        // even though validation trimmed them.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
            uploadFileParams.setPhone(phoneEdit.getText().toString());
        }
        uploadFileParams.setTitle(titleEdit.getText().toString());
        uploadFileParams.setContent(contentEdit.getText().toString());

        if (!TextUtils.isEmpty(locationText.getText().toString())) {
            uploadFileParams.setAddress(locationText.getText().toString());
        }

        // Created here when setPresenter was never called. attach runs before sendRequest on every
        // submit.
        if (presenter == null) {
            presenter = new UploadShotPresenter(this, this);
        }
        presenter.attach();
        presenter.sendRequest(uploadFileParams, UploadShotLogic.class);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // Shown after the request is sent, and closed by handleUploadShot, handleError or
        // onDestroy.
        loadingDialog = LoadingDialog.showDialog(CreateShotActivity.this, "正在提交...", true, dialog -> { });
    }
}
