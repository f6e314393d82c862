/*
 * Sets the header to the "title" extra, closes on the back button and, on first creation only,
 * adds LeaderListFragment.getInstance(0) to the container; a recreated activity keeps the fragment
 * the manager restores instead of adding a second.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.LeaderListFragment;

/**
 * All leaders (LeaderListStyle4Fragment's header opens it with the channel's name as "title"):
 * the title over the grid of every leader.
 */
@Route(path = "/main/LeaderMoreActivity")
public class LeaderMoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_more);
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, LeaderListFragment.getInstance(0)).commit();
        }
    }
}
