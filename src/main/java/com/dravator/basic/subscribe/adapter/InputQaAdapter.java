/*
 * Shows one row per LocalMedia in the caller's list. A row whose path is non-empty shows that
 * image with a close button, preferring the compressed path when there is one. A row with an empty
 * path shows the add-photo icon and hides the close button. Each bind attaches new
 * QaItemClickListener instances that carry the row's position.
 */
package com.dravator.basic.subscribe.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class InputQaAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Public and not set by the constructor; callers assign it directly.
     */
    public OnItemClickListener onItemClickListener;
    public final LayoutInflater inflater;
    /**
     * Stored by reference rather than copied, so the item count follows the caller's list.
     */
    public final List<LocalMedia> items;

    public static class MainHolder extends RecyclerView.ViewHolder {
        public final ImageView closeView;
        public final ImageView imageView;

        public MainHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.img);
            this.closeView = (ImageView) view.findViewById(R.id.iv_close);
        }
    }

    public interface OnItemClickListener {
        void itemClick(View view, int position);

        void itemClose(View view, int position);
    }

    public InputQaAdapter(Activity activity, List<LocalMedia> list) {
        this.items = list;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainHolder mainHolder = (MainHolder) viewHolder;
        LocalMedia localMedia = this.items.get(position);
        // Visibility is set in both branches so that a recycled holder never keeps the previous
        // row's close button.
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            mainHolder.closeView.setVisibility(View.VISIBLE);
        } else {
            mainHolder.closeView.setVisibility(View.GONE);
        }
        // New listeners are built on every bind with this bind's position; tag 0 marks the close
        // view and 1 marks the image.
        mainHolder.closeView.setOnClickListener(new QaItemClickListener(this, mainHolder, position, 0));
        mainHolder.imageView.setOnClickListener(new QaItemClickListener(this, mainHolder, position, 1));
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            // Example: a path with compressed path "c.jpg" loads "c.jpg"; with an empty compressed
            // path, the original path is loaded.
            ImageLoaderUtils.loadRoundedImage(0, this.activity, mainHolder.imageView, !TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getCompressPath() : localMedia.getPath());
            return;
        }
        // An empty path marks the add slot.
        mainHolder.imageView.setImageResource(R.drawable.ic_common_add_photo);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MainHolder(this.inflater.inflate(R.layout.item_img, viewGroup, false));
    }
}
