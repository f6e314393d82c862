/*
 * Lists filters with a preview of the source bitmap rendered through each, and applies the chosen
 * preview to the fragment's image on tap. Previews are made lazily in onBindViewHolder: the shared
 * gpuImage gets sourceBitmap and the row's filter, and the result goes into filteredCache under
 * the row position. Later binds and all clicks read from that cache. items, filteredCache,
 * gpuImage, sourceBitmap and activity must be set before the adapter is attached.
 */
package com.lantavel.picture_edit.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.fragment.PictureFilterFragment;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public PictureFilterFragment fragment;
    public FragmentActivity activity;

    public GPUImage gpuImage;
    public ArrayList<FilterEntity> items;
    /**
     * Keyed by adapter position, not by filter, so the cache has to be cleared whenever items or
     * sourceBitmap change, or rows show old previews.
     */
    public HashMap<Integer,Bitmap> filteredCache;
    public Bitmap sourceBitmap;



    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_recycler_filter, parent, false);
        FilterViewHolder vh = new FilterViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        ((TextView)holder.itemView.findViewById(R.id.tv_item_filter)).setText(items.get(position).name);
        ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.iv_item_filter);

        Bitmap filtered = null;
        // A miss costs one full filter pass, while a hit reuses the stored bitmap, so scrolling
        // back to a row does not render it again.
        if (filteredCache.get(position) == null) {

            // The image is set again on every miss because gpuImage is shared by all rows and
            // keeps whatever image and filter were set last.
            gpuImage.setImage(sourceBitmap);
            gpuImage.setFilter(items.get(position).filter);
            filtered = gpuImage.getBitmapWithFilterApplied();
            filteredCache.put(position, filtered);
        } else {
            filtered=filteredCache.get(position);
        }
        imageView.setImageBitmap(filtered);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureFilterFragment fragment=FilterAdapter.this.fragment;
                if (fragment != null) {
                    // The click reuses the cached preview instead of filtering again; if the cache
                    // no longer holds this position, the tap is ignored.
                    Bitmap bmp = filteredCache.get(position);
                    if(bmp!=null){
                        // Storing the bitmap and showing it together keeps the fragment's result
                        // in step with what is displayed.
                        fragment.filteredBitmap = bmp;
                        fragment.imageView.setImageBitmap(bmp);
                    }
                }
            }
        });
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);

        }
    }

    public interface OnItemClickListener {
    }
}
