/*
 * Shows picked LocalMedia items as grid thumbnails, each with a delete control, plus a trailing
 * add tile that calls back onAddPicClick. getItemCount and getItemViewType together decide whether
 * the add tile exists and where it sits. onBindViewHolder then either wires the tile or draws a
 * media item. The adapter works on the list reference given to setList, so a delete here also
 * removes the item from the caller's list.
 */
package com.dravator.basic.core.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.DateUtils;
import com.dravator.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for picked media thumbnails. A trailing add tile is shown while fewer than maxSelectNum
 * items are picked and an add listener exists.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public final LayoutInflater mInflater;
    public final onAddPicClickListener mListener;
    /**
     * setList must not be given null, because getItemCount and getItemViewType call size() on this
     * list.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Upper bound on picked items; once mediaList reaches it, the add tile is dropped.
     */
    public int maxSelectNum = 9;
    public final BaseActivity activity;
    /**
     * Optional; when it is null, onBindViewHolder sets no click listener on item rows.
     */
    public OnItemClickListener onItemClickListener;


    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick3(int position, View v);
    }

    /**
     * Neither this setter nor setSelectMax notifies the adapter, so callers refresh it after
     * changing the list or the limit.
     */
    public void setList(List<LocalMedia> list) {
        this.mediaList = list;
    }

    public void setSelectMax(int selectMax) {
        this.maxSelectNum = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public GridImageAdapter(BaseActivity activity, onAddPicClickListener mListener) {
        this.activity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        // With 4 items and maxSelectNum 9 there are 5 positions, the last being the add tile. With 9
        // items there are 9 positions and no tile. A null listener never gets a tile.
        if (mediaList.size() < maxSelectNum && mListener != null) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile: the position equal to mediaList.size() when getItemCount added one
        // for it. Every other position is type 2.
        return (position == (mediaList.size() == 0 ? 0 : mediaList.size()) && getItemCount() != mediaList.size()) ?
                1 : 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item_grid_img layout; only onBindViewHolder makes the
        // add tile look different.
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.item_grid_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tile shows the add-photo drawable and hides the delete layout with INVISIBLE, so the
        // cell keeps its size. mListener is non-null here, because getItemCount adds a tile only
        // when a listener exists.
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
            holder.imageView.setOnClickListener(v -> mListener.onAddPicClick());
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // The position is read with getAdapterPosition at click time rather than taken from
            // the bound position, because earlier deletions shift rows without rebinding this one.
            holder.deleteLayout.setOnClickListener(v -> {
                // remove the picture of this item
                int index = holder.getAdapterPosition();
                // The check rejects NO_POSITION and any position no longer backed by the list.
                if (index != RecyclerView.NO_POSITION && index < mediaList.size()) {
                    mediaList.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds from index onward with a count equal to the new size. Example: with
                    // 5 items and the tile at 5, deleting index 1 leaves 4 items and rebinds
                    // positions 1 to 4, which includes the tile, now at 4.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });
            LocalMedia media = mediaList.get(position);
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
            long size = 0;
            if (media.isCompressed()) {
                File file = new File(media.getCompressPath());
                size = file.length();
                media.getCompressPath();
            }
            media.getPath();
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                media.getCutPath();
            }
            long duration = media.getDuration();
            // The duration label shows only when isPictureType returns 2 for the media's picture
            // type; audio forces it visible just below.
            holder.durationText.setVisibility(pictureType == 2 ?
                    View.VISIBLE : View.GONE);
            // Audio gets the audio drawable beside the duration and every other type gets the
            // video icon, both set through StringUtils.modifyTextViewDrawable.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = activity.getDrawable(R.drawable.picture_library_picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = activity.getDrawable(R.drawable.picture_library_video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }
            // The text is set from the duration even when the label is hidden.
            holder.durationText.setText(DateUtils.timeParse(duration));
            // Audio shows a fixed placeholder instead of a thumbnail; other media load the chosen
            // path rounded, with color_f6 passed for both placeholder arguments.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_library_audio_placeholder);
            } else {

                ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, holder.itemView.getContext(), holder.imageView, path, R.color.color_f6, R.color.color_f6);
            }

            // 整个条目点击事件
            if (onItemClickListener != null) {
                // The position is read at click time, so it stays correct after deletions shift
                // the rows.
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick3(holder.getAdapterPosition(), v));
            }


        }
    }

    /**
     * Looks up the thumbnail, delete layout and duration label once, when the view is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final LinearLayout deleteLayout;
        public final TextView durationText;


        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.fiv);
            deleteLayout = view.findViewById(R.id.ll_del);
            durationText = view.findViewById(R.id.tv_duration);
        }
    }
}
