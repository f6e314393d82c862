/*
 * Holds every option of a media pick in public fields, with one process-wide instance that the
 * picker screens and PictureSelector.obtainMultipleResult read through getInstance.
 * getCleanInstance replaces that instance with a default one at the start of each pick. The class
 * can also be written to a Parcel and rebuilt from one, but a rebuilt copy is a separate object
 * and does not replace the shared instance.
 */
package com.dravator.luck.picture.lib.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of the current media pick, shared by the selector screens.
 */
public final class PictureSelectionConfig implements Parcelable {

    /**
     * Starts as a default object and is only ever replaced by a new one, so getInstance never
     * returns null, even before any pick.
     */
    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int mimeType;
    public boolean camera;
    /**
     * Defaults a fresh pick starts with: up to 9 items and a span of 4. Fields without an
     * initializer start at 0, false or null.
     */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int recordVideoSecond;
    public int minimumCompressSize;
    public int overrideWidth;
    public int overrideHeight;
    public int cropWidth;
    public int cropHeight;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean previewImage;
    public boolean previewVideo;
    public boolean enablePreviewAudio;
    public boolean isCamera;
    public boolean isGif;
    public boolean zoomAnim;
    public boolean previewEggs;
    public boolean enableCrop;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public boolean hideBottomControls;
    public boolean scaleEnabled;
    public boolean rotateEnabled;
    public boolean isCompress;
    public boolean synOrAsy;
    public boolean pictureEditDoodle;
    public boolean pictureMosaic;
    public boolean pictureEditWaterMark;
    public boolean pictureEditAddText;
    public boolean pictureEditCrop;
    public boolean imageEdit;
    public boolean showOriginalBtn;
    public float useRation;
    public String suffixType;
    /**
     * Starts as an empty list so that readers need no null check before any call to
     * selectionMedia; that setter can still store null here.
     */
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /** Starts a new pick with default settings. */
    public static PictureSelectionConfig getCleanInstance() {
        // A new object rather than a reset of the old one: a PictureSelectionModel created earlier
        // keeps writing to the previous object, which no reader sees any more.
        instance = new PictureSelectionConfig();
        return instance;
    }

    public PictureSelectionConfig() {
    }

    protected PictureSelectionConfig(Parcel in) {
        // The read order must match writeToParcel: the int array, then the boolean array, the
        // float, the media list and the string.
        int[] ints = in.createIntArray();
        boolean[] flags = in.createBooleanArray();
        // Indexes follow the array order in writeToParcel; camera is flags[0] because it is
        // written first. Adding a field means putting it at the same index on both sides.
        mimeType = ints[0];
        selectionMode = ints[1];
        maxSelectNum = ints[2];
        minSelectNum = ints[3];
        imageSpanCount = ints[4];
        recordVideoSecond = ints[5];
        minimumCompressSize = ints[6];
        overrideWidth = ints[7];
        overrideHeight = ints[8];
        cropWidth = ints[9];
        cropHeight = ints[10];
        aspectRatioX = ints[11];
        aspectRatioY = ints[12];
        camera = flags[0];
        previewImage = flags[1];
        previewVideo = flags[2];
        enablePreviewAudio = flags[3];
        isCamera = flags[4];
        isGif = flags[5];
        zoomAnim = flags[6];
        previewEggs = flags[7];
        enableCrop = flags[8];
        freeStyleCropEnabled = flags[9];
        circleDimmedLayer = flags[10];
        showCropFrame = flags[11];
        showCropGrid = flags[12];
        hideBottomControls = flags[13];
        scaleEnabled = flags[14];
        rotateEnabled = flags[15];
        isCompress = flags[16];
        synOrAsy = flags[17];
        pictureEditDoodle = flags[18];
        pictureMosaic = flags[19];
        pictureEditWaterMark = flags[20];
        pictureEditAddText = flags[21];
        pictureEditCrop = flags[22];
        imageEdit = flags[23];
        showOriginalBtn = flags[24];
        useRation = in.readFloat();
        selectionMedias = in.createTypedArrayList(LocalMedia.CREATOR);
        suffixType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 13 ints in a fixed order, which the constructor reads back as ints[0] to
        // ints[12].
        dest.writeIntArray(new int[]{mimeType, selectionMode, maxSelectNum, minSelectNum, imageSpanCount,
                recordVideoSecond, minimumCompressSize, overrideWidth, overrideHeight, cropWidth, cropHeight,
                aspectRatioX, aspectRatioY});
        // Writes 25 flags, which the constructor reads back as flags[0] to flags[24].
        dest.writeBooleanArray(new boolean[]{camera, previewImage, previewVideo, enablePreviewAudio, isCamera,
                isGif, zoomAnim, previewEggs, enableCrop, freeStyleCropEnabled, circleDimmedLayer, showCropFrame,
                showCropGrid, hideBottomControls, scaleEnabled, rotateEnabled, isCompress, synOrAsy, pictureEditDoodle,
                pictureMosaic, pictureEditWaterMark, pictureEditAddText, pictureEditCrop, imageEdit, showOriginalBtn});
        dest.writeFloat(useRation);
        dest.writeTypedList(selectionMedias);
        dest.writeString(suffixType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel in) {
            return new PictureSelectionConfig(in);
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };
}
