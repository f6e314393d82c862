/*
 * Hosts a ViewPager under a title taken from the my_answer string, reached through the ARouter
 * path /me/AnswerActivity. initData binds views, sets the title and then builds the pager, so
 * title_tv and left_btn are assigned before they are used. The back button is wired through the
 * static onLeftButtonClick to onClick, which finishes the activity.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.me.R;

import java.util.Arrays;

@Route(path = "/me/AnswerActivity")
public class AnswerActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_answer;
    }

    @Override
    public void initData() {
        bindView(rootView);
        title_tv.setText(getString(R.string.my_answer));
        initFragments();
    }

    private ViewPager mViewPager;
    private BaseFragmentAdapter mFragmentAdapter;
    private Fragment[] mFragments;

    private void bindView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        left_btn = (ImageButton) view.findViewById(R.id.left_btn);
        title_tv = (TextView) view.findViewById(R.id.title_tv);


        View.OnClickListener leftListener = v -> onLeftButtonClick(AnswerActivity.this, v);
        // mLeftBtn is the same left_btn view found again, and it alone carries the click listener.
        mLeftBtn = view.findViewById(R.id.left_btn);
        mLeftBtn.setOnClickListener(leftListener);

    }


    private void initFragments() {
        left_btn.setVisibility(View.VISIBLE);
        // The pager holds exactly one fragment, which ARouter creates from its path; adding a page
        // means adding another path here.
        mFragments = new Fragment[]{
                ARouterUtils.createFragment("/me/activity/AnswerFragment"),
        };

        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), Arrays.asList(mFragments));
        mViewPager.setAdapter(mFragmentAdapter);
    }

    private View mLeftBtn;
    private ImageButton left_btn;
    private TextView title_tv;

    private void handleLeftClick(View v) {
        onClick(v);
    }

    public static void onLeftButtonClick(AnswerActivity callingObject, View v) {
        callingObject.handleLeftClick(v);
    }

    private void onClick(View v) {
        // Only left_btn is wired to this method, so the id check matches for every click that
        // arrives here.
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        }
    }

}
