/*
 * Shows a leader's profile page with a collapsing header. initData binds the views, pads the
 * toolbar and header for the status bar, reads the leader and channel from the intent, fills the
 * header from the intent data at once and sends a detail request. When the presenter calls back
 * handleLeaderDetail, the header is refreshed, the job intro and background are set and a news
 * fragment is added. onResume and onPause report page start and end whenever a leader is present.
 */
package com.dravator.basic.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.core.base.NewsCardActivity;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.logic.main.RequestLeaderDetailLogic;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.main.LeaderDetailPresenter;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.LeaderNewsContentFragment;

@Route(path = "/main/AQLeaderDetailActivity")
public class AQLeaderDetailActivity extends NewsCardActivity<LeaderDetailPresenter> implements LeaderDetailWrapper.View {

    private Toolbar toolbar;

    /**
     * Set by setPresenter, then replaced in initData by a new instance built there, which is the
     * one that sends the detail request.
     */
    private LeaderDetailPresenter presenter;

    private TextView tvName;

    private TextView tvPost;

    private TextView tvJobIntro;

    private ImageView ivImg;

    private ConstraintLayout clContainer;
    private AppBarLayout appbar;
    private TextView tvTitle;
    private ImageView ivTitleBg;
    private CollapsingToolbarLayout collapsingLayout;
    private ImageView ivBg;
    /**
     * Leader read from the intent; when null no request is sent, the header stays empty and no
     * page statistics are reported. handleLeaderDetail reads it again for the background image.
     */
    private LeaderBean leaderData;
    /**
     * Channel read from the intent and passed as is, possibly null, into the statistics params.
     */
    private ChannelBean channelBean;

    @Override
    public void setPresenter(LeaderDetailWrapper.Presenter presenter) {
        // Casts to the concrete presenter, so any other Presenter implementation fails here with a
        // ClassCastException.
        this.presenter = (LeaderDetailPresenter) presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_aq_leader_detail;
    }

    @Override
    public void handleError(boolean ok, String info, int requestTag, String errorType) {

    }

    /**
     * Looks up every view from the inflated root; the back button stays local because only its
     * click listener is needed, routed through myClick.
     */
    private void bindView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        tvName = view.findViewById(R.id.tv_name);
        tvPost = view.findViewById(R.id.tv_post);
        tvJobIntro = view.findViewById(R.id.tv_job_intro);
        ivImg = view.findViewById(R.id.iv_img);
        clContainer = view.findViewById(R.id.cl_container);
        appbar = view.findViewById(R.id.appbar);
        tvTitle = view.findViewById(R.id.tv_title);
        ivTitleBg = view.findViewById(R.id.iv_title_bg);
        collapsingLayout = view.findViewById(R.id.collapsing_layout);
        ivBg = view.findViewById(R.id.iv_bg);
        ivBack.setOnClickListener(this::myClick);
    }

    private void initAppBarScrollListener() {
        // Every change of the app bar offset re-runs updateTitleAlpha, so the title fades in as
        // the header collapses.
        appbar.addOnOffsetChangedListener(this::updateTitleAlpha);
    }

    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset is 0 when fully expanded and minus the total scroll range when collapsed, so the
        // ratio runs from 0 to 1; offset -100 with range 200 gives 0.5.
        float offsetAlpha = (float) Math.abs(verticalOffset) / appbar.getTotalScrollRange();
        // Above 0.9 the alpha snaps to fully opaque, so with range 200 an offset of -190 (ratio
        // 0.95) already shows the title and its background fully.
        tvTitle.setAlpha(offsetAlpha > 0.9f ? 1 : offsetAlpha);
        ivTitleBg.setAlpha(offsetAlpha > 0.9f ? 1 : offsetAlpha);
    }

    @Override
    public void initData() {
        // Views must be bound first, since every later step touches these fields.
        bindView(rootView);

        // Night mode resets the status bar style; day mode switches to the dark status bar style.
        if (NightMode.SingleHolder.INSTANCE.nightMode) {
            SystemBarUtils.resetStatusBarStyle(this);
        } else {
            SystemBarUtils.setDarkStatusBarStyle(this);
        }

        {
            // Toolbar grows by the status bar height so its content clears the status bar; a 56 px
            // toolbar with a 63 px status bar becomes 119 px.
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int height = params.height;
            params.height = height + SystemBarUtils.getStatusBarHeight(this);
            toolbar.setLayoutParams(params);
        }

        {
            // The header container is pushed below the status bar plus a 44 dp bar; with a 63 px
            // status bar at density 2.625, 44 dp is 115 px after the int cast, giving a 178 px top
            // margin.
            CollapsingToolbarLayout.LayoutParams clParams = (CollapsingToolbarLayout.LayoutParams) clContainer.getLayoutParams();
            int oldCLHeight = clParams.height;
            int newMargin = SystemBarUtils.getStatusBarHeight(this)
                    + (int) DeviceUtils.dipToPx(this, 44);
            clParams.topMargin = newMargin;
            clContainer.setLayoutParams(clParams);

            ViewGroup.LayoutParams colLayoutParams = collapsingLayout.getLayoutParams();
            // The collapsing layout grows by the same margin so the container keeps its original
            // height below the pushed-down top.
            colLayoutParams.height = oldCLHeight + newMargin;
        }

        initAppBarScrollListener();

        LeaderDetailParams params = new LeaderDetailParams();

        // Both extras are Parcelables read by key; either may be absent.
        leaderData = getIntent().getParcelableExtra("LEADER_DATA");
        channelBean = getIntent().getParcelableExtra("CHANNEL_DATA");

        if (leaderData != null) {
            // The presenter is created only here, after the views are bound, because its callback
            // writes into them.
            params.setLeaderId(leaderData.getId());
            presenter = new LeaderDetailPresenter(context, this);
            presenter.sendRequest(params, RequestLeaderDetailLogic.class);

            // Header is filled from the intent right away so it is not blank while the request
            // runs; handleLeaderDetail overwrites these values.
            tvName.setText(leaderData.getLeaderName());
            tvTitle.setText(leaderData.getLeaderName());
            tvPost.setText(leaderData.getAdministrativeLevel());
            // When isWifiLoadBlocked returns true, Glide uses only its cache, and the default user
            // icon stays if the image is not cached.
            Glide.with(this)
                    .load(leaderData.getLeaderIcon())
                    .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context)))
                    .placeholder(R.drawable.ic_user_default)
                    .into(ivImg);
        }
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    private void myClick(View view) {
        // Back button closes the activity; any other id is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void handleLeaderDetail(LeaderDetailBean leaderDetailBean) {
        // Detail values replace the header text that was set from the intent.
        tvName.setText(leaderDetailBean.getLeaderName());
        tvTitle.setText(leaderDetailBean.getLeaderName());
        tvPost.setText(leaderDetailBean.getAdministrativeLevel());
        String introduction = leaderDetailBean.getJobIntroduction();
        // An empty or null job introduction hides the text view rather than showing an empty
        // block.
        if (!TextUtils.isEmpty(introduction)) {
            tvJobIntro.setText(introduction);
            tvJobIntro.setVisibility(View.VISIBLE);
        } else {
            tvJobIntro.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(leaderDetailBean.getLeaderIcon())
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context)))
                .placeholder(R.drawable.ic_user_default)
                .into(ivImg);

        // Background comes from the intent leader's introduction field, used as the image source;
        // leaderData is set here because the request is only sent when it is non-null.
        if (!TextUtils.isEmpty(leaderData.getIntroduction())) {
            Glide.with(this)
                    .load(leaderData.getIntroduction())
                    .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context)))
                    .placeholder(R.drawable.ic_leader_detail_bg)
                    .into(ivBg);
        }

        // Each call adds another news fragment, built from the detail, into fl_container.
        addFragment(R.id.fl_container, LeaderNewsContentFragment.newIntent(leaderDetailBean));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Statistics end uses the inherited enterTime and params built the same way as in
        // onResume, so start and end describe the same page.
        if (leaderData != null) {
            AppStatisticUtils.getInstance().pageEnd(enterTime, DataConversionUtil.buildLeaderParams(null, null, channelBean, leaderData));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start is recorded on every resume, pairing with pageEnd on each pause; nothing is
        // reported without a leader.
        if (leaderData != null) {
            AppStatisticUtils.getInstance().pageStart(DataConversionUtil.buildLeaderParams(null, null, channelBean, leaderData));
        }
    }
}
