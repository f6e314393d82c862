package net.dravator.pay.ali.core;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Фабрика классов AliPay, которые зависят от внешнего контекста(Activity,Context,..)
 */
public final class PayInstanceProvider implements Function0 {
    public final int type;
    public final AliPayer payer;

    public PayInstanceProvider(AliPayer payer, int type) {
        this.type = type;
        this.payer = payer;
    }

    /**
     * Type 0 returns a coroutine scope for the activity. Any other type returns a new PayTask
     * built on the activity.
     */
    @Override
    public final Object invoke() {
        AliPayer payer = this.payer;
        switch (type) {
            case 0: {
                Activity activity = payer.activity;
                Object scope;
                // A LifecycleOwner activity gets its lifecycle scope, which is cancelled with that
                // lifecycle. Otherwise a standalone scope is built from SupervisorKt.SupervisorJob
                // plus the immediate main dispatcher, and nothing here cancels it.
                if (activity instanceof LifecycleOwner) {
                    scope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity);
                } else {
                    CompletableJob job = SupervisorKt.SupervisorJob(null);
                    MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.getImmediate();
                    scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, dispatcher));
                }
                return scope;
            }
            default:
                return new com.alipay.sdk.app.PayTask(payer.activity);
        }
    }
}
