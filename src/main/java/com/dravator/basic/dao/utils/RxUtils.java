/*
 * Builds RxLifecycle LifecycleTransformers for compose that end an Observable when an Activity or
 * Fragment is destroyed. bindUntilDestroy, bindToContext, bindToView and bindToActivity hold the
 * logic, and each other binding method delegates to one of the first three. They throw
 * IllegalArgumentException when no provider is found, except bindToContext, which falls back to a
 * binding that never ends the stream. IoToMainTransformer separately combines IO subscription with
 * main-thread delivery.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Checks the view first, then the fragment. A null view, as NewsUtils passes, or a provider
     * view that is neither Activity nor Fragment, falls through to the fragment, which is bound
     * until DESTROY.
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(final IBaseView mView, Fragment fragment) {
        if (mView instanceof LifecycleProvider) {
            if (mView instanceof Activity) {
                return ((LifecycleProvider) mView).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (mView instanceof Fragment) {
                return ((LifecycleProvider) mView).bindUntilEvent(FragmentEvent.DESTROY);
            }
        }
        if (fragment instanceof LifecycleProvider) {
            return ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
        }
        // Thrown while the chain is assembled, before any subscription.
        throw new IllegalArgumentException("view isn't activity or fragment");
    }

    /**
     * Activities end at DESTROY; other providers use bindToLifecycle, which ends at the event
     * paired with the current one.
     */
    public static <T> LifecycleTransformer<T> bindToContext(final Context context) {
        if (context instanceof LifecycleProvider) {
            if (context instanceof Activity) {
                return ((LifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY);
            } else {
                return ((LifecycleProvider) context).bindToLifecycle();
            }
        }
        // Observable.never() never emits, so the stream is never cut off; a null context also
        // lands here because instanceof is false for null.
        return RxLifecycle.bind(Observable.never());
    }

    /**
     * Only a null activity throws; any other is bound until DESTROY.
     */
    public static <T> LifecycleTransformer<T> bindToActivity(final RxAppCompatActivity activity) {
        if (activity != null) {
            return activity.bindUntilEvent(ActivityEvent.DESTROY);
        }
        throw new IllegalArgumentException("view isn't activity");
    }

    /**
     * Unlike bindUntilDestroy, this has no fragment fallback, and a provider that is neither
     * Activity nor Fragment gets bindToLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindToView(final IBaseView mView) {
        if (mView instanceof LifecycleProvider) {
            if (mView instanceof Activity) {
                return ((LifecycleProvider) mView).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (mView instanceof Fragment) {
                return ((LifecycleProvider) mView).bindUntilEvent(FragmentEvent.DESTROY);
            } else {
                return ((LifecycleProvider) mView).bindToLifecycle();
            }
        }
        throw new IllegalArgumentException("view isn't activity or fragment");
    }

    // The same bindings under the names other callers use.
    public static <T> LifecycleTransformer<T> bindViewAndFragment(final IBaseView mView, Fragment fragment) {
        return bindUntilDestroy(mView, fragment);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(final IBaseView mView, Fragment fragment) {
        return bindUntilDestroy(mView, fragment);
    }

    /**
     * A bare null argument does not compile against this and the IBaseView overload, since Context
     * and IBaseView are unrelated types; a cast picks one.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(final Context context) {
        return bindToContext(context);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(final IBaseView mView) {
        return bindToView(mView);
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(final Context context) {
        return bindToContext(context);
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(final IBaseView mView) {
        return bindToView(mView);
    }

    public static <T> LifecycleTransformer<T> bindContextLifecycle(final Context context) {
        return bindToContext(context);
    }

    public static <T> LifecycleTransformer<T> transformer(final Context context) {
        return bindToContext(context);
    }

    public static <T> LifecycleTransformer<T> bindViewLifecycle(final IBaseView mView) {
        return bindToView(mView);
    }

    public static <T> LifecycleTransformer<T> bindView(final IBaseView mView) {
        return bindToView(mView);
    }

    /**
     * Applied to Object streams; its hooks are the no-op classes below.
     */
    static class IoToMainTransformer implements ObservableTransformer<Object, Object> {
        @Override
        public final ObservableSource<Object> apply(Observable<Object> upstream) {
            // Of the two subscribeOn calls, the one nearest the source decides where the source
            // subscribes, so that is IO. The outer subscribeOn(main) makes the doOnSubscribe hook
            // run on main, observeOn delivers results on main, and doAfterTerminate runs after
            // those.
            return upstream.subscribeOn(Schedulers.io()).doOnSubscribe(new NoOpSubscribeConsumer())
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(new NoOpTerminateAction());
        }
    }

    /**
     * No-op action passed to doAfterTerminate in IoToMainTransformer.
     */
    static class NoOpTerminateAction implements Action {
        public NoOpTerminateAction() {
        }

        @Override
        public final void run() {
        }
    }

    /**
     * No-op consumer passed to doOnSubscribe in IoToMainTransformer.
     */
    static class NoOpSubscribeConsumer implements Consumer<Disposable> {
        @Override
        public final void accept(Disposable disposable) {
        }

        public NoOpSubscribeConsumer() {
        }
    }
}
