package com.dravator.basic.news.fragment;

import android.Manifest;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.dravator.basic.news.databinding.ViewLocalHeadBinding;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Local news list ("local", "qx", "local_*" channels) under a header with the channel's place; a tap
 * on the tip asks for the location permission, explained in a dialog while the system asks.
 */
@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends NewsFragment {
    public ViewLocalHeadBinding localHeadBinding;

    @Override
    public void initHeadView() {
        super.initHeadView();
        if (localHeadBinding == null) {
            localHeadBinding = ViewLocalHeadBinding.inflate(getLayoutInflater(), recyclerView, false);
            localHeadBinding.tvLocation.setText(channelBean == null ? null : channelBean.getName());
            localHeadBinding.tvTips.setOnClickListener(this::requestLocationPermission);
            adapter.addHeaderView(localHeadBinding.getRoot(), 0);
        }
    }

    public void requestLocationPermission(View view) {
        PermissionApplyInformDialog dialog = new PermissionApplyInformDialog(context, "定位权限使用说明", ConfigUtils.getLocationPermissionMessage());
        dialog.show();
        new RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new UserCallbackDispatcher(0, this, dialog));
    }

    /**
     * The explaining dialog closes with the answer; once granted the tip goes and the list reloads.
     */
    public static void dispatchOnGranted(LocalFragment fragment, PermissionApplyInformDialog dialog, Permission permission) {
        dialog.dismiss();
        if (permission.granted) {
            fragment.localHeadBinding.tvTips.setVisibility(View.GONE);
            fragment.onRefresh(fragment.refreshLayout);
        }
    }
}
