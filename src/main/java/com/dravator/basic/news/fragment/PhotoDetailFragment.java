/*
 * Shows a single image loaded from the "photo_detail_imgsrc" argument and closes the host on a
 * tap. Both static tap handlers ignore the coordinates and go through the same close step, which
 * does nothing when the view's context is not an Activity.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.news.R;

/** One picture of a photo viewer (argument "photo_detail_imgsrc"); a tap closes the viewer. */
@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_detail;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        ImageView imageView = rootView.findViewById(R.id.iv_photo);
        imageView.setOnClickListener(v -> onViewTap((ImageView) v, 0f, 0f));
        // Missing arguments give a null source, which is handed to the image loader as it is.
        String src = getArguments() == null ? null : getArguments().getString("photo_detail_imgsrc");
        ImageLoaderUtils.loadImage(0, context, imageView, src);
    }

    public static void onImageTap(ImageView view, float x, float y) {
        close(view.getContext());
    }

    public static void onViewTap(ImageView view, float x, float y) {
        close(view.getContext());
    }

    private static void close(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
