/*
 * Base for BaseLRecyclerViewFragment lists that recolours the root view after the superclass
 * creates it: color_card_bg when getListStyle2() returns 2, login_register_bg otherwise.
 * onCreateView is final, so subclasses cannot skip this step; unlike NewsCard3Fragment, it offers
 * no opt-out.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.core.R;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;

public abstract class NewsCardFragment<T, K extends XYBaseViewHolder>  extends BaseLRecyclerViewFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(AppThemeUtils.getListStyle2() == 2){
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
        return view;
    }
}
