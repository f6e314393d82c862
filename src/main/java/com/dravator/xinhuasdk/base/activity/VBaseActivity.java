/*
 * Base activity that inflates a ViewBinding found by reflection on the subclass's generic type,
 * sets it as content, and wires swipe-back, gray mode, EventBus and back handling. onCreate first
 * compares an MD5 of the app's signing certificate with the PACKAGE_SIGNATURES meta-data, then
 * runs initContentView, getEmptyLoad and initWidget in that order, so subclasses override those
 * hooks rather than onCreate. EventBus registration in onCreate pairs with unregistration in
 * onDestroy.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.delegate.IActivity;
import com.dravator.xinhuasdk.base.fragment.BackHandlerHelper;
import com.dravator.xinhuasdk.base.swipeback.SwipeBackActivityBase;
import com.dravator.xinhuasdk.base.swipeback.SwipeBackActivityHelper;
import com.dravator.basic.common.utils.GraySetting;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public abstract class VBaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements
        IActivity, SwipeBackActivityBase {
    /**
     * Set in onCreate from the generated Binding class's static inflate method; null when no
     * Binding type argument is found.
     */
    public VB binding;
    public SwipeBackActivityHelper swipeBackHelper;

    /**
     * 沿类继承链向上查找名称以Binding结尾的泛型参数类型
     */
    public static Class<?> findBindingClass(Class<?> clazz) {
        // Walking past Object yields null, which ends the search. For Foo extends
        // VBaseActivity<FooBinding>, the first step finds FooBinding among the superclass's type
        // arguments and returns it.
        if (clazz == null) {
            return null;
        }
        final Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            for (Type type : ((ParameterizedType) genericSuperclass).getActualTypeArguments()) {
                if (type instanceof Class && ((Class) type).getName().endsWith("Binding")) {
                    return (Class) type;
                }
            }
            return findBindingClass(clazz.getSuperclass());
        } else {
            // A plain superclass carries no type arguments; for Bar extends Foo the walk continues
            // at Foo and finds FooBinding there.
            return findBindingClass(clazz.getSuperclass());
        }
    }

    @Nullable
    @Override
    public final View findViewById(int id) {
        View view = super.findViewById(id);
        // Views outside the activity's own hierarchy are looked up in the swipe-back view, so
        // swipeBackHelper must already be set by onCreate.
        if (view == null) {
            View viewSwipeBack = swipeBackHelper.getSwipeBackView();
            if (viewSwipeBack != null)
                return viewSwipeBack.findViewById(id);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 校验应用签名的MD5与meta-data中的PACKAGE_SIGNATURES是否一致
        String PACKAGE_SIGNATURES = DeviceUtils.getMetaData(this, "PACKAGE_SIGNATURES");
        boolean result;
        // An absent or empty meta-data value skips the check and counts as a pass.
        if (!TextUtils.isEmpty(PACKAGE_SIGNATURES)) {
            try {
                PackageManager packageManager = getPackageManager();
                // Above API 28 the signers come from signingInfo, older versions use the
                // signatures array; only the first signer's character form is hashed and compared.
                Signature[] signatures = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                        ? packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners()
                        : packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                result = MD5.encrypt(signatures[0].toCharsString()).equals(PACKAGE_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                result = false;
            }
        } else {
            result = true;
        }
        // finish() does not return from this method, so the setup below still runs for an activity
        // that is closing.
        if (!result) {
            Timber.w(getString(R.string.package_sign_error), new Object[]{});
            String message = getString(R.string.package_sign_error, getString(R.string.app_name));
            if (message != null && message.length() > 0) {
                ToastParams params = new ToastParams();
                params.text = message;
                params.duration = Toast.LENGTH_LONG;
                Toaster.show(params);
            }
            finish();
        }
        GraySetting.getInstance().setGray(this);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        // EventBus registration needs at least one @Subscribe method, which onMessageEvent
        // supplies.
        EventBus.getDefault().register(this);
        try {
            @Nullable Bundle extras = getIntent().getExtras();
            // The binding must exist before initContentView uses it. The content view is set
            // before getEmptyLoad and initWidget run. Any exception in these steps is printed,
            // and the activity finishes.
            Class<?> cls = findBindingClass(getClass());
            if (cls != null) {
                Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class);
                // inflate is static, so invoke gets a null receiver. If binding stays null,
                // initContentView throws, the catch prints it and the activity finishes.
                binding = (VB) method.invoke(null, getLayoutInflater());
            } else {
                binding = null;
            }
            initContentView();
            getEmptyLoad();
            initWidget(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public final boolean useFragment() {
        return true;
    }

    /**
     * Builds an empty-state loader over the whole activity whose reload action calls
     * onClickEmptyLayout.
     */
    public EmptyLoad getEmptyLoad() {
        return EmptyLoad.newBuilder()
                .context(this)
                .setOnReloadListener(v -> onClickEmptyLayout()
                )
                .build();
    }

    public void initContentView() {
        setContentView(binding.getRoot());
    }

    public void initWidget(Bundle savedInstanceState) {

    }

    /**
     * Receives every posted event object on the main thread; does nothing unless a subclass
     * overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {

    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onBackPressed() {
        // Fragments that handle back get the first chance, then the fragment back stack is popped,
        // and the activity finishes only when neither consumed the press.
        if (!BackHandlerHelper.handleBackPress(this)
                && !getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @CallSuper
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    public void onClickEmptyLayout(){

    }
}
