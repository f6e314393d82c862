/*
 * Adapts a stored no-argument callback into a one-argument function whose behaviour depends on
 * caseIndex: case 0 ignores its Density argument and returns the callback's Offset, case 1 hands
 * the callback and a SQLiteConnection to RoomDatabase.UVVVUUV, case 2 hands it and a Boolean to
 * ParseUrl.Companion.invokeIfVerified, and any other index hands it and an Intent to runDelayed.
 */
package androidx.compose.foundation.text.selection;

import android.content.Intent;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import com.dravator.basic.core.js.tools.ParseUrl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackArgFunction implements Function1 {
    public final int caseIndex;
    public final Function0 callback;

    public CallbackArgFunction(Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to the type its case expects, so an index paired with the wrong
        // argument type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                Density density = (Density) p1;
                return (Offset) callback.invoke();
            case 1:
                return RoomDatabase.UVVVUUV(
                        callback, (SQLiteConnection) p1);
            case 2:
                return ParseUrl.Companion.invokeIfVerified(
                        callback, (Boolean) p1);
            default:
                return ParseUrl.Companion.runDelayed(
                        callback, (Intent) p1);
        }
    }
}
