/*
 * Hosts a vertical short-video fragment under a titled bar showing videos the user has praised.
 * initBundle reads the video type first, initData builds the fragment through the router with that
 * type and adds it to the container, and initWidget sets the title and a back button.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityAlreadyPraiseVideoBinding;

@Route(path = "/main/AlreadyPraiseVideoActivity")
public class AlreadyPraiseVideoActivity extends BaseViewBindingActivity<ActivityAlreadyPraiseVideoBinding> {
    private int shortVideoType;

    @Override
    public boolean initBundle(Bundle parms) {
        // Without a bundle the type stays 0, the int default, and is still passed on to the
        // fragment.
        if (parms != null) {
            shortVideoType = parms.getInt("shortVideoType");
        }
        return super.initBundle(parms);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The fragment is looked up by route path and receives the same shortVideoType key read
        // from the bundle.
        Fragment fragment = (Fragment) com.huawei.hms.adapter.Routes.build("/main/VerticalShortVideoFragment")
                .withInt("shortVideoType", shortVideoType)
                .navigation();

        addFragment(R.id.fragmentContainer, fragment);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        TextView titleTV = findViewById(R.id.title_tv);
        titleTV.setText(R.string.alreadyPraise);

        ImageButton btnLeft = findViewById(R.id.left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        // The hidden-by-default back button is shown and closes the page.
        btnLeft.setOnClickListener(this::closePage);

        super.initWidget(savedInstanceState);
    }

    private void closePage(View v) {
        finish();
    }
}
