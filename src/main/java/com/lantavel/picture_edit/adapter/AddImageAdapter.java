/*
 * Shows a list of bitmaps in a RecyclerView and, when a row is tapped, places that bitmap on the
 * fragment's editing canvas as a new sticker. The public fields activity, images and fragment must
 * be set before the adapter is attached: activity inflates each row, images supplies both the row
 * count and each row's bitmap, and fragment provides the canvas. The click handler builds a
 * sticker view, adds it to the canvas, attaches it and then hands it to the canvas's image for
 * selection.
 */
package com.lantavel.picture_edit.adapter;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.fragment.PictureAddImageFragment;
import com.lantavel.picture_edit.view.IMGStickerImageView;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.AddImageViewHolder> {
    public PictureAddImageFragment fragment;
    public FragmentActivity activity;

    /**
     * Raw list whose elements are cast to Bitmap on bind and on click, so an element of any other
     * type throws ClassCastException there.
     */
    public ArrayList images;


    @Override
    public int getItemCount() {
        // images must be set before the adapter is attached, because a null list throws here.
        return images.size();
    }



    @Override
    public AddImageAdapter.AddImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_recycler_add_image, parent, false);
        AddImageAdapter.AddImageViewHolder vh = new AddImageAdapter.AddImageViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AddImageAdapter.AddImageViewHolder holder, final int position) {
        ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.iv_item_addimage);
        imageView.setImageBitmap((Bitmap) images.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is read when the tap happens, not when the row is bound, so a
                // fragment set or cleared later is honored; with null the tap does nothing.
                PictureAddImageFragment fragment=AddImageAdapter.this.fragment;
                if (fragment != null) {
                    // Uses the position captured when this row was bound.
                    Bitmap bitmap = (Bitmap) images.get(position);
                    IMGView imgView = fragment.imageCanvas;
                    // add the picked image as a sticker at the current scroll position
                    IMGStickerImageView stickerView = new IMGStickerImageView(imgView.getContext());
                    stickerView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    stickerView.setX(imgView.getScrollX());
                    stickerView.setY(imgView.getScrollY());
                    // The sticker is added as a child of the canvas before attachTo and selection
                    // run on it.
                    imgView.addView(stickerView, params);
                    stickerView.attachTo(imgView);
                    imgView.image.selectSticker(stickerView);
                }
            }
        });
    }

    public class AddImageViewHolder extends RecyclerView.ViewHolder {
        public AddImageViewHolder(View itemView) {
            super(itemView);

        }
    }

    public interface OnItemClickListener {
    }
}
