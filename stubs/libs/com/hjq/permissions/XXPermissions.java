// Stand-in for XXPermissions: asks Android for permissions through the activity-result API and reports the real answer.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null) permissions.add(permission);
        return this;
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        if (permissions != null) this.permissions.addAll(permissions);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> requestList = new ArrayList<>(permissions);
        Activity activity = findActivity(context);
        // Any context that does not lead to a FragmentActivity gets no system prompt here; the
        // current grant state is reported at once with skipRequest set. XXPermissions itself can
        // also request from a plain Activity.
        if (PermissionApi.isGrantedPermissions(context, requestList) || !(activity instanceof FragmentActivity)) {
            finish(activity, true, requestList, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = new String[requestList.size()];
        for (int i = 0; i < requestList.size(); i++) fragment.names[i] = requestList.get(i).getPermissionName();
        fragment.onDone = () -> finish(activity, false, requestList, callback);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    private void finish(Activity activity, boolean skipRequest, List<IPermission> requestList, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : requestList) {
            (permission.isGrantedPermission(context) ? granted : denied).add(permission);
        }
        OnPermissionInterceptor i = interceptor != null ? interceptor : new OnPermissionInterceptor() {
        };
        i.onRequestPermissionEnd(activity, skipRequest, requestList, granted, denied, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class RequestFragment extends Fragment {
        String[] names;
        Runnable onDone;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(names);
        }

        private void onResult(Map<String, Boolean> result) {
            if (onDone != null) onDone.run();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
