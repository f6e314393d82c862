/*
 * Starts every action in a Task at once, each on a new thread, and delivers its outcome on the
 * Android main thread to that action's own callback. executeTasks walks Task.actions and builds an
 * Observable for each action from a ListenerAdapter. It routes onNext to the callback's onSuccess
 * and onError to its onError, while onComplete does nothing. Every subscription is added to the
 * shared compositeDisposable, which is created on first use, so disposing it cancels all of them
 * together.
 */
package com.dravator.basic.common.http.action.concqueue;

import app.listeners.ListenerAdapter;

import com.dravator.basic.common.http.action.IActionCallBack;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConcurrenceActionQueue<TRet> {

    public CompositeDisposable compositeDisposable;
    public final void executeTasks(Task task) {
        // An empty task returns here, before compositeDisposable is ever created.
        if (task.actions.size() == 0)
            return;
        for (final RequestAction action : (Collection<RequestAction>) task.actions) {
            if (compositeDisposable == null)
                compositeDisposable = new CompositeDisposable();
            final IActionCallBack callBack = action.callback;
            Observable.create(new ListenerAdapter(18, action))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>(){

                        @Override
                        public void onSubscribe(Disposable d) {
                            // compositeDisposable is non-null here because it is created earlier
                            // in the same loop pass, before subscribe runs.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError(e);
                        }

                        @Override
                        public void onNext(Object value) {
                            callBack.onSuccess(value);
                        }
                    });
        }
    }

    public static class Task<TRet> {

        /**
         * 动作队列
         */
        public final List actions = Collections.synchronizedList(new ArrayList<Object>());
    }
}
