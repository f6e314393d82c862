/*
 * Sends the results of question creation and attachment uploads to the question-input view,
 * choosing the callback by the logic class name in the tag. Every handled response is cast to
 * InputQuestionResponse. A static helper opens the image gallery for attaching pictures, and the
 * calling activity receives the pick in onActivityResult.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.CreateQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.InputQuestionUploadFileLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaVoiceLogic;
import com.dravator.basic.dao.logic.user.CreateQuestionFeeLogic;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.InputQuestionWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class InputQuestionPresenter extends BasePresenter<InputQuestionWrapper.View> implements InputQuestionWrapper.Presenter {

    public InputQuestionPresenter(Context context, InputQuestionWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String tag, BaseResponse response, Parcelable parcelable) {
        // The plain and the fee-based create-question requests both end in handleCreateQuestion,
        // so the view cannot tell from the callback which one ran.
        if (TextUtils.equals(tag, CreateQuestionLogic.class.getName())) {
            view.handleCreateQuestion((InputQuestionResponse) response);
        }else if (TextUtils.equals(tag, CreateQuestionFeeLogic.class.getName())) {
            view.handleCreateQuestion((InputQuestionResponse) response);
        } else if (TextUtils.equals(tag, InputQuestionUploadFileLogic.class.getName())) {
            // A file upload goes to handleUploadFile and a voice upload goes to handleRecord.
            view.handleUploadFile((InputQuestionResponse) response);
        } else if (TextUtils.equals(tag, UploadMediaVoiceLogic.class.getName())) {
            view.handleRecord((InputQuestionResponse) response);
        }
    }

    /**
     * Errors are passed straight through to the view.
     */
    @Override
    public final void handleError(boolean isError, String msg, int responseCode, String tag) {
        view.handleError(isError, msg, responseCode, tag);
    }

    /**
     * 选择图片
     *
     * @param activity       发起选择的页面
     * @param selectedImages 已选图片
     */
    public static void openImagePicker(Activity activity, List selectedImages) {
        // Opens the gallery with images only, in multi-select mode, allowing one to three images.
        // selectedImages is shown as already picked. The calling activity must handle
        // onActivityResult with request code 188, because that is where the picked images arrive.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMedia(selectedImages)// 传入已选图片
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }
}
