/*
 * Screen with a back button, a fixed title and a FlashHotRankListFragment in fragment_container.
 * The "styleCardBean" extra supplies only a channel id. That id is wrapped in a new ChannelBean,
 * which the fragment receives as its "channel" argument.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.FlashHotRankListFragment;

/** The instant hot rank (inner module 65): the rank list of the channel the style card names. */
@Route(path = "/news/FlashHotRankActivity")
public class FlashHotRankActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_flash_hot_rank;
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.news_flash_hot_rank);
        // The back icon only finishes this activity.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        StyleCardBean styleCardBean = getIntent().getParcelableExtra("styleCardBean");
        ChannelBean channel = new ChannelBean();
        // Without the extra the fragment still gets a ChannelBean, never null, just with no id
        // set.
        if (styleCardBean != null) {
            channel.setId(styleCardBean.getChannelId());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        FlashHotRankListFragment fragment = new FlashHotRankListFragment();
        fragment.setArguments(bundle);
        addFragment(R.id.fragment_container, fragment);
    }
}
