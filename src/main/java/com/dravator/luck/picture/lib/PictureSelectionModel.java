/*
 * Collects the options of one media pick and then launches it. The package-private constructor,
 * reached through PictureSelector.openGallery or openCamera, replaces the shared
 * PictureSelectionConfig with a fresh default one. Every setter writes into that object and
 * returns this for chaining, and PictureSelectorActivity and PictureSelector.obtainMultipleResult
 * later read the same shared instance. Options must therefore be set on the most recently created
 * model before forResult, because creating another model hides the earlier settings from the
 * screens. forResult picks the Intent (the system camera or the in-app grid) and starts it from
 * the fragment or activity that created the selector.
 */
package com.dravator.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.config.PictureSelectionConfig;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Settings of one pick. forResult opens the in-app media grid (or the camera) for the asked kind; up to
 * maxSelectNum items may be picked.
 */
public final class PictureSelectionModel {

    /**
     * selector supplies the host that starts the pick and receives its result. config is the
     * shared instance made in the constructor, so writes to it reach the picker screens.
     */
    public final PictureSelector selector;
    public final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.mimeType = mimeType;
        config.camera = camera;
    }

    static String mimeTypeOf(int kind) {
        if (kind == PictureMimeType.ofVideo()) {
            return "video/*";
        }
        if (kind == PictureMimeType.ofAudio()) {
            return "audio/*";
        }
        return kind == PictureMimeType.ofImage() ? "image/*" : "*/*";
    }

    public PictureSelectionModel selectionMode(int mode) {
        config.selectionMode = mode;
        return this;
    }

    /**
     * The grid stops adding selections at max(1, num), so 0 or a negative value still allows one
     * item.
     */
    public PictureSelectionModel maxSelectNum(int num) {
        config.maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel minSelectNum(int num) {
        config.minSelectNum = num;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        config.suffixType = suffixType;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        config.imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        config.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        config.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        config.enablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        config.isCamera = enable;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        config.isGif = enable;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        config.zoomAnim = enable;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        config.previewEggs = enable;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        config.enableCrop = enable;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        config.freeStyleCropEnabled = enable;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        config.circleDimmedLayer = enable;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        config.showCropFrame = enable;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        config.showCropGrid = enable;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        config.hideBottomControls = hide;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        config.scaleEnabled = enable;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        config.rotateEnabled = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        config.isCompress = enable;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        config.synOrAsy = sync;
        return this;
    }

    /**
     * The value is in KB. PictureSelectorActivity copies an image unchanged when it is smaller
     * than kb * 1024 bytes: with 100, an 80,000-byte file is kept as is and a 150,000-byte one is
     * re-encoded.
     */
    public PictureSelectionModel minimumCompressSize(int kb) {
        config.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    /**
     * When enableCrop is on, these are passed to the crop screen as its maximum result size.
     */
    public PictureSelectionModel cropWH(int width, int height) {
        config.cropWidth = width;
        config.cropHeight = height;
        return this;
    }

    /**
     * When enableCrop is on, these are passed to the crop screen as its aspect ratio.
     */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        config.aspectRatioX = x;
        config.aspectRatioY = y;
        return this;
    }

    /**
     * The floats are truncated toward zero, so withAspectRatio(16.9f, 9.5f) stores 16 and 9.
     */
    public PictureSelectionModel withAspectRatio(float x, float y) {
        return withAspectRatio((int) x, (int) y);
    }

    public PictureSelectionModel enablePictureEditDoodle(boolean enable) {
        config.pictureEditDoodle = enable;
        return this;
    }

    public PictureSelectionModel enablePictureMosaic(boolean enable) {
        config.pictureMosaic = enable;
        return this;
    }

    public PictureSelectionModel enablePictureEditWaterMark(boolean enable) {
        config.pictureEditWaterMark = enable;
        return this;
    }

    public PictureSelectionModel enablePictureEditAddText(boolean enable) {
        config.pictureEditAddText = enable;
        return this;
    }

    public PictureSelectionModel enablePictureEditCrop(boolean enable) {
        config.pictureEditCrop = enable;
        return this;
    }

    public PictureSelectionModel enableImageEdit(boolean enable) {
        config.imageEdit = enable;
        return this;
    }

    public PictureSelectionModel showOriginalBtn(boolean show) {
        config.showOriginalBtn = show;
        return this;
    }

    public PictureSelectionModel useRation(float ration) {
        config.useRation = ration;
        return this;
    }

    /**
     * Only forResult's camera path reads this; 0 or less adds no duration limit to the capture
     * Intent.
     */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        config.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
        config.selectionMedias = medias;
        return this;
    }

    /**
     * requestCode comes back unchanged to the host's onActivityResult, where the host tells this
     * pick apart from its other requests.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (config.camera) {
            // Only the video kind records video; every other kind, including all and audio, opens
            // the still-image camera.
            intent = new Intent(config.mimeType == PictureMimeType.ofVideo()
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (config.recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordVideoSecond);
            }
        } else {
            // the in-app media grid; it answers with the picked content uris
            intent = new Intent(selector.activity != null ? selector.activity : selector.fragment.requireContext(), PictureSelectorActivity.class);
        }
        // When there is a fragment, it starts the pick so that its own onActivityResult receives
        // the answer; otherwise the activity does.
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
