/*
 * Hosts a crop screen over an IMGView. onCreateView reads crop options from the arguments and
 * loads the picture from a URI. After short delays it switches the canvas into CLIP mode and
 * enables saving. In onClick, save settles the image, renders the result and hands it to
 * editActivity.pushBitmap while removing this fragment; cancel just removes it and restores the
 * activity's bars; reduce, rotate and ratio adjust the shared IMGImage. The ratio field, fixed at
 * creation, chooses between free and fixed-ratio behaviour in several branches, and onDestroy
 * recycles the loaded bitmap and clears imageCanvas so pending delayed work stops.
 */
package com.lantavel.picture_edit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGImage;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

public class PictureCropFragment extends Fragment implements View.OnClickListener {

    /**
     * Never assigned here; save and cancel call it without a null check, so it must be set before
     * either button is clicked.
     */
    public PictureEditActivity editActivity;
    public IMGView             imageCanvas;
    public ImageButton         saveButton;
    public ImageButton         cancelButton;
    public TextView            titleView;

    public TextView   reduceButton;
    public ImageView  rotateButton;
    public ImageView  ratioButton;
    /**
     * Only set when the URI decodes to a non-null bitmap, and recycled in onDestroy.
     */
    public Bitmap     sourceBitmap; //记录原始图片
    /**
     * Kept only so onDestroy can dismiss a dialog that is still showing; each ratio click replaces
     * it with a new one.
     */
    public Dialog     ratioDialog;

    public boolean freeStyleCrop = true;   //是否自由裁剪
    /**
     * Zero means no fixed ratio; it is read from the "USE_RATION" argument, and Bundle.getFloat
     * gives 0 when that key is absent.
     */
    public float ratio = 0;    //使用固定比例裁剪

    public PictureCropFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle; a missing flag defaults to free-style cropping.
        freeStyleCrop = getArguments().getBoolean("freeStyleCropEnabled",true);
        ratio = getArguments().getFloat("USE_RATION");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_crop, container, false);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        reduceButton = view.findViewById(R.id.ib_picture_crop_bottom_reduce);
        rotateButton = view.findViewById(R.id.ib_picture_crop_bottom_rotate);
        ratioButton = view.findViewById(R.id.ib_picture_crop_bottom_ratio);
        titleView.setText(R.string.crop_name);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        ratioButton.setOnClickListener(this);

        // Save starts disabled and is re-enabled by the one-second delayed task below, which fires
        // after the 500 ms setup has switched the canvas into CLIP mode.
        saveButton.setEnabled(false);

        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        // When the URI is missing or fails to decode, sourceBitmap stays null and the canvas gets
        // no image.
        if (null != uri) {
            Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), uri);
            if (null != bitmap) {
                sourceBitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }

        // Any nonzero ratio hides the picker, even one the delayed step will not apply; for
        // example, 0.6 hides the button but is never passed to setRation.
        if (ratio != 0){
            ratioButton.setVisibility(View.GONE);
        }

        // Runs after 500 ms rather than at once; the null check inside covers the fragment being
        // destroyed before it fires, since onDestroy clears imageCanvas.
        imageCanvas.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageCanvas == null) return;
                // Exact float comparisons against the same three literals the ratio dialog uses,
                // so only those values reach setRation.
                if (ratio == 1 || ratio == 0.5625F || ratio == 0.75F){
                    imageCanvas.setRation(ratio);
                }
                imageCanvas.setFreeStyleCropEnabled(freeStyleCrop);
                imageCanvas.setMode(IMGMode.CLIP);
            }
        }, 500L);

        saveButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveButton.setEnabled(true);
            }
        }, 1000L);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Order matters: homing with the current scroll offsets and restoring the previous mode
        // come before refresh and getResultBitmap, so the rendered result reflects the settled
        // image rather than the clip-mode state.
        if (v == saveButton) {
            float scrollX = imageCanvas.getScrollX();
            float scrollY = imageCanvas.getScrollY();
            imageCanvas.image.homing(scrollX, scrollY);
            imageCanvas.setMode(imageCanvas.previousMode);
            imageCanvas.refresh();
            Bitmap bitmap = imageCanvas.getResultBitmap();
            // The bitmap is captured before the fragment is removed, and pushBitmap receives it
            // after the remove is committed.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(PictureCropFragment.this);
            fragmentTransaction.commit();
            editActivity.pushBitmap(bitmap);
        } else if (v == cancelButton) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(PictureCropFragment.this);
            fragmentTransaction.commit();
            // Cancel discards edits; only the bars are restored and nothing is pushed to the
            // activity.
            editActivity.setBarsVisible(true);
        } else if (v == reduceButton) {
            IMGImage image = imageCanvas.image;
            if (ratio == 0){
                // drop partial turns and reset the clip frame to the image frame
                float rotate = image.rotation;
                // Java's % keeps the sign of the left operand, so rotation 450 gives 450 - 90 =
                // 360 and rotation -90 gives -90 - (-90) = 0.
                image.targetRotate = rotate - rotate % 360.0F;
                // clipFrame is the same RectF object as image.imageRect, so the set call below
                // overwrites imageRect itself with boundsRect.
                RectF clipFrame = image.imageRect;
                clipFrame.set(image.boundsRect);
                image.clipWindow.reset(clipFrame, image.targetRotate);
            }else {
                // scale back to 1 around the clip frame center
                RectF clipFrame = image.imageRect;
                // Multiplying by the reciprocal brings the scale to 1; for example, a current
                // scale of 2 applies a factor of 0.5 around the frame's center.
                image.scale(1.0F / image.getScale(), clipFrame.centerX(), clipFrame.centerY());
                float rotate = image.rotation;
                image.targetRotate = rotate - rotate % 360.0F;
            }
            imageCanvas.refresh();
        }else if (v == rotateButton){
            if (ratio == 0) {
                // Returns without any change while the canvas reports itself locked.
                if (imageCanvas.isLocked()) return;
                IMGImage image = imageCanvas.image;
                // turn 90 degrees counterclockwise, snapped to a quarter turn
                image.targetRotate = Math.round((image.rotation - 90) / 90.0F) * 90;
                image.clipWindow.reset(image.imageRect, image.targetRotate);
                imageCanvas.refresh();
            } else {
                if (imageCanvas.isLocked()) return;
                IMGImage image = imageCanvas.image;
                // In fixed-ratio mode the clip window is not reset, so only the target rotation
                // changes.
                image.targetRotate = Math.round((image.rotation - 90) / 90.0F) * 90;
                imageCanvas.refresh();
            }
        }else if (v == ratioButton){
            // A new dialog is built on each click; its three options set ratios of 1.0, 0.75 and
            // 0.5625 on the image directly and leave the ratio field unchanged.
            final Dialog dialog = new Dialog(getActivity(),R.style.BottomDialog);
            ratioDialog = dialog;
            View content = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
            dialog.setContentView(content);
            content.findViewById(R.id.ratio_1_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageCanvas.image.setRatio(1.0F);
                    imageCanvas.refresh();
                    dialog.dismiss();
                }
            });
            content.findViewById(R.id.ratio_4_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageCanvas.image.setRatio(0.75F);
                    imageCanvas.refresh();
                    dialog.dismiss();
                }
            });
            content.findViewById(R.id.ratio_16_9).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageCanvas.image.setRatio(0.5625F);
                    imageCanvas.refresh();
                    dialog.dismiss();
                }
            });
            content.findViewById(R.id.ratio_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            // Forces the dialog content to the full screen width before it is shown at the bottom.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            content.setLayoutParams(layoutParams);
            dialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
            dialog.show();//显示对话框
        }
    }

    @Override
    public void onDestroy() {
        // Guarded so a bitmap that was never loaded, or is already recycled, is skipped.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        if (ratioDialog != null) ratioDialog.dismiss();
        // Clearing the reference makes the pending 500 ms task return early instead of touching a
        // destroyed view.
        imageCanvas = null;
        super.onDestroy();
    }
}
