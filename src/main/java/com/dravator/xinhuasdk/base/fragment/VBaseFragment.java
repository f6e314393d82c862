/*
 * Builds the fragment's view from the ViewBinding class named in its generic superclass.
 * getBindingType finds that class by reflection, and getViewBinding calls its static inflate.
 * onCreateView runs onBindViewBefore, initContentView, initWidget and initData once, then reuses
 * the saved rootView on later calls. The fragment is registered with EventBus from onCreate to
 * onDestroy, and context holds the attached Context from onAttach to onDetach. isLazyLoaded is set
 * once the view exists and the fragment is visible, from either onCreateView or
 * setUserVisibleHint.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.dravator.xinhuasdk.base.delegate.IFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   :基类 Fragment
 * </pre>
 */
public abstract class VBaseFragment<VB extends ViewBinding> extends RxFragment implements IFragment, FragmentBackHandler {

    public Context context;
    public ViewBinding binding;

    public View rootView;
    public boolean isLazyLoaded; //确保只加载真正显示时才加载
    public boolean viewCreated; //视图创建完成

    public VBaseFragment() {
        // 这样 getArguments() 就不会为 null
        setArguments(new Bundle());
    }

    /**
     * Walks up the class chain and returns the first type argument of a generic superclass that is
     * a class whose name ends in Binding. For example, Foo extends
     * VBaseRecyclerViewFragment<FragmentFooBinding, P> gives FragmentFooBinding. Type variables
     * are skipped, and passing Object's null superclass returns null.
     */
    public static Type getBindingType(Class<?> type) {
        if (type == null) {
            return null;
        }
        Type superclass = type.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
            for (Type type1 : types) {
                if (type1 instanceof Class && ((Class<?>) type1).getName().endsWith("Binding")) {
                    return type1;
                }
            }
            return getBindingType(type.getSuperclass());
        } else {
            return getBindingType(type.getSuperclass());
        }
    }

    /** The activity the fragment is attached to; null once detached. */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final View findViewById(int viewId) {
        // Valid only after onCreateView has set binding; before that, binding is null.
        return this.binding.getRoot().findViewById(viewId);
    }

    /**
     * ViewBinding 对象
     */
    public ViewBinding getViewBinding() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Type type = getBindingType(this.getClass());
        if (type == null) {
            return null;
        } else {
            // Needs the one-argument static inflate(LayoutInflater); a binding class without it
            // throws NoSuchMethodException, and with no binding type found the method returns
            // null.
            Method inflate = ((Class<?>) type).getDeclaredMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, getLayoutInflater());
        }
    }

    /**
     * 提前绑定view的数据操作
     */
    public void onBindViewBefore() {
    }

    /**
     * 初始化根布局
     */
    public View initContentView() {
        return binding.getRoot();
    }

    /**
     * 初始化View控件
     */
    public void initWidget(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Registration pairs with unregister in onDestroy; onMessageEvent supplies the @Subscribe
        // method EventBus requires of a subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained rootView means the view was built before: it is detached from its old parent
        // and returned as is, and the init steps do not run again.
        if (rootView != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (null != p) {
                p.removeView(rootView);
            }
        } else {
            try {
                // Reflection failures are only printed, and binding then stays null.
                binding = getViewBinding();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
            // Order matters: initContentView reads binding, and initWidget and initData run only
            // after rootView is set.
            onBindViewBefore();
            rootView = initContentView();
            initWidget(savedInstanceState);
            initData(savedInstanceState);
            viewCreated = true;
            if (getUserVisibleHint()) {
                // 可见，进行加载
                if (!isLazyLoaded) {
                    isLazyLoaded = true;
                }
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus注册
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) { //用于eventbus后政哟傲做的事，发布订阅，类似回调
    }


    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        // context is null after detach, so code that uses it must run while the fragment is
        // attached.
        this.context = null;
    }

    /**
     * Fragment数据的懒加载
     *
     * @param isVisibleToUser Fragment是否可见
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint only reaches super; isLazyLoaded is set on the first
        // visible hint after that and is never cleared here.
        if (viewCreated) {
            if (isVisibleToUser && !isLazyLoaded) {
                isLazyLoaded = true;
            }
        }
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
