/*
 * Shows a list of LocalMedia items full screen, one swipeable page per item, starting at a given
 * index. onCreate reads the list and the index from the launching Intent, which
 * PictureSelector.externalPicturePreview fills, and hands the list to SimpleFragmentAdapter. The
 * adapter builds each page as a plain view: a zoomable PhotoView loaded by Glide, plus a centered
 * play button for video items. A tap on the picture closes the screen through the activity's back
 * handling, and the play button opens the file in another app.
 */
package com.dravator.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of picked media, one page each; a tap closes it, a video's play button opens a player.
 */
public class PicturePreviewActivity extends AppCompatActivity {
    /**
     * Intent extra keys: the sender puts an ArrayList of LocalMedia under the first and an int
     * page index under the second.
     */
    public static final String EXTRA_PREVIEW_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        List<LocalMedia> list = getIntent().getParcelableArrayListExtra(EXTRA_PREVIEW_LIST);
        // A missing list becomes an empty one, so getCount returns 0 instead of failing; a missing
        // position defaults to page 0.
        pager.setAdapter(new SimpleFragmentAdapter(this, list == null ? new ArrayList<>() : list));
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }

    /**
     * Each page object is the page view itself, which is why isViewFromObject compares by identity
     * and destroyItem removes the object directly.
     */
    public static class SimpleFragmentAdapter extends PagerAdapter {
        public final PicturePreviewActivity activity;
        public final List<LocalMedia> images;

        public SimpleFragmentAdapter(PicturePreviewActivity activity, List<LocalMedia> images) {
            this.activity = activity;
            this.images = images;
        }

        /** A video page's play button hands the file to a player. */
        public static void onPreviewClick(SimpleFragmentAdapter adapter, LocalMedia media, String path, View view) {
            // A chooser asks the user which player to use on every play, and the flag passes read
            // access for the uri to the chosen app.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.activity.startActivity(Intent.createChooser(intent, null));
        }

        /**
         * Both tap handlers close the preview the same way the back key does.
         */
        public static void handleViewClick(SimpleFragmentAdapter adapter, View view) {
            adapter.activity.onBackPressed();
        }

        public static void onPhotoTap(SimpleFragmentAdapter adapter, PhotoView view, float x, float y) {
            adapter.activity.onBackPressed();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LocalMedia media = images.get(position);
            // The compressed copy, when present, is shown instead of the original: an item whose
            // compressPath was set by the picker's compression step displays that cache file.
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            FrameLayout page = new FrameLayout(container.getContext());
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setOnViewTapListener((v, x, y) -> onPhotoTap(this, (PhotoView) v, x, y));
            Glide.with(photoView).load(path).into(photoView);
            page.addView(photoView);
            // Only items whose picture type begins with "video" get the play button; images and
            // audio show just the PhotoView.
            if (PictureMimeType.isVideo(media.getPictureType())) {
                TextView play = new TextView(container.getContext());
                play.setText("播放");
                play.setOnClickListener(v -> onPreviewClick(this, media, path, v));
                page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            }
            // The page must be added to the container here, and destroyItem later removes this
            // same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
