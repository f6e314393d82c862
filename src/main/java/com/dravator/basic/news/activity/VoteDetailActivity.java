/*
 * Hosts a VoteDetailFragment in a container layout and gives it the launching intent's extras as
 * its arguments, so whatever the caller put in the intent reaches the fragment.
 */
package com.dravator.basic.news.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.fragment.VoteDetailFragment;
import com.dravator.xinhuasdk.R;

/** A vote ("/news/voteDetail", contentId and contentType of an activity row): VoteDetailFragment fills the window. */
@Route(path = "/news/voteDetail")
public class VoteDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.xinhua_activity_fragment_container;
    }

    @Override
    public void initData() {
        VoteDetailFragment fragment = new VoteDetailFragment();
        // getExtras returns null when the intent carries no extras, and the fragment then gets
        // null arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_content, fragment);
    }
}
