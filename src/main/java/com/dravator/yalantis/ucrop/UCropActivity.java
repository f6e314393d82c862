package com.dravator.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Crop screen: shows the input image and, through its edit action, hands it to the picture editor
 * (request 388), whose edited result it returns to its caller.
 */
public class UCropActivity extends AppCompatActivity {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";

    public FrameLayout cropView;
    public CropImageView cropImageView;
    public final EditConfig editConfig = new EditConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        editConfig.read(intent);
        cropView = new FrameLayout(this);
        cropImageView = new CropImageView(this);
        cropView.addView(cropImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(cropView);
        Uri input = intent.getParcelableExtra(EXTRA_INPUT_URI);
        if (input != null) {
            cropImageView.setImageInput(input);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 388 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** The image being cropped; remembers where it came from. */
    public static class CropImageView extends AppCompatImageView {
        private String imageInputPath;

        public CropImageView(Context context) {
            super(context);
        }

        public void setImageInput(Uri input) {
            imageInputPath = input.getPath();
            setImageURI(input);
        }

        public String getImageInputPath() {
            return imageInputPath;
        }
    }

    /** Which editor tools the caller allows (the picture editor's extras). */
    public static class EditConfig {
        public boolean usePictureAdjust;
        public boolean usePictureWaterMark;
        public boolean usePictureAddText;
        public boolean usePictureMosaic;
        public boolean usePictureCrop;
        public boolean usePictureFilter;
        public boolean usePictureDoodle;
        public boolean freeStyleCropEnabled;
        public float useRation;

        void read(Intent intent) {
            usePictureAdjust = intent.getBooleanExtra("PICTURE_EDIT_ADJUST", false);
            usePictureWaterMark = intent.getBooleanExtra("PICTURE_EDIT_WATERMARK", false);
            usePictureAddText = intent.getBooleanExtra("PICTURE_EDIT_ADDTEXT", false);
            usePictureMosaic = intent.getBooleanExtra("PICTURE_EDIT_MOSAIC", false);
            usePictureCrop = intent.getBooleanExtra("PICTURE_EDIT_CROP", false);
            usePictureFilter = intent.getBooleanExtra("PICTURE_EDIT_FILTER", false);
            usePictureDoodle = intent.getBooleanExtra("PICTURE_EDIT_DOODLE", false);
            freeStyleCropEnabled = intent.getBooleanExtra("freeStyleCropEnabled", true);
            useRation = intent.getFloatExtra("USE_RATION", 0f);
        }
    }
}
