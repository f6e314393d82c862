/*
 * Hosts a mosaic screen. onCreateView loads the picture from the URI argument into an IMGView and,
 * in a posted task, switches it to MOSAIC mode. The revert button drops the newest entry from the
 * image's history list and redraws, one entry per click, with no way to restore it. Save renders
 * the result, removes this fragment and hands the bitmap to editActivity.pushBitmap; cancel
 * removes it and restores the bars. onDestroy recycles the loaded bitmap and clears the canvas
 * reference.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;

public class PictureMosaicFragment extends Fragment implements View.OnClickListener {

    /**
     * Not assigned here; save and cancel dereference it, so it must be set before either is
     * clicked.
     */
    public PictureEditActivity editActivity;
    public IMGView             imageCanvas;
    public ImageButton         saveButton;
    public ImageButton         cancelButton;
    public TextView            titleView;
    public ImageView         revertButton;
    public Bitmap              sourceBitmap;   //记录原始图片

    public PictureMosaicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mosaic, container, false);
        LinearLayout bottomContainerCancel = view.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        revertButton = view.findViewById(R.id.mosaic_revert);
        revertButton.setOnClickListener(this);
        titleView.setText(R.string.mosaic_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // getArguments() must be non-null; if the URI is absent or fails to decode, sourceBitmap
        // stays null and nothing is shown.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (null != uri) {
            Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), uri);
            if (null != bitmap) {
                sourceBitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
        // Posted so the mode switch runs on a later turn of the UI thread, after the view has been
        // returned.
        imageCanvas.post(new Runnable() {
            @Override
            public void run() {
                imageCanvas.setMode(IMGMode.MOSAIC);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            // The result is rendered before the remove is committed, then pushed to the activity.
            Bitmap bitmap = imageCanvas.getResultBitmap();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(PictureMosaicFragment.this);
            fragmentTransaction.commit();
            editActivity.pushBitmap(bitmap);
        } else if (v == cancelButton) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(PictureMosaicFragment.this);
            fragmentTransaction.commit();
            editActivity.setBarsVisible(true);
        } else if (v == revertButton) {
            // Raw ArrayList taken from the shared image; removing its last entry and invalidating
            // redraws without the newest item, and an empty list is left alone.
            ArrayList cache = imageCanvas.image.history;
            if (!cache.isEmpty()){
                cache.remove(cache.size()-1);
            }
            imageCanvas.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        // Skips a bitmap that was never loaded or is already recycled.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        imageCanvas = null;
        super.onDestroy();
    }
}
