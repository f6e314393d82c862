/*
 * Video-list fragment base that paints its root view with a card background after the superclass
 * has built the view. The colour follows AppThemeUtils.getListStyle2(): style 2 uses
 * color_card_bg, and any other value uses login_register_bg. Subclasses can override
 * isSettingBgColor to return false and keep the default background.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.core.AppThemeUtils;

public abstract class NewsCard3Fragment<VB extends ViewBinding> extends BaseListVideoFragment<VB> {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(isSettingBgColor()){
            setBgColor();
        }
        return rootView;
    }

    public void setBgColor(){
        if(AppThemeUtils.getListStyle2() == 2){
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }
    public boolean isSettingBgColor(){
        return true;
    }
}
