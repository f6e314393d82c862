/*
 * Drives the picture strip of the live report form: up to three picked media tiles followed by an
 * add tile that asks the host to pick more. Callers fill the public mediaList with LocalMedia
 * entries. Each media tile has a delete button that removes its entry in place, and taps on tiles
 * go to onItemClickListener when one is set. Each picture is loaded from its cut, compressed or
 * original path, depending on how it was processed.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.LiveReportActivity;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter {
    /**
     * Cap on media tiles; once the list reaches it, no slot is added for the add tile.
     */
    public final int maxCount = 3;
    public final LayoutInflater inflater;
    public final onAddPicClickListener addPicListener;
    public List mediaList = new ArrayList<>();
    /**
     * Set once from the running SDK level (29 and above), and used to choose between a Uri and a
     * plain path when loading an unprocessed picture.
     */
    public final boolean isAndroidQ;

    public ReportImageAdapter(LiveReportActivity liveReportActivity, onAddPicClickListener onAddPicClickListener) {
        this.inflater = LayoutInflater.from(liveReportActivity);
        this.addPicListener = onAddPicClickListener;
        isAndroidQ = android.os.Build.VERSION.SDK_INT >= 29;
    }

    /**
     * Adds one slot for the add tile while fewer than maxCount items are held: 2 items give 3
     * slots, and 3 items give exactly 3.
     */
    @Override
    public final int getItemCount() {
        if (mediaList.size() < maxCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    /**
     * Type 1 is the add tile, which sits right after the last media item at index size; type 2 is
     * a media tile. With 3 items the count has no slot at index 3, so no add tile is shown.
     */
    @Override
    public final int getItemViewType(int position) {
        int size = mediaList.size();
        if (position == (size == 0 ? 0 : size)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder oHolder, int position) {
        ReportImageAdapter.ViewHolder holder = (ReportImageAdapter.ViewHolder) oHolder;
        if (getItemViewType(position) == 1) {
            holder.photoView.setImageResource(R.drawable.ic_common_add_photo);
            holder.photoView.setOnClickListener(v -> addPicListener.onAddPicClick());
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v -> {
                // The position is read at click time instead of being captured at bind time,
                // because earlier removals shift later tiles without rebinding their listeners;
                // the bounds check ignores taps on a tile that is detached or already gone.
                int index = holder.getAbsoluteAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mediaList.size() > index) {
                    mediaList.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the tiles from the removed index onward so they show the entries
                    // that shifted into their places.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });
            LocalMedia media = (LocalMedia) mediaList.get(position);
            // A null entry, or one without an original path, leaves the tile with only its delete
            // button set up.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();

            }
            if (media.isCut()) {
                // 裁剪图
                String cutPath = media.getCutPath();
            }
            if (media.isCompressed()) {
                // 压缩图
                String compressPath = media.getCompressPath();
                // 自己测试压缩后的图片大小
                File file = new File(media.getCompressPath());
                long fileSize = file.length();
            }
            int index = PictureMimeType.ofAudio();
            if (mimeType == index) {
                // 音频
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            }
            // Audio entries get a fixed drawable instead of a loaded thumbnail.
            if (mimeType == PictureMimeType.ofAudio()) {
                // 音频
                holder.photoView.setImageResource(R.drawable.live_view_num);
            } else {
                Context context = holder.itemView.getContext();
                // On SDK 29 and above an unprocessed picture's path is parsed into a Uri, while
                // cut or compressed outputs are passed as plain path strings; Cr_99 is given for
                // both placeholder arguments.
                Object object = isAndroidQ && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path;
                ImageLoaderUtils.loadRoundedImageWithPlaceholders(2, context, holder.photoView, object, R.color.Cr_99, R.color.Cr_99);
            }
            // The tap listener is attached only if onItemClickListener was set before this bind,
            // so setting it later affects only tiles bound afterwards.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Optional; the host assigns it and each bind reads it.
     */
    public OnItemClickListener onItemClickListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_report_img, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final ImageView deleteView;
        public final TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Implemented by the host and invoked when the add tile is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
