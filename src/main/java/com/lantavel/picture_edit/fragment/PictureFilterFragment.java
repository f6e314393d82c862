/*
 * Lets the user pick a colour filter for the image and hands the result to the editing activity.
 * onCreateView decodes the image from the argument URI and shows it. It then builds a
 * FilterAdapter over four GPUImage filters paired with names from a string array, giving the
 * adapter this fragment, the source bitmap and an empty preview cache. Save and cancel both hide
 * the fragment. Save hands filteredBitmap to activity.pushBitmap and clears it, while cancel only
 * shows the activity's bars again.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.FilterAdapter;
import com.lantavel.picture_edit.adapter.FilterEntity;
import com.lantavel.picture_edit.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/**
 * Filter screen: a strip of filtered previews of the image; a tapped preview becomes the
 * filteredBitmap that save hands to the activity. The activity keeps this fragment and shows it
 * again with a new sourceBitmap.
 */
public class PictureFilterFragment extends Fragment implements View.OnClickListener {
    /**
     * Not assigned here; the owner must set it before a save or cancel click, since both use it.
     */
    public PictureEditActivity activity;
    public ImageView imageView;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    /**
     * Null when the URI argument is missing or cannot be decoded; the adapter then gets null as
     * well.
     */
    public Bitmap sourceBitmap;
    /**
     * Null until a preview is picked. Save passes on whatever it holds, possibly null.
     */
    public Bitmap filteredBitmap;
    public FilterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_filter, container, false);
        imageView = view.findViewById(R.id.iv_pic);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.filter_name);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The fragment needs an arguments Bundle, because getArguments() is dereferenced directly.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (uri != null) {
            sourceBitmap = BitmapUtils.loadBitmap(getContext(), uri);
            imageView.setImageBitmap(sourceBitmap);
        }
        // Names are matched to filters by index, so the array needs at least four entries.
        String[] names = getResources().getStringArray(R.array.picture_filter_names);
        // This order sets the list order: the plain GPUImageFilter (no change) first, then
        // grayscale, sepia and invert.
        GPUImageFilter[] filters = {new GPUImageFilter(), new GPUImageGrayscaleFilter(),
                new GPUImageSepiaToneFilter(), new GPUImageColorInvertFilter()};
        ArrayList<FilterEntity> items = new ArrayList<>();
        for (int i = 0; i < filters.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.name = names[i];
            entity.filter = filters[i];
            items.add(entity);
        }
        adapter = new FilterAdapter();
        adapter.fragment = this;
        adapter.activity = getActivity();
        adapter.gpuImage = new GPUImage(getContext());
        adapter.items = items;
        // Each new view gets a fresh cache, so previews of an earlier source bitmap are not
        // reused.
        adapter.filteredCache = new HashMap<>();
        adapter.sourceBitmap = sourceBitmap;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Hiding instead of removing keeps the fragment and its views so the activity can show it
        // again.
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();
        if (v == saveButton) {
            Bitmap result = filteredBitmap;
            // Cleared before the push, so a later save without a new pick sends null, not the old
            // image.
            filteredBitmap = null;
            activity.pushBitmap(result);
        } else {
            activity.setBarsVisible(true);
        }
    }
}
