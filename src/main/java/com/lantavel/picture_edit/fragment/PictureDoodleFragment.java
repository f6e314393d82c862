/*
 * Hosts a doodle screen. onCreateView loads the picture from the URI argument into an IMGView and,
 * in a posted task, switches it to DOODLE mode. The color radio group sets the pen color. Undo and
 * redo move strokes between two lists on the canvas's IMGImage, paths and extraList, and redraw
 * after each move. Save renders the result, removes this fragment and passes the bitmap to
 * editActivity.pushBitmap; cancel removes it and restores the activity's bars, and onDestroy
 * recycles the loaded bitmap.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.CommonUtils;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.core.IMGPath;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyColorRadioGroup;

import java.util.ArrayList;

public class PictureDoodleFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Never assigned here; save and cancel use it without a null check, so it must be set before
     * either is clicked.
     */
    public PictureEditActivity editActivity;
    public IMGView imageCanvas;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public XyColorRadioGroup colorGroup;

    public ImageButton undoButton;
    public ImageButton redoButton;
    public Bitmap sourceBitmap; //记录原始图片

    public PictureDoodleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doodle, container, false);
        LinearLayout bottomContainerCancel = view.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(R.string.doodle_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        colorGroup = view.findViewById(R.id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);
        undoButton = view.findViewById(R.id.mosaic_back);
        undoButton.setOnClickListener(this);
        redoButton = view.findViewById(R.id.mosaic_forward);
        redoButton.setOnClickListener(this);

        // getArguments() must be non-null; a missing or undecodable URI leaves sourceBitmap null
        // and the canvas empty.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (null != uri) {
            Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), uri);
            if (null != bitmap) {
                sourceBitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
        // Posted rather than called directly, so the mode is set on a later turn of the UI thread,
        // after onCreateView has returned.
        imageCanvas.post(new Runnable() {
            @Override
            public void run() {
                imageCanvas.setMode(IMGMode.DOODLE);
            }
        });
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id argument is ignored; the color comes from the group's getCheckColor.
        int checkColor = colorGroup.getCheckColor();
        imageCanvas.setPenColor(checkColor);
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            Bitmap bitmap = imageCanvas.getResultBitmap();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(PictureDoodleFragment.this);
            fragmentTransaction.commit();
            editActivity.pushBitmap(bitmap);
        } else if (v == cancelButton) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(PictureDoodleFragment.this);
            fragmentTransaction.commit();
            editActivity.setBarsVisible(true);
        } else if (v == undoButton) {
            // Undo and redo treat paths and extraList as two stacks: undo moves one entry from
            // paths to extraList and redo moves one back, so a click on an empty side changes
            // nothing but still redraws.
            ArrayList<IMGPath> cache = imageCanvas.image.paths;
            ArrayList<IMGPath> cacheBack = imageCanvas.image.extraList;
            if (!cache.isEmpty()) {
                // The value from getFromEnd is pushed first, then the last slot of paths is
                // removed; both lists are fields of the shared IMGImage, so the change shows on
                // the next draw.
                cacheBack.add((IMGPath) CommonUtils.getFromEnd(1, cache));
                cache.remove(cache.size() - 1);
            }
            // invalidate only schedules a redraw, and it runs even when the list was empty.
            imageCanvas.invalidate();
        } else if (v == redoButton) {
            ArrayList<IMGPath> cache = imageCanvas.image.paths;
            ArrayList<IMGPath> cacheBack = imageCanvas.image.extraList;
            if (!cacheBack.isEmpty()) {
                // Mirror of undo: the entry taken from extraList goes back onto paths, then
                // extraList's last slot is removed.
                cache.add((IMGPath) CommonUtils.getFromEnd(1, cacheBack));
                cacheBack.remove(cacheBack.size() - 1);
            }
            imageCanvas.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        // Drops the view reference after recycling the bitmap the canvas was given.
        imageCanvas = null;
        super.onDestroy();
    }
}
