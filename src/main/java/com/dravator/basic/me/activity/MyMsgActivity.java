/*
 * Hosts MyMessageFragment under a title bar with a back button; the fragment supplies all of the
 * message content.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.MyMessageFragment;

/** The user's push messages. */
@Route(path = "/me/MyMsgActivity")
public class MyMsgActivity extends BaseActivity {

    @Override
    public int getContentView() {
        // The layout must contain tv_title, iv_back and fragment_container, because initData looks
        // each of them up by id.
        return R.layout.activity_my_msg;
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.me_my_msg);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        addFragment(R.id.fragment_container, new MyMessageFragment());
    }
}
