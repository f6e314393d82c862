package com.dravator.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.luck.picture.lib.config.PictureSelectionConfig;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.model.LocalMediaLoader;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app media grid: pick up to maxSelectNum items; the result is the picked content uris, as the system picker gives them,
 * and, when the pick asks for a crop, the first image's cropped copy.
 */
public class PictureSelectorActivity extends AppCompatActivity {
    static final String EXTRA_CUT_PATH = "cutPath";
    private static final int REQUEST_CROP = 69;

    public final List<LocalMedia> images = new ArrayList<>();
    public final List<LocalMedia> selected = new ArrayList<>();
    public boolean original;
    public RecyclerView recyclerView;
    private String cutPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new MediaAdapter());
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
        new LocalMediaLoader(this, PictureSelectionConfig.getInstance().mimeType).loadAllMedia(list -> onMediaLoaded(this, list));
    }

    /** The original-size switch turns off when tapped while on. */
    public static void onRadioButtonClick(PictureSelectorActivity activity, RadioButton button, RadioGroup group, View view) {
        activity.original = !activity.original;
        if (!activity.original) {
            group.clearCheck();
        }
        button.setChecked(activity.original);
    }

    public static void onMediaLoaded(PictureSelectorActivity activity, List list) {
        activity.images.clear();
        for (Object media : list) {
            activity.images.add((LocalMedia) media);
        }
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    void finishWithSelection() {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        if (config.enableCrop && cutPath == null && !selected.isEmpty()) {
            Uri output = Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + ".jpg"));
            startActivityForResult(UCrop.of(Uri.parse(selected.get(0).getPath()), output)
                    .withAspectRatio(config.aspectRatioX, config.aspectRatioY)
                    .withMaxResultSize(config.cropWidth, config.cropHeight).getIntent(this), REQUEST_CROP);
            return;
        }
        if (!selected.isEmpty()) {
            Intent data = new Intent();
            ClipData clip = ClipData.newRawUri("media", Uri.parse(selected.get(0).getPath()));
            for (int i = 1; i < selected.size(); i++) {
                clip.addItem(new ClipData.Item(Uri.parse(selected.get(i).getPath())));
            }
            data.setClipData(clip);
            if (cutPath != null) {
                data.putExtra(EXTRA_CUT_PATH, cutPath);
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            cutPath = ((Uri) data.getParcelableExtra("extra_output_uri")).getPath();
            finishWithSelection();
        }
    }

    class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
            image.setAlpha(selected.contains(media) ? 0.5f : 1f);
            image.setOnClickListener(v -> {
                if (selected.contains(media)) {
                    selected.remove(media);
                } else if (selected.size() < Math.max(1, PictureSelectionConfig.getInstance().maxSelectNum)) {
                    selected.add(media);
                }
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
