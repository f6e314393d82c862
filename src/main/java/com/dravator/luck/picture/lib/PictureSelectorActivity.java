/*
 * Runs the in-app pick in one of two modes, chosen by the shared config's camera flag. In camera
 * mode it starts the device camera at once, writing into a new cache file, and makes the taken
 * photo the only selection. Otherwise it builds a four-column grid that LocalMediaLoader fills
 * through onMediaLoaded, lets taps toggle items in selected, and calls finishWithSelection when
 * the done button is pressed. That method may first detour through the crop screen and come back
 * through onActivityResult. It then packs the selected uris, durations, crop path and compressed
 * copies into the result Intent that PictureSelector.obtainMultipleResult reads.
 */
package com.dravator.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.config.PictureSelectionConfig;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.model.LocalMediaLoader;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app media grid: pick up to maxSelectNum items; the result is the picked content uris, as the system picker gives them,
 * and, when the pick asks for them, the first image's cropped copy and the images' compressed copies. A camera pick
 * (openCamera) takes one picture through the device's camera instead, into a file of the app's cache.
 */
public class PictureSelectorActivity extends AppCompatActivity {
    /**
     * Result extra keys shared with PictureSelector.obtainMultipleResult; both sides must use
     * these same constants.
     */
    static final String EXTRA_CUT_PATH = "cutPath";
    static final String EXTRA_COMPRESS_PATHS = "compressPaths";
    static final String EXTRA_DURATIONS = "durations";
    /**
     * onActivityResult uses these request codes to tell the crop answer from the camera answer.
     */
    private static final int REQUEST_CROP = 69;
    private static final int REQUEST_CAMERA = 909;

    /**
     * images holds everything shown in the grid. selected holds the picked items in tap order,
     * which sets the order of the result uris and decides which item is cropped.
     */
    public final List<LocalMedia> images = new ArrayList<>();
    public final List<LocalMedia> selected = new ArrayList<>();
    /**
     * The original switch sets this flag; when it is true, compress copies images byte for byte
     * instead of re-encoding them.
     */
    public boolean original;
    public RecyclerView recyclerView;
    /**
     * Stays null until the crop screen returns successfully; finishWithSelection uses it to tell
     * whether cropping is still due.
     */
    private String cutPath;
    /**
     * Kept so that onActivityResult can turn the camera's file into a selection after the camera
     * returns.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PictureSelectionConfig.getInstance().camera) {
            // The file is named by the current time in milliseconds and placed in the app's disk
            // cache, then exposed through the FileProvider authority packageName +
            // ".fileProvider"; the write grant lets the camera app fill it.
            File photo = new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
            // Camera mode returns before any grid view exists and starts no loader, so
            // recyclerView is never needed on this path.
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new MediaAdapter());
        // A height of 0 with weight 1 lets the grid take all the height left over by the switch
        // and the done button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        RadioGroup group = new RadioGroup(this);
        RadioButton originalButton = new RadioButton(this);
        originalButton.setText("原图");
        originalButton.setOnClickListener(v -> onRadioButtonClick(this, originalButton, group, v));
        group.addView(originalButton);
        root.addView(group);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithSelection());
        root.addView(done);
        setContentView(root);
        // Loading starts after the views exist because the callback notifies the grid's adapter.
        new LocalMediaLoader(this, PictureSelectionConfig.getInstance().mimeType).loadAllMedia(list -> onMediaLoaded(this, list));
    }

    /** The original-size switch turns off when tapped while on. */
    public static void onRadioButtonClick(PictureSelectorActivity activity, RadioButton button, RadioGroup group, View view) {
        // Each tap flips the flag, and compress reads it when the pick finishes.
        activity.original = !activity.original;
        if (!activity.original) {
            group.clearCheck();
        }
        button.setChecked(activity.original);
    }

    public static void onMediaLoaded(PictureSelectorActivity activity, List list) {
        // The loaded list replaces any earlier content instead of adding to it, and each element
        // is cast to LocalMedia.
        activity.images.clear();
        for (Object media : list) {
            activity.images.add((LocalMedia) media);
        }
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    void finishWithSelection() {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Crop runs first: when crop is on, no crop is done yet and something is picked, the first
        // selected item goes to the crop screen. onActivityResult then calls back in with cutPath
        // set, so the second pass skips this step.
        if (config.enableCrop && cutPath == null && !selected.isEmpty()) {
            Uri output = Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + ".jpg"));
            startActivityForResult(UCrop.of(Uri.parse(selected.get(0).getPath()), output)
                    .withAspectRatio(config.aspectRatioX, config.aspectRatioY)
                    .withMaxResultSize(config.cropWidth, config.cropHeight).getIntent(this), REQUEST_CROP);
            return;
        }
        // With nothing selected, no result is set, so the caller receives the platform's default
        // canceled result with no data.
        if (!selected.isEmpty()) {
            Intent data = new Intent();
            // The first uri seeds the ClipData and the rest are appended, keeping the tap order
            // that the durations and compressed arrays also follow.
            ClipData clip = ClipData.newRawUri("media", Uri.parse(selected.get(0).getPath()));
            for (int i = 1; i < selected.size(); i++) {
                clip.addItem(new ClipData.Item(Uri.parse(selected.get(i).getPath())));
            }
            data.setClipData(clip);
            long[] durations = new long[selected.size()];
            for (int i = 0; i < durations.length; i++) {
                durations[i] = selected.get(i).getDuration();
            }
            data.putExtra(EXTRA_DURATIONS, durations);
            if (cutPath != null) {
                data.putExtra(EXTRA_CUT_PATH, cutPath);
            }
            if (config.isCompress) {
                ArrayList<String> compressed = new ArrayList<>();
                for (LocalMedia media : selected) {
                    // Videos get null so the list keeps one entry per selected item and stays
                    // aligned with the uris.
                    compressed.add(PictureMimeType.isVideo(media.getPictureType()) ? null : compress(media, config.minimumCompressSize));
                }
                data.putStringArrayListExtra(EXTRA_COMPRESS_PATHS, compressed);
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** The picked image as a file in the cache: re-encoded as JPEG, or copied as it is when under minimumKb KB or the original is
     * asked for; null if unreadable. */
    private String compress(LocalMedia media, int minimumKb) {
        // The whole file is read into memory first so its size can be checked before choosing how
        // to write it.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(media.getPath()))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // With minimumKb 100 the threshold is 102,400 bytes, so a 60,000-byte image is copied
            // as is and a 300,000-byte one is re-encoded. With minimumKb 0, every image is
            // re-encoded unless original is on.
            boolean asIs = original || bytes.size() < minimumKb * 1024;
            String type = media.getPictureType();
            File file = new File(PictureFileUtils.getDiskCacheDir(this), System.nanoTime()
                    + (asIs && type != null && type.startsWith("image/") ? "." + type.substring(6) : ".jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                if (asIs) {
                    bytes.writeTo(out);
                } else {
                    // Re-encodes as JPEG at quality 80. If the bytes cannot be decoded,
                    // decodeByteArray gives null and the resulting exception falls into the catch
                    // below.
                    BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()).compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop stores the cropped file's path and runs finishing again, which now
        // skips the crop step.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            cutPath = ((Uri) data.getParcelableExtra("extra_output_uri")).getPath();
            finishWithSelection();
        } else if (requestCode == REQUEST_CROP && PictureSelectionConfig.getInstance().camera) {
            finish();
        } else if (requestCode == REQUEST_CAMERA) {
            // A taken photo becomes the only selection, with a fixed JPEG type. A canceled capture
            // leaves selected empty, so finishWithSelection closes without a result.
            if (resultCode == RESULT_OK) {
                LocalMedia photo = new LocalMedia();
                photo.setPath(cameraUri.toString());
                photo.setPictureType("image/jpeg");
                selected.add(photo);
            }
            finishWithSelection();
        }
    }

    class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each cell is a square a quarter of the screen width, for example 270 pixels on a
            // 1080-pixel-wide screen, matching the four grid columns.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocalMedia media = images.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(media.getPath()).into(image);
            // Selected items are drawn at half opacity.
            image.setAlpha(selected.contains(media) ? 0.5f : 1f);
            image.setOnClickListener(v -> {
                if (selected.contains(media)) {
                    selected.remove(media);
                } else if (selected.size() < Math.max(1, PictureSelectionConfig.getInstance().maxSelectNum)) {
                    selected.add(media);
                }
                // Rebinds only the tapped cell so that its opacity shows the new state.
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
