/*
 * A dialog fragment that shows the first picture of a PopDataBean and hands both clicks to
 * PopupsNewsClickListener with the fragment itself: code 1 for the picture and 0 for the close
 * mark. newInstance stores the bean in a field, not in the arguments bundle, so onCreateView reads
 * whatever popData holds when the view is built.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PopDataBean;

/** The pop-up advert of a channel: its picture opens the advert, the close mark dismisses it. */
public class PopupsNewsFragment extends DialogFragment {
    public PopDataBean popData;

    public static PopupsNewsFragment newInstance(PopDataBean bean) {
        PopupsNewsFragment fragment = new PopupsNewsFragment();
        fragment.popData = bean;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_popups_news, container, false);
        ImageView image = view.findViewById(R.id.iv_pop_image);
        // With no bean or an empty picture list the image stays unloaded, but both click listeners
        // are still set.
        if (popData != null && popData.getPicList() != null && !popData.getPicList().isEmpty()) {
            ImageLoaderUtils.loadImage(0, getContext(), image, popData.getPicList().get(0));
        }
        image.setOnClickListener(new PopupsNewsClickListener(this, 1));
        view.findViewById(R.id.iv_pop_close).setOnClickListener(new PopupsNewsClickListener(this, 0));
        return view;
    }
}
