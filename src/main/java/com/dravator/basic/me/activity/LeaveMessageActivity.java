/*
 * Sets up the shared title bar with a visible back button that closes the screen and the
 * leave-message title, then places LeaveMessageFragment in fl_content.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.LeaveMessageFragment;

/** The user's messages ("留言", innerModule:67): LeaveMessageFragment under a titled bar whose back button closes it. */
@Route(path = "/me/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_leave_message;
    }

    @Override
    public void initData() {
        // The title bar's views are looked up on rootView, which the base class provides.
        ImageButton leftButton = rootView.findViewById(R.id.left_btn);
        TextView titleText = rootView.findViewById(R.id.title_tv);
        // The back button is made visible before its listener is set, so the bar shows it on this
        // screen.
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(v -> finish());
        titleText.setText(getString(R.string.leave_message));
        addFragment(R.id.fl_content, new LeaveMessageFragment());
    }
}
