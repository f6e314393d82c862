/*
 * Works in one of two modes chosen by its arguments. Given a "serviceList", it hides the tabs and
 * pager and shows those services in a four-column grid; a tap launches the service's mini program.
 * Otherwise it sets up the pager and tabs, and initData asks the presenter for the groups whose
 * pid is the "serviceGroupBean" id. handleServiceListResult then builds one child page of this
 * same class per group. The tab adapter and the pager both follow the groups list, so each reply
 * refills it and notifies both.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.WxMiniProgram;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceContentPagerAdapter;
import com.dravator.basic.main.adapter.ServiceItemAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A service group's page (Channel2FragmentUtils, "innerPage:service?id=..&isHaveChild=.." links).
 * Given its "serviceList" it shows those services as a grid; otherwise it loads the groups under
 * "serviceGroupBean" and shows one tab each, whose page is this page again for that group, one
 * "rootLevel" deeper, with the group's services.
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseFragment implements ServiceListWrapper.View {
    private ServiceGroupBean serviceGroupBean;
    private ArrayList<ServiceBean> serviceList;
    /**
     * Stays 0 without arguments; here it is only read and passed down increased by one.
     */
    private int rootLevel;
    /**
     * Read by the tab adapter. The child pages hold their groups through their own arguments.
     */
    private final List<ServiceGroupBean> groups = new ArrayList<>();
    /** Held here: its service connection and reply path hold it only weakly. */
    private ServiceListPresenter presenter;
    private ServiceContentPagerAdapter pagerAdapter;
    private CommonNavigator navigator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_content;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            serviceGroupBean = bundle.getParcelable("serviceGroupBean");
            serviceList = bundle.getParcelableArrayList("serviceList");
            rootLevel = bundle.getInt("rootLevel");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_service_content);
        // Returns early, so in grid mode pagerAdapter and navigator stay null and initData skips
        // loading.
        if (serviceList != null) {
            magicIndicator.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            ServiceItemAdapter adapter = new ServiceItemAdapter(context);
            // The tapped item is cast to ServiceBean, so the list must hold only services.
            adapter.onItemClickListener = (index, item, view) -> {
                ServiceBean service = (ServiceBean) item;
                WxMiniProgram.launchMiniProgram(view.getContext(), 0, service.getMiniProgramId(), service.getMiniProgramHomePage());
            };
            recyclerView.setAdapter(adapter);
            adapter.setList(serviceList);
            return;
        }
        recyclerView.setVisibility(View.GONE);
        pagerAdapter = new ServiceContentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new GroupTabAdapter(viewPager));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a group there is no pid to ask for, so the tabs stay empty.
        if (serviceList != null || serviceGroupBean == null) {
            return;
        }
        ServiceParams params = new ServiceParams();
        // The group's id is sent as a string pid.
        params.setPid(String.valueOf(serviceGroupBean.getId()));
        // Created only in tab mode, so replies arrive only when pagerAdapter and navigator exist.
        presenter = new ServiceListPresenter(context, this);
        presenter.loadServiceList(params);
    }

    @Override
    public void handleServiceListResult(AppServiceResult serviceResult) {
        groups.clear();
        // The old child pages go with the old groups, keeping one page per tab.
        pagerAdapter.fragments.clear();
        if (serviceResult.getList() != null) {
            groups.addAll(serviceResult.getList());
        }
        for (ServiceGroupBean group : groups) {
            ServiceContentFragment page = new ServiceContentFragment();
            Bundle args = new Bundle();
            args.putParcelable("serviceGroupBean", group);
            // A null service list becomes an empty one. A non-null "serviceList" puts the child in
            // grid mode, so it never loads groups itself and the nesting stops one level down. The
            // copy gives putParcelableArrayList the ArrayList it needs.
            args.putParcelableArrayList("serviceList", group.getServiceList() == null
                    ? new ArrayList<>() : new ArrayList<>(group.getServiceList()));
            args.putInt("rootLevel", rootLevel + 1);
            page.setArguments(args);
            pagerAdapter.fragments.add(page);
        }
        // The pager learns the new pages and the navigator rebuilds the tab titles from groups;
        // without either call, tabs and pages drift apart.
        pagerAdapter.notifyDataSetChanged();
        navigator.notifyDataSetChanged();
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {
    }

    /**
     * Ignored; the presenter field is set in initData instead.
     */
    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        HToast.show(apiVersion);
    }

    /** One tab per child group; a tab moves the pager to its group. */
    private class GroupTabAdapter extends CommonNavigatorAdapter {
        private final ViewPager viewPager;

        GroupTabAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(groups.get(index).getGroupname());
            titleView.setNormalColor(context.getColor(R.color.color_66));
            titleView.setSelectedColor(AppThemeInstance.getInstance().getAppThemeColor());
            // Each title keeps its own index, so a tap moves the pager to that group's page.
            titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A line under the selected tab in the theme color, moved with the pager by
            // ViewPagerHelper.bind.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
            return indicator;
        }
    }
}
