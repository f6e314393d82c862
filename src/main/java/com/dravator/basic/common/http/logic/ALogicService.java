/*
 * Bound service that takes request bundles over the SendRequestAidlInterface binder, builds by
 * reflection the BaseLogic class each bundle names, and runs it. Presenters register reply
 * listeners, with or without a tag, into one RemoteCallbackList, and every logic built here is
 * given that list to reply through.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;

/**
 * Runs the BaseLogic named by each request bundle and keeps the presenters' reply listeners.
 * A cancel request starts nothing.
 */
public class ALogicService extends Service {

    public final RemoteCallbackList<OnReplayAidlInterface> listeners = new RemoteCallbackList<>();

    public final SendRequestAidlInterface.Stub binder = new SendRequestAidlInterface.Stub() {
        @Override
        public void sendRequest(Bundle data) {
            // Null bundles and cancel requests return at once; a logic already running is not
            // stopped.
            if (data == null || data.getBoolean("is_cancel_request")) {
                return;
            }
            try {
                Class<?> logicClass = Class.forName(data.getString("request_logic"));
                // The named class must be a BaseLogic with a (Context, RemoteCallbackList, Bundle)
                // constructor; a missing class or constructor, or a constructor that throws, ends
                // in the catch and is only printed.
                BaseLogic logic = (BaseLogic) logicClass
                        .getConstructor(Context.class, RemoteCallbackList.class, Bundle.class)
                        .newInstance(ALogicService.this, listeners, data);
                // invokeLogic runs on the thread that delivered sendRequest.
                logic.invokeLogic();
            } catch (ReflectiveOperationException | RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void registerListener(OnReplayAidlInterface listener) {
            listeners.register(listener);
        }

        @Override
        public void registerListenerWithTag(OnReplayAidlInterface listener, String tag) {
            // The tag becomes the cookie that BaseLogic.reply matches against the bundle's
            // "presenter"; a listener registered without a tag has a null cookie and gets every
            // reply.
            listeners.register(listener, tag);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
