/*
 * Screen for adding text to a picture. It loads the picture from the Uri argument into an IMGView
 * and opens an XyTextEditDialog as soon as the view is built. The dialog returns each finished
 * IMGText through addText, which places the text on the canvas as a sticker view. Save renders the
 * canvas to a bitmap and passes it to the host activity, while cancel only restores the bars; both
 * just hide the fragment. The dialog lives as long as the view, and the loaded bitmap is recycled
 * with the fragment.
 */
package com.lantavel.picture_edit.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGText;
import com.lantavel.picture_edit.listener.IMGAddOneListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGStickerTextView;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyTextEditDialog;

public class PictureAddTextFragment extends Fragment implements View.OnClickListener
        , XyTextEditDialog.Callback
        , DialogInterface.OnShowListener
        , DialogInterface.OnDismissListener
        , IMGAddOneListener {

    public ImageButton saveButton;
    public ImageButton cancelButton;
    public IMGView imageCanvas;
    public Bitmap bitmap;
    /**
     * onClick reads this field but this class never assigns it, so it must be set before a bottom
     * button is pressed.
     */
    public PictureEditActivity activity;
    public XyTextEditDialog textDialog;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_text, container, false);
        LinearLayout bottomSaveLayout = view.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.text_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        //Bitmap
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        // getArguments() is read without a null check, so the fragment needs arguments. With no
        // Uri or a failed load, bitmap stays null and the canvas stays empty.
        if (imageUri != null) {
            Bitmap bitmap1 = BitmapUtils.loadBitmap(getContext(), imageUri);
            if (bitmap1 != null) {
                bitmap = bitmap1;
                imageCanvas.setImageBitmap(bitmap);
            }
        }

        // The dialog and its listeners are created for each view and dismissed when the view is
        // destroyed, so a recreated view builds and shows a new dialog.
        if (textDialog == null) {
            textDialog = new XyTextEditDialog(getContext(), this);
            textDialog.setOnShowListener(this);
            textDialog.setOnDismissListener(this);
        }
        textDialog.show();
        return view;
    }

    @Override
    public final void onDestroyView() {
        if (textDialog != null) {
            textDialog.dismiss();
            textDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // This runs after onDestroyView, so the dialog is already dismissed and only the loaded
        // picture is left to free.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        imageCanvas = null;
        super.onDestroy();
    }

    @Override
    public final void onClick(View v) {
        if (v == saveButton) {
            Bitmap bitmap = imageCanvas.saveBitmap();
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(this);
            ft.commit();
            activity.pushBitmap(bitmap);
        } else if (v == cancelButton) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(this);
            ft.commit();
            activity.setBarsVisible(true);
        }
    }


    @Override
    public final void onShow(DialogInterface dialog) {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

    }

    @Override
    public final void addText(IMGText text) {
        // Called back by the dialog; each call adds a new sticker and makes this fragment that
        // sticker's addListener.
        IMGView view = imageCanvas;
        IMGStickerTextView stv = new IMGStickerTextView(view.getContext());
        stv.addListener = this;
        stv.setText(text);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Before layout the sticker's left and top are 0, so these set its offset to the canvas
        // scroll. That keeps the centered sticker in the part of the canvas currently on screen.
        stv.setX(view.getScrollX());
        stv.setY(view.getScrollY());
        view.addView(stv, params);
        // The canvas is registered as callback only after the sticker is attached, and the sticker
        // is then added to view.image.
        stv.registerCallback(view);
        view.image.addSticker(stv);
    }
}
