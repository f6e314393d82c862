/*
 * Hosts one ShortVideoListFragment in a full-screen activity with a black status bar and immersive
 * mode, opened through the ARouter path declared on the class.
 */
package com.dravator.basic.main.shortvideo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivityShortVideoDetailBinding;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.main.R;

@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends BaseViewBindingActivity<ActivityShortVideoDetailBinding> {

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtils.setStatusBarColor2(this, Color.BLACK);
        super.onCreate(savedInstanceState);
        SystemBarUtils.enableImmersiveMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // All intent extras go to the fragment unchanged, so list parameters must be put in the
        // route's bundle; getExtras returns null when the intent carries none.
        addFragment(R.id.fragmentContainer, ShortVideoListFragment.newInstance(getIntent().getExtras()));
    }

}
