/*
 * Lists the current user's media accounts and returns the choice to the screen that opened this
 * one. initData reads the accounts from UserCache, hands them to MediaChooseAdapter along with a
 * back reference to this screen, and wires the two title buttons. onItemClick sets the result
 * extras and finishes, and the static right-button handler looks for the account marked selected
 * and routes it through onItemClick.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaChooseAdapter;

import java.util.List;

/**
 * 选择发布身份: the signed-in user's media accounts. The one tapped goes back to the opener as
 * "name", "mediaId" and its PAIPAI rule "rule"; the right button hands back the one marked selected.
 */
public class MediaChooseActivity extends BaseActivity<BasePresenter> {
    public MediaChooseAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_media_choose;
    }

    @Override
    public void initData() {
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        TextView rightBtn = rootView.findViewById(R.id.right_btn);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        titleTv.setText(R.string.media_choose_title);
        leftBtn.setOnClickListener(new MediaChooseClickListener(this, 0));
        rightBtn.setOnClickListener(new MediaChooseClickListener(this, 1));
        // When no user is signed in, the adapter gets null rather than an empty list.
        List<MediaIdListBean> accounts = UserCache.getInstance().isLogin() ? UserCache.getInstance().getUserInfo().getMediaList() : null;
        adapter = new MediaChooseAdapter(this, accounts);
        adapter.chooseActivity = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onItemClick(String name, String mediaId, int rule) {
        // The result is set before finish so that it reaches the opener; rule travels as an int
        // extra.
        setResult(RESULT_OK, new Intent().putExtra("name", name).putExtra("mediaId", mediaId).putExtra("rule", rule));
        finish();
    }

    public static void handleClick0(MediaChooseActivity activity, View v) {
        activity.finish();
    }

    public static void handleClick1(MediaChooseActivity activity, View v) {
        // The first account whose select equals 1 is returned, with rule fixed at 1; when items is
        // null or none is selected, the screen finishes without a result, which the opener sees as
        // RESULT_CANCELED.
        if (activity.adapter.items != null) {
            for (MediaIdListBean bean : activity.adapter.items) {
                if (bean.getSelect() == 1) {
                    activity.onItemClick(bean.getName(), bean.getMediaId(), 1);
                    return;
                }
            }
        }
        activity.finish();
    }
}
