/*
 * Screen for brightness, saturation and contrast adjustment of a picture loaded from the Uri
 * argument. Three tabs call selectMode to choose which property a single SeekBar controls. Each
 * slider move sets one field of a PhotoEnhance, calls process, and shows the returned bitmap,
 * which also replaces the bitmap field. Each tab keeps its slider position in its own value field,
 * so switching tabs restores it. selectMode(0) must run after the picture loads, because it hands
 * the current bitmap to the enhancer.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.PhotoEnhance;

public class PictureAdjustFragment extends Fragment implements View.OnClickListener {
    /**
     * 0 means no tab is chosen and the slider is hidden, 1 is brightness, 2 saturation, 3
     * contrast. The value is -1 only until onCreateView calls selectMode(0).
     */
    public int mode = -1;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public ImageView imageView;
    public TextView titleView;
    public Bitmap bitmap;

    public PictureEditActivity activity;
    public SeekBar seekBar;
    public LinearLayout seekBarContainer;
    /**
     * Created on the first selectMode call: index 0 colors unselected tabs and index 1 the
     * selected one.
     */
    public int[] colors;
    public TextView brightnessView;
    public TextView contrastView;
    public TextView saturationView;
    public PhotoEnhance enhancer;
    /**
     * Last slider position for each tab, stored when a drag ends; selectMode(0) resets all three
     * to 127.
     */
    public int brightnessValue;
    public int saturationValue;
    public int contrastValue;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_adjust, container, false);
        imageView = view.findViewById(R.id.iv_pic);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        seekBarContainer = view.findViewById(R.id.ll_seekbar);
        seekBar = view.findViewById(R.id.seekbar);
        brightnessView = view.findViewById(R.id.tv_brightness);
        contrastView = view.findViewById(R.id.tv_contrast);
        saturationView = view.findViewById(R.id.tv_saturation);
        brightnessView.setOnClickListener(this);
        contrastView.setOnClickListener(this);
        saturationView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (mode) {
                    case 1:
                        // Progress becomes an offset around 128: 127 gives -1 and 0 gives -128.
                        enhancer.brightness = progress - 128;
                        bitmap = enhancer.process(1);
                        break;
                    case 2:
                        // Progress 128 gives 1.0, 64 gives 0.5 and 0 gives 0.
                        enhancer.saturation = (progress) * 1.0f / 128f;
                        bitmap = enhancer.process(0);
                        break;
                    case 3:
                        // progress / 2 is integer division, so the factor starts at 0.5 for
                        // progress 0 and rises by 1/128 every two steps; 127 gives (63 + 64) /
                        // 128, about 0.99.
                        enhancer.contrast = (float) ((progress / 2 + 64) / 128.0);
                        bitmap = enhancer.process(2);
                        break;
                }
                // In mode 0 no case matches, so the current bitmap is just shown again; a null
                // result keeps the previous image.
                if (bitmap != null) imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                switch (mode) {
                    case 1:
                        // Progress is stored only when the drag ends, not on each change.
                        brightnessValue = seekBar.getProgress();
                        break;
                    case 2:
                        saturationValue = seekBar.getProgress();
                        break;
                    case 3:
                        contrastValue = seekBar.getProgress();
                        break;
                }
            }
        });

        //Bitmap
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap1 = BitmapUtils.loadBitmap(getContext(), imageUri);
            if (bitmap1 != null) {
                bitmap = bitmap1;
                imageView.setImageBitmap(bitmap);
            }
        }
        titleView.setText(R.string.adjust_name);
        selectMode(0);
        return view;
    }


    public final void styleTab(TextView tv, int drawableId, boolean enable) {
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first.
        Drawable icon = getActivity().getResources().getDrawable(drawableId);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(null, icon, null, null);
        // enable is true for tabs that are not selected, which get the first (gray) color.
        tv.setTextColor(enable ? colors[0] : colors[1]);
    }

    public final void selectMode(int id) {
        mode = id;
        if (colors == null) {
            colors = new int[]{
                    getContext().getResources().getColor(R.color.picture_edit_adjust_text_gray),
                    getContext().getResources().getColor(R.color.picture_edit_adjust_text)};
        }
        switch (id) {
            case 0:
                styleTab(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                styleTab(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                styleTab(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.GONE);
                // Mode is already 0 here, so the progress callback applies no adjustment.
                seekBar.setProgress(127);
                saturationValue = contrastValue = brightnessValue = 127;
                // The enhancer starts neutral, with saturation 1, brightness 0, contrast 1 and all
                // matrices null. It is created only once; later resets just point it at the
                // current bitmap.
                if (enhancer == null) {
                    PhotoEnhance newEnhancer = new PhotoEnhance();
                    newEnhancer.saturation = 1.0f;
                    newEnhancer.brightness = 0.0f;
                    newEnhancer.contrast = 1.0f;
                    newEnhancer.saturationMatrix = null;
                    newEnhancer.brightnessMatrix = null;
                    newEnhancer.contrastMatrix = null;
                    newEnhancer.allMatrix = null;
                    newEnhancer.bitmap = bitmap;
                    enhancer = newEnhancer;
                } else enhancer.bitmap = bitmap;
                break;
            case 1:
                //亮度
                styleTab(brightnessView, R.drawable.icon_picture_edit_adjust_brightness, false);
                styleTab(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                styleTab(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                //饱和度
                styleTab(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                styleTab(saturationView, R.drawable.icon_picture_edit_adjust_saturation, false);
                styleTab(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case 3:
                //对比度
                styleTab(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                styleTab(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                styleTab(contrastView, R.drawable.icon_picture_edit_adjust_contrast, false);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Recycles whichever bitmap is current: the loaded picture, or the latest result from
        // process.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        super.onDestroy();
    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_brightness) {
            selectMode(1);
            // selectMode runs first, so when setProgress changes the value, the progress callback
            // applies the newly chosen property.
            seekBar.setProgress(brightnessValue);
        } else if (i == R.id.tv_saturation) {
            selectMode(2);
            seekBar.setProgress(saturationValue);
        } else if (i == R.id.tv_contrast) {
            selectMode(3);
            seekBar.setProgress(contrastValue);
        } else if (i == R.id.ib_picture_edit_bottom_save) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(this);
            ft.commit();
            // Pushes the bitmap from the last adjustment, or the loaded picture if the slider was
            // never moved.
            activity.pushBitmap(bitmap);
        } else if (i == R.id.ib_picture_edit_bottom_cancel) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(this);
            ft.commit();
            activity.setBarsVisible(true);
        }
    }
}
