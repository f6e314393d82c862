package com.dravator.certification.widget;

import android.view.View;

import com.dravator.modle_media_certification.R;

import razerdp.basepopup.BasePopupWindow;

public class MissivePicPopupWindow extends BasePopupWindow {


    @Override
    public final View onCreateContentView() {
        return createPopupById(R.layout.item_missive_pic_pop);
    }

    /**
     * The base popup gets a null context and zero width and height. Only subclasses and package
     * code can call this constructor.
     */
    protected MissivePicPopupWindow() {
        super(null, 0, 0);
    }
}
