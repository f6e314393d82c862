/*
 * Builds the service tab: a header with search and manage buttons, and a four-column home strip
 * read from the saved services. Below them sits a tab row over a pager with one grid page per
 * service group. initWidget sets up the strip, the empty pager and the tabs. initData asks the
 * presenter for the groups, and handleServiceListResult refills the groups list that both the tab
 * adapter and the pager adapter read, then notifies both. The manage button starts the management
 * page for a result, and a reported change reloads the strip from the database.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.WxMiniProgram;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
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
 * Service tab: the home strip of saved services over one page per service group, each a grid of
 * its services. "hideHeader" hides the title row with its search and manage buttons.
 */
@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends BaseFragment implements ServiceListWrapper.View {
    /**
     * Public so the tab adapter can move it on a tap.
     */
    public ViewPager mViewPager;
    /**
     * Shared by the tabs, the pages and the manage button; refilled in place on each reply.
     */
    private final List<ServiceGroupBean> groups = new ArrayList<>();
    /** Held here: its service connection and reply path hold it only weakly. */
    private ServiceListPresenter presenter;
    private CommonNavigator navigator;
    /**
     * False when no arguments are given, so the header shows.
     */
    private boolean hideHeader;
    /** The home strip: the services saved in CommonServiceDao. */
    private ServiceItemAdapter homeAdapter;

    /** The search button opens the service search. */
    public static void onPrimaryBtnClick(ServiceListFragment fragment, View view) {
        ARouterUtils.navigate("/main/GovernmentServiceSearchActivity");
    }

    /**
     * The manage button opens the service management page with the tab's groups and the home
     * strip's services; its result tells whether the strip changed.
     */
    public static void onSecondBtnClick(ServiceListFragment fragment, View view) {
        Bundle bundle = new Bundle();
        // Copies the groups and the strip's services at tap time; homeAdapter exists only after
        // initWidget.
        bundle.putParcelableArrayList("serviceGroupList", new ArrayList<>(fragment.groups));
        bundle.putParcelableArrayList("homeService", new ArrayList<>(fragment.homeAdapter.getData()));
        // The intent is built by hand from the route's destination and extras so the fragment
        // itself can start it for a result. The result then comes back to this fragment's
        // onActivityResult with request code 0.
        Postcard postcard = ARouterUtils.buildGreenPostcard(bundle, "/main/ServiceManageActivity");
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            hideHeader = bundle.getBoolean("hideHeader");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Only visibility changes; the buttons are wired either way.
        rootView.findViewById(R.id.ll_header).setVisibility(hideHeader ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.btn_search).setOnClickListener(new ServiceListClickListener(this, 0));
        rootView.findViewById(R.id.btn_manage).setOnClickListener(new ServiceListClickListener(this, 1));
        RecyclerView home = rootView.findViewById(R.id.rv_home_service);
        home.setLayoutManager(new GridLayoutManager(context, 4));
        homeAdapter = newServiceAdapter(context);
        home.setAdapter(homeAdapter);
        // The strip is filled from the database at once, apart from the presenter's group reply.
        loadHomeServices();
        mViewPager = rootView.findViewById(R.id.viewPager);
        mViewPager.setAdapter(new GroupPagerAdapter());
        MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new TabNavigatorAdapter(this));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new ServiceListPresenter(context, this);
        // Empty params with no pid, unlike the group pages, which ask by a group id.
        presenter.loadServiceList(new ServiceParams());
    }

    /** Shows the services saved on the home strip. */
    private void loadHomeServices() {
        List<ServiceBean> services = new ArrayList<>();
        // Each saved row is turned back into its ServiceBean, in the order the DAO returns them.
        for (ServiceData data : AppDataBase.getDatabase(context).getCommonServiceDao().getAll()) {
            services.add(data.getServiceBean());
        }
        homeAdapter.setList(services);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A cancel, missing data or an "isChange" of false leaves
        // the strip as it is.
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("isChange", false)) {
            loadHomeServices();
        }
    }

    /** A grid of services; a tap opens the service's mini program. */
    private static ServiceItemAdapter newServiceAdapter(Context context) {
        ServiceItemAdapter adapter = new ServiceItemAdapter(context);
        // The item is cast to ServiceBean, so these adapters must hold only services.
        adapter.onItemClickListener = (index, item, view) -> {
            ServiceBean service = (ServiceBean) item;
            WxMiniProgram.launchMiniProgram(view.getContext(), 0, service.getMiniProgramId(), service.getMiniProgramHomePage());
        };
        return adapter;
    }

    @Override
    public void handleServiceListResult(AppServiceResult serviceResult) {
        groups.clear();
        if (serviceResult.getList() != null) {
            groups.addAll(serviceResult.getList());
        }
        // The pager adapter is the one set in initWidget, so that must run before the reply.
        mViewPager.getAdapter().notifyDataSetChanged();
        // The navigator rebuilds its titles from groups; without this call, tabs and pages would
        // differ in count.
        navigator.notifyDataSetChanged();
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        HToast.show(apiVersion);
    }

    /** One tab per service group; a tab moves the pager to its group. */
    public static class TabNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Kept so the count, titles and taps read the fragment's current groups and pager.
         */
        public final ServiceListFragment outer;

        public TabNavigatorAdapter(ServiceListFragment outer) {
            this.outer = outer;
        }

        @Override
        public int getCount() {
            return outer.groups.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(outer.groups.get(index).getGroupname());
            titleView.setNormalColor(context.getColor(R.color.color_66));
            titleView.setSelectedColor(AppThemeInstance.getInstance().getAppThemeColor());
            // Each title keeps its own index and moves the fragment's pager there.
            titleView.setOnClickListener(v -> outer.mViewPager.setCurrentItem(index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A theme-colored line under the selected tab, moved with the pager by
            // ViewPagerHelper.bind.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
            return indicator;
        }
    }

    /**
     * A plain-view pager: each page is a new RecyclerView grid built from groups when the pager
     * asks for it, and the page object is that view itself.
     */
    private class GroupPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the very view it adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            ServiceItemAdapter adapter = newServiceAdapter(container.getContext());
            recyclerView.setAdapter(adapter);
            adapter.setList(groups.get(position).getServiceList());
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page is removed through the same view object that instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed on notifyDataSetChanged, so all are destroyed and
            // rebuilt from the refreshed groups. For example, three groups becoming two leaves two
            // fresh pages.
            return POSITION_NONE;
        }
    }
}
