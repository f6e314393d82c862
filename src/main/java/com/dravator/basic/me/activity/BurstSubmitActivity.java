package com.dravator.basic.me.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.burst.BurstSubmitPresenter;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Burst (news tip) submission: the picked pictures in a grid; a tap on one previews it. */
@Route(path = "/me/burstActivity")
public class BurstSubmitActivity extends BaseActivity<BurstSubmitPresenter> {
    private static final int maxSelectNum = 9;
    private GridImageAdapter adapter;
    public List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_burst_submit;
    }

    @Override
    public void initData() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this));
        adapter = new GridImageAdapter(this, () -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .forResult(188));
        adapter.maxSelectNum = maxSelectNum;
        adapter.mediaList = selectList;
        adapter.onItemClickListener = new MultiCallbackListener(0, this);
        recyclerView.setAdapter(adapter);
    }

    public static void onImageItemClick(BurstSubmitActivity activity, int position, View view) {
        if (position < activity.selectList.size()) {
            PictureSelector.create(activity).externalPicturePreview(position, activity.selectList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.mediaList = selectList;
            adapter.notifyDataSetChanged();
        }
    }
}
