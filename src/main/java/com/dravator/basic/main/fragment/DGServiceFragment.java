/*
 * Shows a grouped service catalog fetched from the network, a "recently used" group and a
 * horizontal strip of home services. The flow is initData, then requestServices, then
 * handleServiceGroupList, which calls getRecentlyServices and then requestHomeServices. Those last
 * two run again in onResumeLoaded. allServiceList is the flattened catalog that the other parts
 * share. The local recent and common service rows are checked against it, and rows whose service
 * is missing are deleted. So both database reads must wait until the catalog has loaded. After the
 * manage screen returns with a change, onActivityResult reloads the strip from the database.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.CommonServiceDao;
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao;
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.BackHomeEvent;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeServiceListAdapter;
import com.dravator.basic.main.adapter.ServiceListFirstAdapter;
import com.dravator.basic.main.databinding.FragmentDgServiceBinding;
import com.dravator.basic.main.launch.SplashMainActivity;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/DGServiceFragment")
public class DGServiceFragment extends BaseRecyclerViewFragment<FragmentDgServiceBinding> {
    /**
     * Cleared and refilled only by handleServiceGroupList, and also handed to the search screen.
     * While it is empty, onResumeLoaded does nothing and the search screen gets an empty list.
     */
    private final ArrayList<ServiceBean> allServiceList = new ArrayList<>();
    /**
     * Stays null until the first successful response. It is passed unchanged to the manage screen.
     */
    private List<ServiceGroupBean> groupBeans;
    private HomeServiceListAdapter homeServiceListAdapter;
    /**
     * Kept so that later resumes can update this same group at adapter position 0 instead of
     * inserting a second one.
     */
    private ServiceGroupBean recentlyUsedServiceGroup;

    /**
     * Static entry points that take the fragment as an argument and forward to its private
     * handlers.
     */
    public static void onSearchClick(DGServiceFragment dGServiceFragment, View view) {
        dGServiceFragment.openSearch(view);
    }

    public static void onBackClick(DGServiceFragment dGServiceFragment, View view) {
        dGServiceFragment.goBack(view);
    }

    public static void onEditServiceClick(DGServiceFragment dGServiceFragment, View view) {
        dGServiceFragment.openServiceManage(view);
    }

    private void openSearch(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KEY_DATA", allServiceList);
        ARouterUtils.navigate(null, bundle, "/main/DGServiceSearchActivity");
    }

    private void openServiceManage(View view) {
        Bundle bundle = new Bundle();
        // If no successful response has arrived yet, groupBeans is null and a null list is stored
        // under this key.
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList<? extends Parcelable>) groupBeans);
        ArrayList<ServiceBean> arrayList = new ArrayList<>();
        // Collects the services the home strip shows now, so the manage screen starts from what is
        // already displayed.
        if (homeServiceListAdapter != null && homeServiceListAdapter.getItemCount() != 0) {
            for (ServiceData serviceData : homeServiceListAdapter.getData()) {
                arrayList.add(serviceData.getServiceBean());
            }
        }
        bundle.putParcelableArrayList("homeService", arrayList); //当前已存在首页
        // The postcard supplies only the destination class and extras. The launch goes through a
        // plain Intent so that startActivityForResult delivers the outcome to onActivityResult
        // with request code 0.
        Postcard postcard = ARouterUtils.buildGreenPostcard(bundle, "/main/ServiceManageActivity");
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 0);
    }

    private void goBack(View view) {
        if (getActivity() != null) {
            // Inside SplashMainActivity the fragment is not finished; it posts BackHomeEvent to
            // EventBus instead. Under any other host the activity is finished. Nothing happens
            // when the fragment is detached.
            if (getActivity() instanceof SplashMainActivity) {
                EventBus.getDefault().post(new BackHomeEvent());
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent, dimen8-sized dividers drawn inside the item bounds and shown after the last
        // item as well, so they only add spacing between groups.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.colorResId(R.color.trans);
        builder.showLastDivider();
        builder.positionInsideItem(true);
        builder.sizeResId(R.dimen.dimen8);
        return builder.build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceListFirstAdapter(false, SiteUtil.isSiteVariant21());
    }

    /**
     * Runs its DAO queries on the calling thread, which is the main thread when called from the Rx
     * callbacks and lifecycle methods here. Stored rows whose service is missing from
     * allServiceList are deleted first. For example, if A, B and C are stored and the catalog
     * holds A and C, B is removed.
     */
    private void requestHomeServices() {
        CommonServiceDao commonServiceDao = AppDataBase.getDatabase(context).
                getCommonServiceDao();
        List<ServiceData> all = commonServiceDao.getAll();
        for (ServiceData serviceData : all) {
            ServiceBean serviceBean = serviceData.getServiceBean();
            if (!allServiceList.contains(serviceBean)) {
                commonServiceDao.delete(serviceData.getId());
            }
        }
        // The table is read again after pruning. If every stored row was pruned, this falls back
        // to the remote default list.
        if (commonServiceDao.getAll().size() == 0) {
            RetrofitManager.getInstance().retrofit
                    .create(NewsService.class)
                    .requestNewsContentAsync("https://www.portal.example/json/channel/service/list.json")
                    .subscribeOn(Schedulers.io())
                    .map(responseBody -> {
                        // Runs on the io thread. The filtering below removes entries in place, and
                        // the same result object is returned.
                        NewsContentResult newsContentResult = ParseNewsUtils.parseNewsContentResult(responseBody);
                        List<NewsItemBean> list = newsContentResult.getList();
                        // keep only service items (content type 21)
                        if (list != null && !list.isEmpty()) {
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                NewsItemBean item = iterator.next();
                                if (item.getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return newsContentResult;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(context))
                    .subscribe(new Observer<NewsContentResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(NewsContentResult result) {
                            if (result != null) {
                                List<NewsItemBean> data = result.getList();
                                // Each entry gets the id of its service bean. Items without a
                                // service bean are dropped. The list is only shown in the strip
                                // and is not written to the DAO here.
                                List<ServiceData> asList = new ArrayList<>();
                                if (data != null) {
                                    for (NewsItemBean lists : data) {
                                        ServiceBean serviceBean = lists.getServiceBean();
                                        if (serviceBean != null) {
                                            ServiceData service = new ServiceData();
                                            service.setId(serviceBean.getId());
                                            service.setServiceBean(serviceBean);
                                            asList.add(service);
                                        }
                                    }
                                    // Replaces the strip contents. A null result or list, or an
                                    // error (onError is empty), leaves the strip as it was.
                                    homeServiceListAdapter.setList(asList);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            homeServiceListAdapter.setList(commonServiceDao.getAll());
        }
    }

    /**
     * The empty view stays in the state set by initData until a response arrives; errors set it
     * to type 3, whose tap requests again.
     */
    private void requestServices() {
        // Sent with the default parameters, using the map form that getMapNotNull builds.
        ServiceParams params = new ServiceParams();
        RetrofitManager.getInstance()
                .retrofit
                .create(UserService.class)
                .requestGovernmentServices(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult result) {
                        // Any response hides the empty layout first. An unsuccessful result then
                        // shows it again with type 5.
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (result != null && result.isSuccess()) {
                            groupBeans = result.getList();
                            // A successful result with a null list leaves the catalog, the adapter
                            // and the recent group unchanged.
                            if (groupBeans != null)
                                handleServiceGroupList(groupBeans);
                        } else {
                            viewBinding.emptyView.setErrorType(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewBinding.emptyView.setErrorType(EmptyLayout.LOAD_ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the flattened list but only appends groups to the adapter. A group with a null or
     * empty service list is left out of both. The recent group and the home strip are loaded only
     * when at least one service exists, because both prune local rows against allServiceList.
     */
    public void handleServiceGroupList(List<ServiceGroupBean> serviceGroupList) {
        allServiceList.clear();
        for (ServiceGroupBean groupBean : serviceGroupList) {
            List<ServiceBean> innerList = groupBean.getServiceList();
            if (innerList == null || innerList.isEmpty()) {
                continue;
            }
            allServiceList.addAll(innerList);
            adapter.addData(groupBean);
        }

        if (!allServiceList.isEmpty()) {
            List<ServiceBean> serviceData = getRecentlyServices();
            if (serviceData != null && serviceData.size() > 0) {
                recentlyUsedServiceGroup = new ServiceGroupBean();
                recentlyUsedServiceGroup.setGroupname(getString(R.string.recently_used));
                recentlyUsedServiceGroup.setServiceList(serviceData);
                // Inserted after the catalog groups, at index 0, so it is shown above them.
                adapter.addData(0, recentlyUsedServiceGroup);
            }
            requestHomeServices();
        }
    }

    /**
     * Returns null when the recent table is empty. Otherwise it returns the rows that still match
     * the catalog, deleting the others, with getAll's order reversed and cut to eight. The result
     * can be empty when every row was pruned. For example, rows r1 to r10 that all match become
     * r10 down to r1, and the first eight, r10 to r3, are kept.
     */
    private List<ServiceBean> getRecentlyServices() {
        RecentlyUsedServiceDao recentlyUsedServiceDao = AppDataBase.getDatabase(context).
                getRecentlyUsedServiceDao();
        if (!recentlyUsedServiceDao.getAll().isEmpty()) {
            List<RecentlyUsedServiceData> data = recentlyUsedServiceDao.getAll();
            List<ServiceBean> serviceData = new ArrayList<>();
            for (RecentlyUsedServiceData servicedata : data) {
                ServiceBean beans = servicedata.getServiceBean();
                if (allServiceList.contains(beans)) {
                    serviceData.add(beans);
                } else {
                    recentlyUsedServiceDao.delete(beans.getId());
                }
            }
            Collections.reverse(serviceData);
            if (serviceData.size() > 8) {
                // subList returns a view backed by the reversed list. Callers get that view, not a
                // copy.
                serviceData = serviceData.subList(0, 8);
            }
            return serviceData;
        } else {
            return null;
        }
    }

    @Override
    @RequiresApi
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // Top padding equal to the status bar height keeps the content below the status bar while
        // the title bar is hidden.
        viewBinding.rlContainer.setPadding(0, SystemBarUtils.getStatusBarHeight(context), 0, 0);

        viewBinding.tvSearch.setOnClickListener(new DGServiceClickListener(this, 0));
        viewBinding.tvEditService.setOnClickListener(new DGServiceClickListener(this, 1));
        viewBinding.tvBackHome.setOnClickListener(new DGServiceClickListener(this, 2));
        // Tapping the empty layout, for example in the error state, sends the catalog request
        // again.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestServices());
        // The strip adapter is created here. requestHomeServices and onActivityResult use it, so
        // they rely on initWidget having run.
        homeServiceListAdapter = new HomeServiceListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewBinding.rvHomeService.setLayoutManager(layoutManager);
        viewBinding.rvHomeService.setAdapter(homeServiceListAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Stays in the loading state until requestServices receives a response or an error.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestServices();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Paired with statisticTMEnd in onPauseLoaded through serviceStayDuration(true) and
        // serviceStayDuration(false).
        statisticTMStart();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        statisticTMEnd();
    }

    /**
     * The home strip is reloaded on every resume once services have loaded. A non-empty recent list updates the group at 0
     * in place or inserts it. An empty or null list leaves any existing group untouched.
     */
    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        statisticTMStart();
        // Without a loaded catalog, the pruning in requestHomeServices and getRecentlyServices
        // would delete every stored row.
        if (allServiceList.isEmpty()) {
            return;
        }
        requestHomeServices();
        List<ServiceBean> serviceData = getRecentlyServices();
        if (serviceData != null && serviceData.size() > 0) {
            if (recentlyUsedServiceGroup != null) {
                recentlyUsedServiceGroup.setServiceList(serviceData);
                // The group object is changed in place, so only position 0 needs to be redrawn.
                adapter.notifyItemChanged(0);
            } else {
                recentlyUsedServiceGroup = new ServiceGroupBean();
                recentlyUsedServiceGroup.setGroupname(getString(R.string.recently_used));
                recentlyUsedServiceGroup.setServiceList(serviceData);
                adapter.addData(0, recentlyUsedServiceGroup);
            }
        }
    }

    private void statisticTMStart() {
        AppStatisticUtils.getInstance().serviceStayDuration(true);
    }

    private void statisticTMEnd() {
        AppStatisticUtils.getInstance().serviceStayDuration(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The strip is reloaded only for RESULT_OK with isChange set. It is read straight from the
        // DAO without pruning, and other EventBus subscribers are told through
        // CommonServiceUpdateEvent.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("isChange", false)) { // 常用逻辑重新拉取, 全量刷新
                    CommonServiceDao commonServiceDao = AppDataBase.getDatabase(context).
                            getCommonServiceDao();
                    List<ServiceData> arrayList = commonServiceDao.getAll();
                    homeServiceListAdapter.setList(arrayList);
                    EventBus.getDefault().post(new CommonServiceUpdateEvent());
                }
            }
        }
    }

}
