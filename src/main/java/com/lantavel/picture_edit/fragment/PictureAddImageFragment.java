/*
 * Screen for placing an image onto a picture. It loads the picture from the Uri in its arguments
 * into an IMGView. It also decodes a fixed list of drawable resources into bitmaps and shows them
 * in a horizontal RecyclerView through AddImageAdapter. On save it renders the canvas to a new
 * bitmap and hands it to the host activity. Save and cancel both only hide the fragment, and
 * onDestroy recycles every bitmap the fragment decoded.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.AddImageAdapter;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;

public class PictureAddImageFragment extends Fragment implements View.OnClickListener, AddImageAdapter.OnItemClickListener {

    public ImageButton saveButton;
    public ImageButton cancelButton;
    public IMGView imageCanvas;
    /**
     * onClick reads this field but this class never assigns it, so it has to be set before either
     * bottom button is pressed.
     */
    public PictureEditActivity activity;
    public ArrayList<Bitmap> bitmaps;
    public RecyclerView recyclerView;
    public Bitmap bitmap;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_image, container, false);

        LinearLayout bottomSaveLayout = view.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.watermark_name);
        recyclerView = view.findViewById(R.id.recycler_view);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        //Bitmap
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments. When the Uri is absent or fails to load, the canvas stays empty and bitmap
        // stays null.
        if (imageUri != null) {
            Bitmap bitmap1 = BitmapUtils.loadBitmap(getContext(), imageUri);
            if (bitmap1 != null) {
                bitmap = bitmap1;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        bitmaps = new ArrayList<>();
        // The order of this array is the order the items appear in the list.
        int[] ints = {R.drawable.icon_picture_edit_watermark_4,
                R.drawable.icon_picture_edit_watermark_8,
                R.drawable.icon_picture_edit_watermark_1,
                R.drawable.icon_picture_edit_watermark_5,
                R.drawable.icon_picture_edit_watermark_6,
                R.drawable.icon_picture_edit_watermark_2,
                R.drawable.icon_picture_edit_watermark_7,
                R.drawable.icon_picture_edit_watermark_3};
        for (int i : ints) {

            // Each decoded bitmap stays in bitmaps for the adapter to display and is recycled in
            // onDestroy.
            bitmaps.add(BitmapFactory.decodeResource(getResources(), i));

        }

        // The adapter is wired through public fields and receives the same list that onDestroy
        // later recycles.
        AddImageAdapter adapter = new AddImageAdapter();
        adapter.activity = getActivity();
        adapter.images = bitmaps;
        adapter.fragment = this;
        recyclerView.setAdapter(adapter);
        return view;
    }


    @Override
    public final void onDestroy() {
        // This frees the pixel memory of the loaded picture and of every list image. The list is
        // nulled afterwards, so a second pass skips it.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            }
            //help for GC
            bitmaps = null;
        }
        imageCanvas = null;
        super.onDestroy();
    }

    @Override
    public final void onClick(View v) {
        if (v == saveButton) {
            // The canvas is snapshotted before the fragment is hidden, so the pushed bitmap
            // includes whatever was placed on it.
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
            // Cancel pushes nothing; it discards the canvas state and only restores the activity's
            // bars.
            activity.setBarsVisible(true);
        }
    }
}
