package com.dravator.certification.widget;

import android.content.Context;
import android.view.View;

import com.dravator.modle_media_certification.R;

import razerdp.basepopup.BasePopupWindow;

public class MissivePicPopupWindow extends BasePopupWindow {


    /**
     * The base popup gets the caller's context and zero width and height. Only subclasses and
     * package code can call this constructor.
     */
    protected MissivePicPopupWindow(Context context) {
        super(context, 0, 0);
        setContentView(createPopupById(R.layout.item_missive_pic_pop));
    }
}
