/*
 * Collects a text and up to nine gallery images, then sends them together through
 * BurstSubmitPresenter. initData builds a grid adapter whose add callback opens the picture picker
 * with request code 188. onActivityResult replaces selectList with the picked media and passes
 * that same list to the adapter, so the grid and submit read one list. submit checks the text,
 * turns each media item into a file path and posts UploadBurstInfoParams. The presenter answers
 * through handleSubmitBurstResult, which shows the message and closes, or through handleError,
 * which shows the message and keeps the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.burst.UploadBurstInfoLogic;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.presenter.burst.BurstSubmitPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

/** Burst (news tip) submission: its text and the picked pictures in a grid (a tap on one previews it), sent together. */
@Route(path = "/me/burstActivity")
public class BurstSubmitActivity extends BaseActivity<BurstSubmitPresenter> implements BurstSubmitWrapper.View {
    /**
     * Caps both the picker's selection and the adapter's grid at nine images.
     */
    private static final int maxSelectNum = 9;
    private GridImageAdapter adapter;
    private EditText etContent;
    /**
     * Filled only by onActivityResult; submit and onImageItemClick both read it.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_burst_submit;
    }

    @Override
    public void initData() {
        presenter = new BurstSubmitPresenter(context, this);
        etContent = findViewById(R.id.et_burst_content);
        findViewById(R.id.tv_burst_send).setOnClickListener(v -> submit());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this));
        // The callback opens the image-only gallery. compress(true) asks the picker for compressed
        // copies, which submit uses whenever isCompressed reports one.
        adapter = new GridImageAdapter(this, () -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .forResult(188));
        adapter.maxSelectNum = maxSelectNum;
        adapter.mediaList = selectList;
        adapter.onItemClickListener = new MultiCallbackListener(0, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Taps at position selectList.size() or beyond are ignored, so only picked images open the
     * previewer. The previewer gets the whole list and starts at the tapped image.
     */
    public static void onImageItemClick(BurstSubmitActivity activity, int position, View view) {
        if (position < activity.selectList.size()) {
            PictureSelector.create(activity).externalPicturePreview(position, activity.selectList);
        }
    }

    /** The text is needed; the pictures go as files (compressed copies where there are, else their device paths). */
    private void submit() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            HToast.show(getString(R.string.me_burst_hint));
            return;
        }
        ArrayList<String> files = new ArrayList<>();
        for (LocalMedia media : selectList) {
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            // A path that PictureMimeType.isContent flags as a content URI is resolved to a file
            // path through PictureFileUtils; other paths go as they are. With no pictures picked,
            // the list is empty and only the text is sent.
            files.add(PictureMimeType.isContent(path) ? PictureFileUtils.getPath(this, Uri.parse(path)) : path);
        }
        UploadBurstInfoParams params = new UploadBurstInfoParams();
        params.setTitle(text);
        params.setFiles(files);
        // The logic class selects the request. The reply arrives in handleSubmitBurstResult or in
        // handleError.
        presenter.sendRequest(params, UploadBurstInfoLogic.class);
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse data) {
        HToast.show(data.msg);
        // Any reply that reaches this method closes the screen, after showing whatever message the
        // server sent.
        finish();
    }

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        // The screen and its input stay as they are, so the user can send again.
        HToast.show(msg);
    }

    @Override
    public void setPresenter(BurstSubmitWrapper.Presenter presenter) {
        this.presenter = (BurstSubmitPresenter) presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the gallery request started by the add callback. A cancelled pick leaves
        // the previous selection as it was.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The adapter must get the new list object; otherwise it keeps drawing the list that
            // was just replaced.
            adapter.mediaList = selectList;
            adapter.notifyDataSetChanged();
        }
    }
}
