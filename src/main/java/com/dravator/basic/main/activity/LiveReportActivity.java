/*
 * Builds a tickable reason list from the live_report_reasons array and a three-column image grid
 * whose add action opens PictureSelector with request code 188. submit sends the ticked reasons,
 * the typed text and the content extras through ALLiveReportPresenter with AddinformLogic. The
 * presenter replies through handlePostReportInfo, which toasts the server message and closes, or
 * through handleError, which only toasts. onActivityResult with code 188 replaces the grid's media
 * list with the picker's result.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.allive.AddinformLogic;
import com.dravator.basic.dao.model.params.live.AddInformParams;
import com.dravator.basic.dao.presenter.allive.ALLiveReportPresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ReportImageAdapter;
import com.dravator.basic.main.adapter.ReportReasonAdapter;
import com.dravator.basic.main.bean.ReportReasonBean;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;

/** The report page the share panel opens for a content (extras mediaId, title, contentId, contentType). */
@Route(path = "/main/LiveReportActivity")
public class LiveReportActivity extends BaseActivity<ALLiveReportPresenter> implements ALLiveReportWrapper.View {
    public final ReportReasonAdapter reasonAdapter = new ReportReasonAdapter();
    public ReportImageAdapter imageAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_live_report;
    }

    @Override
    public void initData() {
        // Made here before any click can reach submit; setPresenter may later replace it.
        presenter = new ALLiveReportPresenter(this, this);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ArrayList<ReportReasonBean> reasons = new ArrayList<>();
        for (String text : getResources().getStringArray(R.array.live_report_reasons)) {
            ReportReasonBean bean = new ReportReasonBean();
            bean.reason = text;
            reasons.add(bean);
        }
        reasonAdapter.activity = this;
        // Both fields point at one list, so a flag flipped on an item is seen through either.
        reasonAdapter.data = reasonAdapter.reasons = reasons;
        reasonAdapter.onItemClickListener = (position, item) -> {
            ((ReportReasonBean) item).selected = !((ReportReasonBean) item).selected;
            reasonAdapter.notifyItemChanged(position);
        };
        RecyclerView reasonList = findViewById(R.id.rv_reason);
        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonList.setAdapter(reasonAdapter);
        // The lambda reads imageAdapter when tapped, after this assignment, and passes the current
        // mediaList as preselection, so the picker opens with the earlier picks and its result
        // replaces them all.
        imageAdapter = new ReportImageAdapter(this, () -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(imageAdapter.maxCount).selectionMedia(imageAdapter.mediaList).forResult(188));
        RecyclerView imageList = findViewById(R.id.rv_img);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        imageList.setAdapter(imageAdapter);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /** Sends the ticked reasons and the text; with no reason ticked it only asks for one. */
    public void submit() {
        String reasons = reasonAdapter.joinSelectedReasons();
        if (reasons.isEmpty()) {
            HToast.show(getString(R.string.live_report_no_reason));
            return;
        }
        Intent intent = getIntent();
        // Absent extras give null strings and a contentType of 0.
        presenter.sendRequest(new AddInformParams(intent.getStringExtra("mediaId"), intent.getStringExtra("contentId"), intent.getIntExtra("contentType", 0),
                intent.getStringExtra("title"), reasons, ((EditText) findViewById(R.id.et_report)).getText().toString()), AddinformLogic.class);
    }

    @Override
    public void handlePostReportInfo(CommonResponse result) {
        HToast.show(result.msg);
        finish();
    }

    @Override
    public void setPresenter(ALLiveReportWrapper.Presenter presenter) {
        // A presenter that is not an ALLiveReportPresenter throws ClassCastException here.
        this.presenter = (ALLiveReportPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        HToast.show(errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so the grid keeps its
        // images.
        if (resultCode == RESULT_OK && requestCode == 188) {
            imageAdapter.mediaList = PictureSelector.obtainMultipleResult(data);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
