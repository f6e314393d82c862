package com.dravator.basic.common.http.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.http.action.IActionCallBack;
import com.dravator.basic.common.http.action.concqueue.RequestAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One request sent to ALogicService: its bundle names the logic class and carries the params under
 * "logic_param_key". The outcome goes back as message 130 with the request's keys plus "ret"
 * (the result) or "error", either to the messenger or to the listener registered under the
 * bundle's "presenter" tag.
 */
public abstract class BaseLogic {

    public static final int MSG_RESULT = 130;

    public final Context context;
    public final Bundle data;
    public Messenger replyMessenger;
    public RemoteCallbackList callbackList;

    public final IActionCallBack defaultCallBack = new IActionCallBack() {
        @Override
        public void onSuccess(Object obj) {
            reply(obj, null);
        }

        @Override
        public void onError(Throwable t) {
            reply(null, t);
        }
    };

    public BaseLogic(Context context, Messenger replyMessenger, Bundle data) {
        this.context = context;
        this.data = data;
        this.replyMessenger = replyMessenger;
    }

    public BaseLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        this.context = context;
        this.data = data;
        this.callbackList = callbackList;
    }

    public abstract void invokeLogic();

    public Parcelable getCommonParams() {
        data.setClassLoader(context.getClassLoader());
        return data.getParcelable("logic_param_key");
    }

    /**
     * Runs the action on the io scheduler and reports to its callback on the main thread; a null
     * result is reported as an error.
     */
    public void fireConcurrenceTask(RequestAction action) {
        final IActionCallBack callBack = action.callback;
        Observable.fromCallable(action::call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onError);
    }

    public void reply(Object result, Throwable error) {
        Bundle reply = new Bundle(data);
        if (result instanceof Parcelable) {
            reply.putParcelable("ret", (Parcelable) result);
        }
        if (error != null) {
            reply.putString("error", String.valueOf(error));
        }
        try {
            if (replyMessenger != null) {
                Message msg = Message.obtain(null, MSG_RESULT);
                msg.setData(reply);
                replyMessenger.send(msg);
            } else if (callbackList != null) {
                String presenter = data.getString("presenter");
                synchronized (callbackList) {
                    int n = callbackList.beginBroadcast();
                    try {
                        for (int i = 0; i < n; i++) {
                            Object tag = callbackList.getBroadcastCookie(i);
                            if (tag == null || tag.equals(presenter)) {
                                ((OnReplayAidlInterface) callbackList.getBroadcastItem(i)).onReplay(MSG_RESULT, reply);
                            }
                        }
                    } finally {
                        callbackList.finishBroadcast();
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
