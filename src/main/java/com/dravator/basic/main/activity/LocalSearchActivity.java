/*
 * Lets the user search a list of services and channels by name, showing the matches in a
 * three-column grid and opening whichever item is tapped. The list to search either arrives in the
 * launch bundle or, when that is absent or empty, is fetched once through a service-list presenter
 * and flattened in handleServiceListResult. Nothing is filtered while typing: a search runs only
 * when the search button is clicked or the keyboard's search action fires it. Both search() and
 * the item adapter read the same lowercased keyword, which is stored on the adapter before the
 * list is filtered.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseSearchBean;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LocalSearchListAdapter;
import com.dravator.basic.main.databinding.ActivityLocalSearchBinding;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Locale;

@Route(path = "/main/GovernmentServiceSearchActivity")
public class LocalSearchActivity extends BaseRecyclerViewActivity<ActivityLocalSearchBinding> implements ServiceListWrapper.View {

    private int appColor;
    /**
     * Flat list that every search filters; it stays null until the bundle supplies it or a
     * service-list result arrives, and while null a search leaves the grid unchanged.
     */
    private ArrayList<? extends BaseSearchBean> searchBeans;

    private void handleBackClick(View v) {
        finish();
    }

    /**
     * Empties both the text field and the grid, so earlier results do not stay visible under an
     * empty query.
     */
    private void handleClearClick(View v) {
        viewBinding.etSearch.setText("");
        adapter.setList(new ArrayList<>());
    }

    /**
     * Returning false does not consume the event, so the editor's default handling of the action
     * still runs after the click is triggered.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewBinding.tvSearch.performClick();
        }
        return false;
    }

    private void handleSubmit(View v) {
        if (TextUtils.isEmpty(viewBinding.tvSearch.getText())) {
            HToast.show(getString(R.string.text_search_key_word));
            return;
        }
        // The input is trimmed before searching, so "  tax  " is searched as "tax".
        DeviceUtils.hideSoftInput(this, viewBinding.etSearch);
        search(viewBinding.etSearch.getText().toString().trim());
    }

    /**
     * Matching is a case-insensitive substring test on each item's name, with Locale.ROOT so the
     * result does not depend on the device language; the keyword "TAX" matches a service named
     * "Income tax form".
     */
    private void search(String keyword) {
        // Hides any earlier empty-result state first, so it shows only when this search finds
        // nothing.
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (TextUtils.isEmpty(keyword.trim())) {
            HToast.show(getString(R.string.text_search_key_word));
            return;
        }
        ((LocalSearchListAdapter) adapter).keyword = keyword.toLowerCase(Locale.ROOT);
        if (searchBeans != null) {
            ArrayList<BaseSearchBean> searchListResult = new ArrayList<>();
            for (BaseSearchBean it : searchBeans) {
                if (it.getName().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    searchListResult.add(it);
                }
            }
            // The grid is replaced even when nothing matched, so earlier results are cleared
            // rather than left on screen.
            adapter.setList(searchListResult);
            if (searchListResult.isEmpty()) {
                viewBinding.emptyLayout.setErrorType(EmptyLayout.LOAD_ERROR);
            }
        }
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing of 8 dp, converted to pixels for the current screen density.
        return new GridItemDecoration((int) DeviceUtils.dpToPixel(this, 8f), 0);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LocalSearchListAdapter(this);
    }

    @Override
    public void handleError(boolean isFail, String errorInfo, int errorCode, String apiType) {

    }

    /**
     * Flattens every group's service list into one list, skipping null groups and groups without a
     * list. The grid is not refreshed here; the new data is used only by the next search.
     */
    @Override
    public void handleServiceListResult(AppServiceResult serviceResult) {
        if (serviceResult == null || serviceResult.getList() == null) {
            return;
        }
        ArrayList<BaseSearchBean> result = new ArrayList<>();
        for (ServiceGroupBean groupBean : serviceResult.getList()) {
            if (groupBean == null || groupBean.getServiceList() == null) {
                continue;
            }
            result.addAll(groupBean.getServiceList());
        }
        searchBeans = result;
    }

    public void handleServiceListResultJson(AppServiceResult result) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {

    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {

    }

    /**
     * Items passed under "KEY_DATA" take priority; a network load starts only when that list is
     * missing or empty.
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            searchBeans = bundle.getParcelableArrayList("KEY_DATA");
        }
        if (searchBeans == null || searchBeans.isEmpty()) {
            ServiceParams serviceParams = new ServiceParams();
            serviceParams.setPid("");
            // The presenter is not kept in a field; its result comes back through
            // handleServiceListResult because this activity is passed in as its view.
            ServiceListPresenter serviceListPresenter = new ServiceListPresenter(context, this);
            serviceListPresenter.loadServiceList(serviceParams);
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The theme colour is read once here and used for both the status bar and the title bar.
        appColor = AppThemeInstance.getInstance().getAppThemeColor();
        SystemBarUtils.setStatusBarColor2(this, appColor);
        //恢复系统状态栏样式
        SystemBarUtils.resetStatusBarStyle(this);
        //标题栏
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleBarBackgroundColor(appColor);
        titleBar.setTitleColor(getColor(com.dravator.basic.core.R.color.white));
        titleBar.setLeftBtnOnClickListener(R.drawable.ic_back_white, v -> handleBackClick(v));

        viewBinding.ivClearSearchText.setOnClickListener(v -> handleClearClick(v));

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    viewBinding.ivClearSearchText.setVisibility(View.GONE);
                } else {
                    viewBinding.ivClearSearchText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        com.huawei.hms.adapter.Routes.applyThemeTextColor(viewBinding.tvSearch);
        viewBinding.tvSearch.setOnClickListener(v -> handleSubmit(v));

        // Text and image for the empty state that search() shows when no name matches.
        viewBinding.emptyLayout.setNoDataContent("暂无该搜索词相关结果");
        viewBinding.emptyLayout.setDrawableNoData(R.drawable.icon_no_search_result);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
        super.onItemClick(adapter1, view, position);
        // Runs after the base handling, but a second tap in quick succession opens nothing.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        BaseSearchBean bean = (BaseSearchBean) adapter1.getItem(position);
        // A ServiceBean opens as a service; the checks below apply only to ChannelBean, so a bean
        // can match at most one branch.
        if (bean instanceof ServiceBean) {
            ARouterUtils.openService(this, (ServiceBean) bean);
        }
        // Channel type 5 opens through openChannel; every other channel type goes to the
        // substation detail screen with the bean under the "channel" key.
        if (bean instanceof ChannelBean && ((ChannelBean) bean).getChannelType() == 5) {
            ARouterUtils.openChannel(context, (ChannelBean) bean);
        } else if (bean instanceof ChannelBean) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", (ChannelBean) bean);
            ARouterUtils.navigate(null, bundle, "/main/SubstationDetailActivity");
        }
    }
}
