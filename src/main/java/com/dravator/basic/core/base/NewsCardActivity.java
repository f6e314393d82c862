/*
 * Presenter-based activity base that records when it was created and then sets its root background
 * from the list style: color_card_bg for style 2, login_register_bg otherwise.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.dao.presenter.BasePresenter;

public abstract class NewsCardActivity<T extends BasePresenter> extends BaseActivity<T> {
    public long enterTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        enterTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // The background is set after super.onCreate, by which point rootView must already be
        // available.
        if(AppThemeUtils.getListStyle2() == 2){
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }
}
