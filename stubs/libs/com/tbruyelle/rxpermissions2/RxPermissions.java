// Stand-in for RxPermissions: asks Android for permissions through the activity-result API and emits the real answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.requireActivity());
    }

    /**
     * Calls the activity's checkSelfPermission directly, which exists only from API 23; the
     * library treats every permission as granted on older versions.
     */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return ask(permissions).map(ignored -> {
            boolean granted = true;
            boolean rationale = false;
            for (String p : permissions) {
                if (!isGranted(p)) {
                    granted = false;
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                }
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        });
    }

    private Observable<Boolean> ask(String[] permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) return Observable.just(true);
            PublishSubject<Boolean> subject = PublishSubject.create();
            RequestFragment fragment = new RequestFragment();
            fragment.names = permissions;
            fragment.subject = subject;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
            return subject;
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public static final class RequestFragment extends Fragment {
        String[] names;
        PublishSubject<Boolean> subject;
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
            if (subject != null) {
                subject.onNext(true);
                subject.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
