/*
 * Screen for sending feedback text with up to three optional images. The user picks a category,
 * types text while a counter updates, and adds pictures through the gallery picker, whose result
 * returns in onActivityResult and replaces selectList, a list the grid adapter also holds. Tapping
 * confirm checks for text, drops rapid repeat taps, hides the keyboard, builds FeedBackParams from
 * type, text and resolved image paths, and hands it to the presenter while a loading dialog shows.
 * The presenter answers through handleFeedback, which closes the screen with RESULT_OK, or
 * handleError, which only dismisses the dialog so the user can retry.
 */
package com.dravator.basic.me.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.user.FeedBackLogic;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.presenter.user.FeedBackPresent;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.user.FeedBackWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so it can be opened by path string.
 */
@Route(path = "/me/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackPresent> implements FeedBackWrapper.View {

    private GridImageAdapter adapter;

    /**
     * Caps both the picker selection and the grid's slots at three; minImgCount only sets the
     * picker's minimum, and submitFeedBack sends with no images at all if none were picked.
     */
    private static final int maxSelectNum = 3;
    private static final int minImgCount = 1;
    /**
     * Kept so the response callbacks can dismiss it, and so submitFeedBack can skip creating
     * another while one is still showing.
     */
    private Dialog mDialog;
    private TextView tv_confirm, feedbackLength, tvComplaint, tvFormalism;
    private EditText et_feedback;
    private TextView tvFeedback;
    private RecyclerView recyclerView;
    // 用户选择的媒体数据集合
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Sent as the request type; it starts at 1 so the default category needs no tap, and
     * tvFeedback and tvFormalism both set 1 while only tvComplaint sets 2.
     */
    private int feedbackType = 1;//1 说说   2  投诉
    /**
     * Theme color read once in initData, used for the selected category label and for the confirm
     * text once something is typed.
     */
    private int appColor;

    /**
     * The grid adapter calls this when its add slot is tapped, opening the picker seeded with the
     * current selection.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            selectPictures();
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        // Views must be bound first, because every later step here reads these fields.
        bindView(rootView);
        ARouter.getInstance().inject(FeedBackActivity.this);

        // tvFormalism shows only for this site variant; its click listener is attached in bindView
        // either way.
        if (SiteUtil.isSiteVariant40()){
            tvFormalism.setVisibility(View.VISIBLE);
        }
        appColor = AppThemeInstance.getInstance().getAppThemeColor();
        tvFeedback.setTextColor(appColor);
        // Confirm starts grey because the box is empty; the watcher below switches it to appColor
        // once text exists, but the color only signals readiness and onClick does the real
        // emptiness check.
        tv_confirm.setTextColor(activity.getColor(R.color.color_99));

        // A presenter is created here only when none is set yet, so one already assigned through
        // setPresenter is kept.
        if (presenter == null) {
            presenter = new FeedBackPresent(this, this);
        }
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tv_confirm.setTextColor(appColor);
                } else {
                    tv_confirm.setTextColor(getColor(R.color.color_99));
                }
                // Shows typed length over 300, e.g. 42 characters gives "42/300"; the 300 is only
                // displayed here and nothing in this class enforces it.
                feedbackLength.setText(String.format("%d/%d", s.length(), 300));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRecycleView();
    }

    private void bindView(View view) {
        tv_confirm = view.findViewById(R.id.tv_confirm);
        et_feedback = view.findViewById(R.id.et_feedback);
        feedbackLength = view.findViewById(R.id.tv_feedback_length);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvFeedback = view.findViewById(R.id.tv_feedback);
        tvComplaint = view.findViewById(R.id.tv_complaint);
        tvFormalism = view.findViewById(R.id.tv_formalism);
        View ibBack = view.findViewById(R.id.ib_back);
        // Every clickable view is routed to the single onClick, which branches on the view id.
        tv_confirm.setOnClickListener(v -> onClick(v));
        ibBack.setOnClickListener(v -> onClick(v));
        tvFeedback.setOnClickListener(v -> onClick(v));
        tvComplaint.setOnClickListener(v -> onClick(v));
        tvFormalism.setOnClickListener(v -> onClick(v));
    }


    private void initRecycleView() {

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the same list object as selectList, so it shows that list until
        // onActivityResult assigns a new one and hands it over too.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.maxSelectNum = maxSelectNum;
        adapter.mediaList = selectList;
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick3(int position, View v) {
                showPicPreview(position, v);
            }
        };
    }


    private void showPicPreview(int position, View v) {
        // Guards against a stale position, e.g. index 3 after the list dropped to two items.
        if (!selectList.isEmpty() && position < selectList.size()) {
            LocalMedia media = selectList.get(position);
            // Chooses the previewer by media kind: images open a gallery over the whole list
            // starting at that position, video and audio play by path, and any other value does
            // nothing.
            switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).externalPicturePreview(position, selectList);

                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }


    private void selectPictures() {
        // Only images can be picked, up to maxSelectNum, and the current selection is passed in so
        // those items arrive already checked.
        openPictureSelector(PictureMimeType.ofImage(), maxSelectNum, selectList);
    }


    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            // The keyboard is hidden from whichever view holds focus; with no focused view there
            // is no window token and nothing is done.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    private void onClick(View view) {
        int id = view.getId();
        // Order on confirm: empty text shows a hint and stops, a rapid repeat tap on the same id
        // is dropped, then the keyboard is hidden before the request starts.
        if (R.id.tv_confirm == id) {
            if (TextUtils.isEmpty(et_feedback.getText().toString())) {
                HToast.show(getResources().getString(R.string.feedback));
                return;
            } else if (DoubleClickUtils.isDoubleClick(id)) {
                return;
            }
            hideKeyboard();
            submitFeedBack();
        } else if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tv_feedback) {
            // Each category tap sets feedbackType and restyles the three labels so only the tapped
            // one looks selected.
            feedbackType = 1;
            selectType(tvFeedback);
            unSelectType(tvComplaint);
            unSelectType(tvFormalism);
            tvComplaint.setTextColor(getColor(R.color.black));
        } else if (id == R.id.tv_complaint) {
            feedbackType = 2;
            selectType(tvComplaint);
            unSelectType(tvFeedback);
            unSelectType(tvFormalism);
        }else if (id == R.id.tv_formalism){
            feedbackType = 1;
            selectType(tvFormalism);
            unSelectType(tvFeedback);
            unSelectType(tvComplaint);
        }
    }

    /**
     * 打开相机或相册 ,相册视所传入的mimeType值而定
     */
    private void openPictureSelector(int mimeType, int maxNum, List<LocalMedia> lm) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(mimeType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(minImgCount)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(lm)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)// 最小压缩尺寸
                .recordVideoSecond(60)//视频录制秒数
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Selected style is theme color, bold and a rounded white background; unSelectType resets all
     * three.
     */
    private void selectType(TextView view) {
        view.setTextColor(appColor);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setBackground(getDrawable(R.drawable.radius4_white_bg));
    }

    private void unSelectType(TextView view) {
        view.setBackground(null);
        view.setTypeface(Typeface.DEFAULT);
        view.setTextColor(getColor(R.color.black));
    }

    private void submitFeedBack() {
        FeedBackParams params = new FeedBackParams();
        params.setType(feedbackType);
        ArrayList<String> imgPath = new ArrayList<>();
        // Each picked item gives one path: the compressed file when compression ran, otherwise the
        // original path, with content URIs first resolved to a file path.
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                imgPath.add(media.getCompressPath());
            } else {
                String path = media.getPath();
                if (PictureMimeType.isContent(path)) {
                    path = PictureFileUtils.getPath(this, Uri.parse(path));
                }
                imgPath.add(path);
            }
        }
        // Files are attached only when there are images, so a text-only feedback sends no file
        // list.
        if (!imgPath.isEmpty()) {
            params.setFiles(imgPath);
        }
        params.setContent(et_feedback.getText().toString());
        // The request goes out before the dialog appears; the check keeps a second dialog from
        // stacking if one is still visible.
        presenter.sendRequest(params, FeedBackLogic.class);
        if (mDialog==null || !mDialog.isShowing()){
            // If the dialog is cancelled, the empty listener leaves the request running and its
            // result still arrives in handleFeedback or handleError.
            mDialog = LoadingDialog.show(FeedBackActivity.this, "正在提交...", true, new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
    }

    @Override
    public void setPresenter(FeedBackWrapper.Presenter presenter) {
        // Stores the presenter cast to the concrete type whose sendRequest submitFeedBack uses.
        this.presenter = (FeedBackPresent) presenter;
    }


    @Override
    public void handleFeedback(CommonResponse commonResponse) {
        // On success the dialog is closed and RESULT_OK is set before finishing, so a caller
        // waiting for a result can tell it worked.
        HToast.show(getResources().getString(R.string.opinion_successful));
        if (mDialog != null) {
            mDialog.dismiss();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleError(boolean isCommonError, String tag, int code, String msg) {
        // On failure the screen stays open with text and images intact so the user can submit
        // again; the server's code and message are not shown.
        HToast.show(getResources().getString(R.string.opinion_failure));
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker result replaces selectList instead of being appended, which keeps
                    // earlier picks because the picker was seeded with them.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        for (LocalMedia media : selectList) {
                            // The adapter is given the new list and refreshed when an item in the
                            // result is an image.
                            if (media.getMimeType() == PictureMimeType.ofImage()) {
                                adapter.mediaList = selectList;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /** The entry points of FeedBackCallbackListener. */
    public static void onAddPicClick(FeedBackActivity activity) {
        // Static wrappers let outside callers reach the private picker and preview methods by
        // passing the activity explicitly.
        activity.selectPictures();
    }

    public static void onImageItemClick(FeedBackActivity activity, int position, View v) {
        activity.showPicPreview(position, v);
    }
}
