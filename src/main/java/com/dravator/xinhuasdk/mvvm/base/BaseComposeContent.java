/*
 * Kotlin two-argument function used as Compose content for a BaseComposeActivity, with the index
 * choosing one of three bodies. Index 0 wraps a new instance of index 1 in a composable lambda and
 * runs it. Index 1 emits one layout node filled with the main background colour and padded by the
 * activity's window insets, then calls renderContent inside it. Any other index calls
 * composeContent directly. Each body reads the Composer and the boxed changed-flags int from its
 * two arguments and returns Unit.
 */
package com.dravator.xinhuasdk.mvvm.base;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.res.ResourcesCompat;

import com.dravator.xinhuasdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BaseComposeContent implements Function2 {
    public final BaseComposeActivity activity;
    public final int index;

    public BaseComposeContent(BaseComposeActivity baseComposeActivity, int i) {
        this.index = i;
        this.activity = baseComposeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BaseComposeActivity baseComposeActivity = this.activity;
        // i is the index given to the nested instance in case 0. i3 is the int passed to
        // renderContent and composeContent, and it is 0 in both calls.
        int i = 1;
        int i2 = this.index;
        int i3 = 0;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i4 = BaseComposeActivity.DEFAULT_FLAGS;
        switch (i2) {
            case 0:
                // The call gets the lowest changed bit and whether the two low bits differ from 2;
                // a false result skips the whole group. For flags 2 it gets (0, false), and for
                // flags 3 it gets (1, true).
                if (composer.UVUVV(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance has index 1, so running this lambda runs the
                    // node-building branch below. The lambda is invoked between composer.VVUUVUUV,
                    // called with a fixed int, and composer.VUUVUUVV.
                    ComposableLambdaImpl impl = ComposableLambdaKt.VVUUUUVVV(144492351, new BaseComposeContent(baseComposeActivity, i), composer);
                    composer.VVUUVUUV(2030217209);
                    impl.invoke(composer, Integer.valueOf(6));
                    composer.VUUVUUVV();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (composer.UVUVV(intValue & 1, (intValue & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion;
                    FillElement fillElement = SizeKt.VVUUVUVU;
                    int i5 = R.color.main_bg_color;
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    // The colour is resolved through the composition's Resources with the
                    // Context's theme, so themed colour resources take effect. ColorKt.Color turns
                    // the resulting ARGB int into a Compose Color.
                    Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.VVUUVUVU);
                    Resources.Theme theme = context.getTheme();
                    ThreadLocal tempTypedValue = ResourcesCompat.sTempTypedValue;
                    Modifier background = BackgroundKt.UVVVUUV(fillElement, ColorKt.Color(resources.getColor(i5, theme)), RectangleShapeKt.RectangleShape);
                    composer.VVUUVUUV(1418202281);
                    // provideWindowInsets is asked again on every composition, so a subclass
                    // decides the padding. The inset modifier is chained after the coloured one by
                    // then.
                    Modifier windowInsetsPadding = WindowInsetsPaddingKt.UVVVUUV(companion, baseComposeActivity.provideWindowInsets(composer));
                    composer.VUUVUUVV();
                    Modifier then = background.then(windowInsetsPadding);
                    MeasurePolicy boxMeasurePolicy = BoxKt.UVUUUVU(Alignment.Companion.UVVVUUV, false);
                    int currentCompositeKeyHash = Long.hashCode(composer.UUUUUVUUVVVVV());
                    PersistentCompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.UVUUUVU(composer, then);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.VVUUUUVVV;
                    // No node can be emitted without an applier, so this path ends by throwing.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These writes give the node its measure policy, composition-local map,
                    // composite key hash and materialized modifier through the
                    // ComposeUiNode.Companion values passed with them, before any content is
                    // rendered into it.
                    Updater.VVUUUUVVV(composer, boxMeasurePolicy, ComposeUiNode.Companion.UVVVUUUUU);
                    Updater.VVUUUUVVV(composer, currentCompositionLocalMap, ComposeUiNode.Companion.VUUVV);
                    Updater.VVUUUUVVV(composer, currentCompositeKeyHash, ComposeUiNode.Companion.UVVUVVVVVVUUUV);
                    Updater.UVVVUUV(composer, ComposeUiNode.Companion.VVUUVVVVU);
                    Updater.VVUUUUVVV(composer, materialize, ComposeUiNode.Companion.UVUUUVU);
                    // Whatever renderContent emits becomes the children of this node, so it sits
                    // inside the fill, colour and inset padding set above.
                    baseComposeActivity.renderContent(i3, composer);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.UVUVV(intValue & 1, (intValue & 3) != 2)) {
                    baseComposeActivity.composeContent(i3, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
