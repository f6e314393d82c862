/*
 * Shows one push message: it reads the message from the launching intent, puts its title in the
 * bar and loads its address into a WebView.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

/** A notice from the push messages (extra "PUSH_DETAIL"): its title over the page its address names. */
@Route(path = "/me/PushDetailActivity")
public class PushDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_push_detail;
    }

    @Override
    public void initData() {
        // The launcher must put a PushMsgChildEntity under this key, because the lines below call
        // its getters directly.
        PushMsgChildEntity message = getIntent().getParcelableExtra("PUSH_DETAIL");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(message.getTitle());
        // TextUtils.isEmpty is true for both null and "", so a message without an address shows
        // only its title above an unloaded WebView.
        if (!TextUtils.isEmpty(message.getUrl())) {
            ((WebView) findViewById(R.id.wv_content)).loadUrl(message.getUrl());
        }
    }
}
