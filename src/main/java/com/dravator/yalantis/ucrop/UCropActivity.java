/*
 * Shows the input image in a layout built in code and writes the chosen part to the output file.
 * onCreate first fills editConfig from the intent, then builds an image area above a button bar
 * and loads the input URI into cropImageView, which also keeps the path the editor needs. The done
 * button calls crop(): it takes the shown bitmap, cuts a centred region at the requested ratio,
 * shrinks it to the size limit, writes a JPEG and returns the URI. Only a successful result from
 * the editor is passed back through onActivityResult.
 */
package com.dravator.yalantis.ucrop;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.dravator.basic.subscribe.fragment.ViewActionClickListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crop screen: shows the input image; its done action cuts the middle at the asked ratio and size into the output
 * file ("extra_output_uri"); its edit action hands the image to the picture editor (request 388), whose edited result
 * it returns to its caller.
 */
public class UCropActivity extends AppCompatActivity {

    /**
     * UCrop's constructor stores the source under this key, and onCreate reads it back.
     */
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";

    public FrameLayout cropView;
    public CropImageView cropImageView;
    /**
     * Read once in onCreate before the layout is built; until then every field holds its Java
     * default.
     */
    public final EditConfig editConfig = new EditConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        editConfig.read(intent);
        cropView = new FrameLayout(this);
        cropImageView = new CropImageView(this);
        cropView.addView(cropImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 gives the image area all the height the button bar leaves.
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        Button edit = new Button(this);
        edit.setText("编辑");
        edit.setOnClickListener(new ViewActionClickListener(10, this));
        bar.addView(edit);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> crop());
        bar.addView(done);
        root.addView(bar);
        setContentView(root);
        Uri input = intent.getParcelableExtra(EXTRA_INPUT_URI);
        // With no input the view stays empty, and a later done tap cancels because there is no
        // BitmapDrawable.
        if (input != null) {
            cropImageView.setImageInput(input);
        }
    }

    void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Only a BitmapDrawable yields pixels here; any other drawable, or none, counts as no
        // image.
        Bitmap source = cropImageView.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) cropImageView.getDrawable()).getBitmap() : null;
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f);
        float ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f);
        // The extras default to 0, so a crop without a ratio keeps the full width and height.
        if (ratioX > 0 && ratioY > 0) {
            // Compares width/height with ratioX/ratioY by cross-multiplying, so nothing is
            // divided. For 4000x3000 at 1:1, 4000 > 3000, so the width becomes 3000. For 1000x2000
            // at 16:9, 9000 < 32000, so the height becomes round(562.5) = 563.
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        // Centres the cut: 4000x3000 cut to 3000x3000 starts at x = 500, y = 0. The integer
        // division drops the half pixel when the difference is odd.
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
        // The smaller factor makes both sides fit. A 3000x3000 cut with a 1080x1920 limit gives
        // min(0.36, 0.64) = 0.36, so the result is 1080x1080. A cut already inside the limit is
        // left at its size.
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min(maxX / (float) width, maxY / (float) height);
            cut = Bitmap.createScaledBitmap(cut, Math.round(width * scale), Math.round(height * scale), true);
        }
        // The output URI is used as a file path. An IOException cancels, and the caller gets no
        // URI.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The caller reads the result URI under "extra_output_uri", not under
        // UCrop.EXTRA_OUTPUT_URI.
        setResult(RESULT_OK, new Intent().putExtra("extra_output_uri", output));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's intent is returned unchanged as this screen's result. A canceled editor
        // leaves the crop screen open.
        if (requestCode == 388 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** The image being cropped; remembers where it came from. */
    public static class CropImageView extends AppCompatImageView {
        /**
         * Null until setImageInput runs; getImageInputPath returns it for the editor.
         */
        private String imageInputPath;

        public CropImageView(Context context) {
            super(context);
        }

        public void setImageInput(Uri input) {
            // the editor loads a content uri as such (a gallery pick), else the file's path
            imageInputPath = ContentResolver.SCHEME_CONTENT.equals(input.getScheme()) ? input.toString() : input.getPath();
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

        /**
         * A missing extra reads as false, except freeStyleCropEnabled, which defaults to true, and
         * useRation, which defaults to 0. UCrop.getIntent supplies DOODLE, MOSAIC, WATERMARK,
         * ADDTEXT, CROP and USE_RATION. The other keys arrive only through a caller's Options
         * bundle.
         */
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
