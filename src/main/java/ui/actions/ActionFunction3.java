/*
 * Packs several Function3 callbacks into one class, where kind decides how invoke reads its three
 * arguments and the two stored objects. Kind 0 resolves a typeface from a span style through the
 * resolver in second and sets it on a Spannable over a character range. Kind 1 is a composable
 * body that keeps one remembered ContextMenuScope, refills it through the builder in first and
 * draws it with the stored colors. Kind 2 reads a Strategy from a supplier before returning a
 * measure-scope result. Kinds 3 to 5 and every higher kind pass a location result to a static
 * handler on the stored owner.
 */
package ui.actions;

import android.graphics.Typeface;
import android.text.Spannable;
import android.view.View;

import androidx.compose.foundation.UVUUUUUUVUUUVU_2;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.core.holder.WeatherStyleCardHolder;
import com.dravator.basic.core.js.SmartWebViewJavascriptBridge;
import com.dravator.basic.core.widget.web.bridge.CallBackFunction;
import com.dravator.basic.news.fragment.DistrictFragment;
import com.dravator.basic.news.fragment.FirstAQNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ActionFunction3 implements Function3 {
    // Selects which of the bundled actions invoke runs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller picks kind directly, and first and second must have the types that invoke casts
     * them to for that kind.
     */
    public ActionFunction3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope;
        Composer composer;
        switch (this.kind) {
            case 0:
                SpanStyle spanStyle = (SpanStyle) obj;
                // obj2 and obj3 are the start and end indexes that setSpan below receives.
                int intValue = ((Integer) obj2).intValue();
                int intValue2 = ((Integer) obj3).intValue();
                FontFamily fontFamily = spanStyle.fontFamily;
                FontWeight fontWeight = spanStyle.fontWeight;
                // A span style without a weight gets the default weight from FontWeight instead of
                // null.
                if (fontWeight == null) {
                    fontWeight = FontWeight.VVVVUVVUVVUV;
                }
                FontStyle fontStyle = spanStyle.fontStyle;
                FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                // A missing style becomes value 0 and a missing synthesis becomes 65535 before the
                // four values go to the resolver in second, whose result is cast to Typeface.
                Typeface typeface = (Typeface) ((androidx.compose.ui.text.platform.UVVVUUV_2) this.second).invoke(fontFamily, fontWeight, new FontStyle(fontStyle != null ? fontStyle.value : 0), new FontSynthesis(fontSynthesis != null ? fontSynthesis.value : 65535));
                TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
                Spannable spannable = (Spannable) this.first;
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not take the typeface.
                spannable.setSpan(typefaceSpan, intValue, intValue2, 33);
                return Unit.INSTANCE;
            case 1:
                columnScope = (ColumnScope) obj;
                composer = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ContextMenuColors contextMenuColors = ContextMenuUiKt.UVVVUUV;
                // The second argument is false only when bits 0 and 4 of the flags read exactly
                // 16; for example, 16 gives false, while 0, 1 and 17 give true. When the call
                // returns false, the group is skipped.
                if (composer.UVUVV(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // The scope is created once, on the first pass, and stored in the composer, so
                    // later passes reuse the same instance. That is why its list is cleared before
                    // the builder refills it.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.Empty) {
                        remembered = new ContextMenuScope();
                        composer.updateRememberedValue(remembered);
                    }
                    ((ContextMenuScope) remembered).UVVVUUV.clear();
                    ((Function1) this.first).invoke((ContextMenuScope) remembered);
                    ((ContextMenuScope) remembered).UVVVUUV((ContextMenuColors) this.second, composer, 0);
                } else {
                    // Skipping leaves this group's earlier output in place without running the
                    // builder.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                MeasureScope measureScope = (MeasureScope) obj;
                // first is a supplier that must return a Strategy, and it is called on every
                // measure.
                if (((Strategy) ((Function0) this.first).invoke()).VVUUVVVVU) {
                    throw null;
                }
                return MeasureScope.UUVUV(measureScope, 0, 0, new UVUUUUUUVUUUVU_2(2));
            case 3:
                // Kinds 3 to 6 share one layout: obj and obj2 are two Double values, obj3 is the
                // AddressInfo, first is the owner, and second is its view, bridge callback or
                // list.
                return WeatherStyleCardHolder.onLocationResult((WeatherStyleCardHolder) this.first, (View) this.second, (Double) obj, (Double) obj2, (AddressInfo) obj3);
            case 4:
                // Only this kind unboxes the two Doubles, so a null value here throws
                // NullPointerException, while the other handlers receive the boxed values
                // unchanged.
                return SmartWebViewJavascriptBridge.onLocationResult((SmartWebViewJavascriptBridge) this.first, (CallBackFunction) this.second, ((Double) obj).doubleValue(), ((Double) obj2).doubleValue(), (AddressInfo) obj3);
            case 5:
                return DistrictFragment.onLocationResult((DistrictFragment) this.first, (List) this.second, (Double) obj, (Double) obj2, (AddressInfo) obj3);
            default:
                // Every kind above 5 lands here, including any value that the int constructor
                // passes outside 0 to 5.
                return FirstAQNewsFragment.onLocationResult((FirstAQNewsFragment) this.first, (List) this.second, (Double) obj, (Double) obj2, (AddressInfo) obj3);
        }
    }

    /**
     * Kind 2 setup: the strategy supplier goes in first and the shape goes in second.
     */
    public ActionFunction3(Function0 function0, int i, CarouselItemDrawInfoImpl carouselItemDrawInfoImpl, Shape shape) {
        this.kind = 2;
        this.first = function0;
        this.second = shape;
    }
}
