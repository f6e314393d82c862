/*
 * Handles results for a media information form: icon upload, verification code sending, area list
 * loading and registration checking. onSuccess routes each by comparing the logic name with one
 * logic class, and each branch hands a typed result to its own view method. Picking one image uses
 * either SAFUtils or the PictureSelector gallery, depending on a configuration switch.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.SAFUtils;
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * description ：发布自媒体信息时候获取省份列表和发送短信验证码
 * <p>
 */

public class CollectMediaInfoPresenter extends BasePresenter<CollectMediaInfoWrapper.View> implements CollectMediaInfoWrapper.Presenter {

    public CollectMediaInfoPresenter(Context context, CollectMediaInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // Only the icon URL is taken from an upload result, while the other branches pass the
        // whole response, and a logic name matching none of them is ignored.
        if (TextUtils.equals(logicName, UploadMediaIconUrlLogic.class.getName())) {
            UploadMediaIconUrlResponse uploadResponse = (UploadMediaIconUrlResponse) response;
            view.handleUploadMediaIcon(uploadResponse.getMediaIconUrl());
        } else if (TextUtils.equals(logicName, MediaSendAuthCodeLogic.class.getName())) {
            CommonResponse commonResponse = (CommonResponse) response;
            view.handleSendAuthCode(commonResponse);
        } else if (TextUtils.equals(logicName, GetAreaLogic.class.getName())) {
            view.handleGetArea((AreaListBean) response);
        } else if (TextUtils.equals(logicName, MediaCheckRegisterLogic.class.getName())) {
            view.handleCheckRegister((CheckRegisterResponse) response);
        }
    }

    public void requestAreaList() {
        // No parameters are sent, and the area list arrives in the GetAreaLogic branch of
        // onSuccess as an AreaListBean.
        sendEmptyRequest(GetAreaLogic.class);
    }

    public void openPictureSelector(Activity activity, int reqCode){
        // When the switch is on, files are chosen with SAFUtils and the gallery below is never
        // opened.
        if (ConfigUtils.isChooseLocalFileUseSAF()) {
            // The activity is cast to FragmentActivity, so a plain Activity here throws
            // ClassCastException. The callback forwards the chosen uri with reqCode, so the view
            // can tell which request it answers, and it returns null because the callback must
            // return a value.
            SAFUtils.selectFiles((FragmentActivity) activity, uri -> {
                view.handleOpenPictureSelector(uri, reqCode);
                return null;
            });
            return;
        }
        // The gallery shows images only, requires exactly one selection and offers the camera. It
        // delivers its result to the activity under reqCode rather than through the view.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .cropWH(320, 180)
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .compress(true)
                .synOrAsy(true)
                .glideOverride(320, 180)
                .isGif(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .previewEggs(true)// 在点击预览的时候，预览图勾选框是否出现在右侧
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)
                .forResult(reqCode);
    }


    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
