/*
 * Hosts the user's report list: it shows a titled bar with a back button and puts a
 * MyShotListFragment into the content container.
 */
package com.dravator.basic.me.shot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

public class MyShotListActivity extends BaseActivity {
    public ImageButton leftButton;
    public TextView titleText;
    public static final int DEFAULT_CODE = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_my_shot_list;
    }


    @Override
    public void initData() {
        // Binds the views first, because the lines below use titleText and leftButton.
        bindViews(rootView);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.me_light_house));
        leftButton.setVisibility(View.VISIBLE);
        // The fragment gets an empty argument bundle, so it starts with no extra parameters.
        Bundle bundle = new Bundle();
        Fragment fragment = new MyShotListFragment();
        fragment.setArguments(bundle);
        addFragment(R.id.fl_content, fragment);
    }

    public void bindViews(View rootView) {
        leftButton = rootView.findViewById(R.id.left_btn);
        titleText = rootView.findViewById(R.id.title_tv);

        // Looks up left_btn again rather than using leftButton; both refer to the same view.
        rootView.findViewById(R.id.left_btn).setOnClickListener(v -> onLeftClick(v));
    }

    /**
     * Closes the screen, which also removes the fragment it hosts.
     */
    public void onLeftClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

}
