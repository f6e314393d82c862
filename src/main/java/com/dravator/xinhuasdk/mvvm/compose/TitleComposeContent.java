/*
 * Kotlin two-argument function used as Compose content for a BaseTitleComposeActivity. Index 0
 * calls renderContent and any other index calls composeContent, each with the composer taken from
 * the first argument.
 */
package com.dravator.xinhuasdk.mvvm.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleComposeContent implements Function2 {
    public final BaseTitleComposeActivity activity;
    public final int index;

    public TitleComposeContent(BaseTitleComposeActivity baseTitleComposeActivity, int i, int index) {
        this.index = index;
        this.activity = baseTitleComposeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        BaseTitleComposeActivity baseTitleComposeActivity = this.activity;
        int index = this.index;
        Composer composer = (Composer) composerArg;
        ((Integer) changedFlags).intValue();
        // Both calls pass updateChangedFlags(1) whatever flags arrive, and neither branch skips
        // its group, so the activity's method runs on every invocation.
        switch (index) {
            case 0:
                baseTitleComposeActivity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                baseTitleComposeActivity.composeContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
