/*
 * Shows one on-demand program: initData sends two requests keyed by the same programId extra, and
 * the presenter answers through the View callbacks, of which only handleRTFLiveInfo acts, setting
 * the title and starting playback. The player and title views are looked up in initData and the
 * player is released in onDestroy, so initData must run before any callback or teardown touches
 * them.
 */
package com.dravator.basic.rft.activity;

import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;

/**
 * A TV program on demand (the default page of the programme link innerModule:42): the program's name and its first
 * stream play; opening it counts a play. Closing a popup brings the dimmed window back.
 */
public class RftVodDetailActivity extends BaseActivity<ProgramVodDetailPresenter> implements ProgramVodDetailWrapper.View {
    /**
     * Found in initData and released in onDestroy; it stays null until initData has run.
     */
    public XYVideoPlayer player;
    public TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_rft_vod_detail;
    }

    /**
     * The views come from rootView, so the layout from getContentView must already be inflated.
     * The presenter is assigned before either request because both loads go through it. A missing
     * extra leaves programId null, and both params carry that null.
     */
    @Override
    public void initData() {
        player = rootView.findViewById(R.id.player);
        tvTitle = rootView.findViewById(R.id.tv_title);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        presenter = new ProgramVodDetailPresenter(this, this);
        String programId = getIntent().getStringExtra("programId");
        RTFProgramInfoParams infoParams = new RTFProgramInfoParams();
        infoParams.setProgramId(programId);
        presenter.loadProgramInfo(infoParams);
        VodIdParams vodIdParams = new VodIdParams();
        vodIdParams.setProgramId(programId);
        presenter.loadVodDetail(vodIdParams);
    }

    /**
     * Nothing on screen changes when the request failed. The title falls back to the channel name
     * only when the program name is empty: with programName "" and channelName "News", the title
     * reads "News". Only the first list entry is played. A null or empty list sets the title but
     * starts no playback.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
        if (!result.isSuccess()) return;
        String name = TextUtils.isEmpty(result.getProgramName()) ? result.getChannelName() : result.getProgramName();
        tvTitle.setText(name);
        if (result.getList() != null && !result.getList().isEmpty()) {
            player.setUp(result.getList().get(0), true, name);
            player.startPlayLogic();
        }
    }

    /**
     * These callbacks do nothing, so their results leave the screen unchanged.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean result) {
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
    }

    /**
     * The presenter handed in here is ignored; the one created in initData is the one used.
     */
    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
    }

    /**
     * The player is released before the base class tears the activity down.
     */
    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * The current window attributes are read and written back whole, so only alpha changes.
     * Changing the params object alone is not applied until setAttributes runs. An alpha of 1f
     * makes the window fully opaque.
     */
    public static void onPopupDismissed(RftVodDetailActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
