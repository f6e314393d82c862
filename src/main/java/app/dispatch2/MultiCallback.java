/*
 * Implements many single-method callback interfaces in one class, with the int kind fixed at
 * construction picking the behaviour in the methods that switch on it. Some methods serve Compose:
 * an easing curve, colour transfer functions, a pass-through text transformation, a pause check
 * and an alignment calculator. Others serve media3: a cache-key builder, Bundle converters for
 * subtitle configurations, formats, track overrides and track groups, and an event that calls an
 * audio-output listener. The rest handle UI: refresh header and footer creation, window insets for
 * a mini-program activity or a drawer layout, and a list click that turns a news item's
 * RadioTelevisionBean into a live bean and routes it to one of three screens. No state is kept
 * beyond kind, so each caller must build the instance with the kind that matches the interface it
 * uses.
 */
package app.dispatch2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;

import cn.hutool.core.lang.Editor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.dravator.basic.common.widget.SmartRefreshClassicsFooter;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.launch.SplashManager;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.adapter.MASTVLiveAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.dravator.miniprogram.core.MiniProgramActivity;

public final class MultiCallback
implements OnApplyWindowInsetsListener, Editor, DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator, OnItemClickListener, Easing, Arrangement.SpacingAlignmentCalculator, DoubleFunction, ShouldPauseCallback, VisualTransformation, Function, CacheKeyFactory, ListenerSet.Event {
    /**
     * Picks the branch in each method that switches on it: 5 in transform, 8 to 13 in
     * invoke(double), 18 to 23 in apply, 26 to 28 in invoke(Object) and 0 in onApplyWindowInsets;
     * any other value takes that method's default branch, and methods with no switch ignore it.
     */
    public final int kind;

    public MultiCallback(int constructorKind) {
        this.kind = constructorKind; // Just save the kind
    }

    /**
     * Prefers the DataSpec's VVUUVVVVU string when it is set; otherwise the key is the string form
     * of its UVVVUUV field, so two specs without that string and with equal UVVVUUV values share
     * one cache entry.
     */
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        String key = dataSpec.VVUUVVVVU;
        if (key != null) {
            return key;
        }
        return dataSpec.UVVVUUV.toString();
    }

    /**
     * Builds a new footer on every call and sets its VVUVUVVVUVU field to 0 before returning it;
     * kind is not consulted.
     */
    @Override
    public final RefreshFooter createRefreshFooter(Context context) {
        LinkedList splashList = SplashManager.UVVVUUV;
        SmartRefreshClassicsFooter smartRefreshClassicsFooter = new SmartRefreshClassicsFooter(context);
        smartRefreshClassicsFooter.VVUVUVVVUVU = 0;
        return smartRefreshClassicsFooter;
    }

    /**
     * Kind 5 runs fraction through four parabolic pieces of equal curvature that each reach
     * exactly 1 at their boundaries (0.3636 gives 7.5625 × 0.1322 ≈ 1), so the output climbs to 1,
     * then dips and returns to 1 three times, ending at 1 for fraction 1. Any other kind returns
     * fraction unchanged, a linear curve.
     */
    @Override
    public final float transform(float fraction) {
        switch (this.kind) {
            case 5: {
                int easingValue = EasingFunctionsKt.UVVVUUV;
                float result;
                if (fraction < 0.36363637f) {
                    result = 7.5625f * fraction * fraction;
                } else if (fraction < 0.72727275f) {
                    // Example: fraction 0.5 gives shifted −0.04545, and 7.5625 × 0.002066 ≈ 0.0156
                    // plus 0.75 is about 0.766; this piece bottoms out at 0.75 when fraction is
                    // 0.54545.
                    float shifted = fraction - 0.54545456f;
                    result = 7.5625f * shifted * shifted + 0.75f;
                } else if (fraction < 0.90909094f) {
                    float shifted = fraction - 0.8181818f;
                    result = 7.5625f * shifted * shifted + 0.9375f;
                } else {
                    float shifted = fraction - 0.95454544f;
                    result = 7.5625f * shifted * shifted + 0.984375f;
                }
                return result;
            }
            default: {
                CubicBezierEasing cubicBezierEasing = EasingKt.UVVVUUV;
                return fraction;
            }
        }
    }

    /**
     * Returns a new SmartRefreshHeaderView on every call; the layout argument is not used to build
     * it.
     */
    @Override
    public final RefreshHeader createRefreshHeader(Context context, SmartRefreshLayout smartRefreshLayout) {
        LinkedList splashList = SplashManager.UVVVUUV;
        return new SmartRefreshHeaderView(context);
    }

    /**
     * Always false, whatever kind is, so a caller polling this callback is never asked to pause.
     */
    @Override
    public final boolean shouldPause() {
        return false;
    }

    /**
     * Makes no visual change: the returned TransformedText wraps the same AnnotatedString, so
     * displayed text and source text match.
     */
    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        return new TransformedText(annotatedString, OffsetMapping.Companion.UVVVUUV);
    }

    /**
     * Ignores kind and delegates to the Alignment.Companion.VUUVVVVVVVUU alignment with 0 as its
     * first argument, so the result depends only on offset and layoutDirection.
     */
    @Override
    public final int align(int offset, LayoutDirection layoutDirection) {
        Arrangement.Horizontal horizontal = Arrangement.UVVVUUV;
        return Alignment.Companion.VUUVVVVVVVUU.UVVVUUV(0, offset, layoutDirection);
    }

    /**
     * Kinds 8 and 9 are inverse piecewise curves applied to the magnitude, with copySign giving
     * the result the input's sign so negative inputs mirror positive ones; kinds 10 to 13 delegate
     * to ColorSpaces helpers, and any other kind returns value unchanged.
     */
    @Override
    public final double invoke(double value) {
        switch (this.kind) {
            case 8: {
                float[] colorSpaceValues = ColorSpaces.UVVVUUV;
                double abs = value < 0.0 ? -value : value;
                // Below the threshold the curve is linear (abs divided by 0.0774); above it abs is
                // raised to 1/2.4, shifted and scaled, undoing case 9. Example: 0.214 gives about
                // 0.526 after the power, 0.474 after the shift, and about 0.5 after the division.
                return Math.copySign(abs >= 0.0031308049535603718 ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : abs / 0.07739938080495357, value);
            }
            case 9: {
                float[] colorSpaceValues = ColorSpaces.UVVVUUV;
                double abs = value < 0.0 ? -value : value;
                // Example: 0.5 is above 0.04045, so 0.9479 × 0.5 + 0.0521 ≈ 0.526, raised to 2.4
                // gives about 0.214, and −0.5 gives about −0.214 through copySign. Small inputs
                // use the linear piece: 0.01 × 0.0774 ≈ 0.00077.
                return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) : 0.07739938080495357 * abs, value);
            }
            // Cases 10 and 11 pass the same ColorSpaces.VVUUVUVU argument to two different
            // helpers, and cases 12 and 13 do the same with ColorSpaces.UVUUUVU.
            case 10: {
                float[] colorSpaceValues = ColorSpaces.UVVVUUV;
                return ColorSpaces.VVUUUUVVV(ColorSpaces.VVUUVUVU, value);
            }
            case 11: {
                float[] colorSpaceValues = ColorSpaces.UVVVUUV;
                return ColorSpaces.UVVVUUV(ColorSpaces.VVUUVUVU, value);
            }
            case 12: {
                float[] colorSpaceValues = ColorSpaces.UVVVUUV;
                return ColorSpaces.UVUUUVU(ColorSpaces.UVUUUVU, value);
            }
            case 13: {
                float[] colorSpaceValues = ColorSpaces.UVVVUUV;
                return ColorSpaces.VVUUVUVU(ColorSpaces.UVUUUVU, value);
            }
            default: {
                return value;
            }
        }
    }

    /**
     * Kinds 18 to 23 turn media3 objects into Bundles or text and back; any other kind reads obj
     * as a Cue. Each branch casts obj, so an argument of the wrong type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 18: {
                Label label = (Label) obj;
                Format format = Format.UUVVUV;
                // Joins the label's two fields with a colon and a space, e.g. fields "en" and
                // "Main" give "en: Main"; a null field prints as "null".
                return label.UVVVUUV + ": " + label.VVUUUUVVV;
            }
            case 19: {
                MediaItem.SubtitleConfiguration subtitleConfiguration = (MediaItem.SubtitleConfiguration) obj;
                // getClass() makes a null argument fail here with NullPointerException before any
                // Bundle is built.
                subtitleConfiguration.getClass();
                // UVVVUUV is always written; each optional string is stored only when non-null and
                // each int only when non-zero, so case 20's null and 0 defaults bring back the
                // same values for absent keys.
                Bundle bundle = new Bundle();
                bundle.putParcelable(MediaItem.SubtitleConfiguration.VVUUVVVVU, subtitleConfiguration.UVVVUUV);
                String str = subtitleConfiguration.VVUUUUVVV;
                if (str != null) {
                    bundle.putString(MediaItem.SubtitleConfiguration.UVUVVUVUUVV, str);
                }
                String str2 = subtitleConfiguration.VVUUVUVU;
                if (str2 != null) {
                    bundle.putString(MediaItem.SubtitleConfiguration.VVUUUVUVV, str2);
                }
                int i = subtitleConfiguration.UVUUUVU;
                if (i != 0) {
                    bundle.putInt(MediaItem.SubtitleConfiguration.UVVUUUVV, i);
                }
                int i2 = subtitleConfiguration.VUUVV;
                if (i2 != 0) {
                    bundle.putInt(MediaItem.SubtitleConfiguration.UVVUUVVVU, i2);
                }
                String str3 = subtitleConfiguration.UVVVUUUUU;
                if (str3 != null) {
                    bundle.putString(MediaItem.SubtitleConfiguration.VUUVVVVVVVUU, str3);
                }
                str = subtitleConfiguration.UVVUVVVVVVUUUV;
                if (str != null) {
                    bundle.putString(MediaItem.SubtitleConfiguration.UUUUUVUUVVVVV, str);
                }
                return bundle;
            }
            case 20: {
                Bundle bundle = (Bundle) obj;
                Uri uri = (Uri) bundle.getParcelable(MediaItem.SubtitleConfiguration.VVUUVVVVU);
                // The parcelable under VVUUVVVVU is required: when it is absent, uri.getClass()
                // throws NullPointerException before the builder is made.
                uri.getClass();
                String mimeType = bundle.getString(MediaItem.SubtitleConfiguration.UVUVVUVUUVV);
                String text = bundle.getString(MediaItem.SubtitleConfiguration.VVUUUVUVV);
                // Both ints default to 0, which matches case 19 leaving zero values out of the
                // Bundle.
                int i = bundle.getInt(MediaItem.SubtitleConfiguration.UVVUUUVV, 0);
                int i2 = bundle.getInt(MediaItem.SubtitleConfiguration.UVVUUVVVU, 0);
                String extraText = bundle.getString(MediaItem.SubtitleConfiguration.VUUVVVVVVVUU);
                String lastText = bundle.getString(MediaItem.SubtitleConfiguration.UUUUUVUUVVVVV);
                MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder();
                builder.UVVVUUV = uri;
                builder.VVUUUUVVV = MimeTypes.UVUUVUUV(mimeType);
                builder.VVUUVUVU = text;
                builder.UVUUUVU = i;
                builder.VUUVV = i2;
                builder.UVVVUUUUU = extraText;
                builder.UVVUVVVVVVUUUV = lastText;
                return new MediaItem.SubtitleConfiguration(builder);
            }
            case 21: {
                Bundle bundle = (Bundle) obj;
                Format defaultFormat = Format.UUVVUV;
                Format.Builder builder2 = new Format.Builder();
                // Each string, int, long and float read below falls back to the matching field of
                // the default Format.UUVVUV when its key is missing; the indexed byte arrays, the
                // DrmInitData, the byte array under VVUUUVUUUUV and the colour info have no such
                // fallback.
                if (bundle != null) {
                    // Setting the class loader lets the later getParcelable and
                    // getParcelableArrayList calls unparcel their values with the loader that
                    // loaded BundleCollectionUtil.
                    ClassLoader classLoader = BundleCollectionUtil.class.getClassLoader();
                    String utilValue = Util.UVVVUUV;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(Format.VVVUUVUUUVVV);
                Format format = Format.UUVVUV;
                String str = string;
                if (str == null) {
                    str = format.UVVVUUV;
                }
                builder2.UVVVUUV = str;
                String string3 = bundle.getString(Format.VUUUUVVVVU);
                if (string3 == null) {
                    string3 = format.VVUUUUVVV;
                }
                builder2.VVUUUUVVV = string3;
                List parcelableArrayList = bundle.getParcelableArrayList(Format.UUUUVUUUVVVUV);
                ImmutableList labelList;
                // A missing list gives an empty label list. Each entry is a nested Bundle whose
                // second string is required, since getClass() throws NullPointerException when it
                // is null, while the first string may be null.
                if (parcelableArrayList == null) {
                    labelList = ImmutableList.of();
                } else {
                    ImmutableList.Builder builder3 = ImmutableList.builder();
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        Bundle labelBundle = (Bundle) parcelableArrayList.get(i);
                        labelBundle.getClass();
                        String firstValue = labelBundle.getString(Label.VVUUVUVU);
                        String secondValue = labelBundle.getString(Label.UVUUUVU);
                        secondValue.getClass();
                        builder3.add(new Label(firstValue, secondValue));
                    }
                    labelList = builder3.build();
                }
                builder2.VVUUVUVU = ImmutableList.copyOf(labelList);
                string = bundle.getString(Format.VVUUVUUV);
                if (string != null) {
                    str = string;
                } else {
                    str = format.UVUUUVU;
                }
                builder2.UVUUUVU = str;
                builder2.VUUVV = bundle.getInt(Format.UVVVV, format.VUUVV);
                builder2.UVVVUUUUU = bundle.getInt(Format.UVUUUVVUU, format.UVVVUUUUU);
                builder2.UVVUVVVVVVUUUV = bundle.getInt(Format.UUVUU, format.UVVUVVVVVVUUUV);
                builder2.VVUUVVVVU = bundle.getInt(Format.UVUVVVVVUUV, format.VVUUVVVVU);
                builder2.UVUVVUVUUVV = bundle.getInt(Format.UUUUUU, format.UVUVVUVUUVV);
                string = bundle.getString(Format.VVVVUUUU);
                if (string != null) {
                    str = string;
                } else {
                    str = format.UVVUUUVV;
                }
                builder2.VVUUUVUVV = str;
                string = bundle.getString(Format.VUVUVUVVUVUVUV);
                if (string != null) {
                    str = string;
                } else {
                    str = format.VUUVVVVVVVUU;
                }
                builder2.UVVUUVVVU = str;
                string = bundle.getString(Format.VVVVUVV);
                if (string != null) {
                    str = string;
                } else {
                    str = format.UUUUUVUUVVVVV;
                }
                builder2.VUUVVVVVVVUU = MimeTypes.UVUUVUUV(str);
                string = bundle.getString(Format.VUUVUVVVVVUUV);
                if (string != null) {
                    str = string;
                } else {
                    str = format.UVUUUUUUVUUUVU;
                }
                builder2.UUUUUVUUVVVVV = MimeTypes.UVUUVUUV(str);
                builder2.UVUUUUUUVUUUVU = bundle.getInt(Format.UVUVUU, format.UVUUVUUV);
                List byteArrays = new ArrayList();
                // Indexed entries are read in order until the first missing key.
                for (int index = 0; ; index++) {
                    // Key suffixes are written in base 36: index 9 gives "_9", 10 gives "_a" and
                    // 36 gives "_10", so a gap at any index hides every array after it.
                    byte[] byteArray = bundle.getByteArray(Format.UVVUVUVUVVVUU + "_" + Integer.toString(index, 36));
                    if (byteArray == null) {
                        break;
                    }
                    byteArrays.add(byteArray);
                }
                builder2.VUVVUVUUUU = byteArrays;
                builder2.UVUVV = (DrmInitData) bundle.getParcelable(Format.VUVUUVVV);
                builder2.UVVUUU = bundle.getLong(Format.VUVVUVVVVUUV, format.UUVUVVUVUUUUU);
                builder2.VVVVUVVUVVUV = bundle.getInt(Format.UUVUUUUVUV, format.VUUUUVUV);
                builder2.VUUUUVUV = bundle.getInt(Format.VVVVUUU, format.VUUVUVUVVVU);
                builder2.VUUVUVUVVVU = bundle.getInt(Format.UUUVVVU, format.VUVVUUVVVUUUVV);
                builder2.VUVVUUVVVUUUVV = bundle.getInt(Format.UVVVVU, format.UVVUVUU);
                builder2.UVVUVUU = bundle.getFloat(Format.UVUUUUVVVVUUUU, format.VUUUV);
                builder2.VUUUV = bundle.getInt(Format.VUVVUUVVVU, format.UUUUU);
                builder2.UUUUU = bundle.getFloat(Format.VVUUVVUU, format.UVUVU);
                builder2.UVUVU = bundle.getByteArray(Format.VVUUUVUUUUV);
                builder2.VVUVUVVVUVU = bundle.getInt(Format.VUVUUUVVVUV, format.VVVVUVVV);
                builder2.UVVVUVVU = bundle.getInt(Format.UUUUVUUUUUUVUV, format.UUVVVVUUUV);
                Bundle bundle3 = bundle.getBundle(Format.UVVUUVUVUUUV);
                if (bundle3 != null) {
                    Object colorInfoDefault = ColorInfo.VVUUVVVVU;
                    // Each colour field missing from the nested Bundle defaults to −1; when there
                    // is no nested Bundle, the builder's colour info is left as it was.
                    builder2.VVVVUVVV = new ColorInfo(bundle3.getInt(ColorInfo.UVUVVUVUUVV, -1), bundle3.getInt(ColorInfo.VVUUUVUVV, -1), bundle3.getInt(ColorInfo.UVVUUUVV, -1), bundle3.getInt(ColorInfo.VUUVVVVVVVUU, -1), bundle3.getByteArray(ColorInfo.UVVUUVVVU), bundle3.getInt(ColorInfo.UUUUUVUUVVVVV_3, -1));
                }
                builder2.UUVVVVUUUV = bundle.getInt(Format.VVUUUUVUVVV, format.VUUUU);
                builder2.VUUUU = bundle.getInt(Format.UUVUVVVU, format.UVVVVUUVUU);
                builder2.UVVVVUUVUU = bundle.getInt(Format.UVUVUUUUUUUUUU, format.UVVVVVVVUUUV);
                builder2.UVVVVVVVUUUV = bundle.getInt(Format.UUVVVUUUV, format.VUVUU);
                builder2.VUVUU = bundle.getInt(Format.VUUVVUUVU, format.UUUVVUVV);
                builder2.UUUVVUVV = bundle.getInt(Format.UUUVVVUUUUVU, format.VVVUUVVVUVUV);
                builder2.UVVVUVVUVVUV = bundle.getInt(Format.UUVVUUVVVUV, format.VVVUVUVVVUV);
                builder2.VVVUVUVVVUV = bundle.getInt(Format.VVVUU, format.VUUVUUVV);
                builder2.VUUVUUVV = bundle.getInt(Format.UUVUUVV, format.VVUVUUVU);
                return new Format(builder2);
            }
            case 22: {
                TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) obj;
                Bundle bundle = new Bundle();
                // The group becomes its own nested Bundle and the index list becomes an int array
                // through Ints.toArray, e.g. the list [0, 2] is stored as {0, 2}.
                Bundle groupBundle = trackSelectionOverride.UVVVUUV.toBundle();
                bundle.putBundle(TrackSelectionOverride.VVUUVUVU, groupBundle);
                bundle.putIntArray(TrackSelectionOverride.UVUUUVU, Ints.toArray(trackSelectionOverride.VVUUUUVVV));
                return bundle;
            }
            case 23: {
                Bundle bundle = (Bundle) obj;
                Bundle bundle2 = bundle.getBundle(Tracks.Group.UVVVUUUUU);
                // The nested group Bundle is required; getClass() throws NullPointerException when
                // it is missing.
                bundle2.getClass();
                TrackGroup trackGroup = TrackGroup.fromBundle(bundle2);
                // Missing arrays are replaced by zero-filled ones sized by trackGroup.UVVVUUV,
                // e.g. a size of 3 gives {0, 0, 0} and {false, false, false}; the flag under
                // UVUVVUVUUVV defaults to false.
                return new Tracks.Group(trackGroup, bundle.getBoolean(Tracks.Group.UVUVVUVUUVV, false), (int[]) MoreObjects.firstNonNull(bundle.getIntArray(Tracks.Group.UVVUVVVVVVUUUV), new int[trackGroup.UVVVUUV]), (boolean[]) MoreObjects.firstNonNull(bundle.getBooleanArray(Tracks.Group.VVUUVVVVU), new boolean[trackGroup.UVVVUUV]));
            }
            default: {
                // Any kind outside 18 to 23, including 4, reads obj as a Cue and returns its UVUVV
                // field.
                Cue cue = (Cue) obj;
                Ordering cueOrdering = CueGroup.VVUUUUVVV;
                return cue.UVUVV;
            }
        }
    }

    /**
     * The cast to AudioOutput.Listener comes before the switch, so a non-listener fails for every
     * kind; kinds 26, 27 and 28 each call a different listener method, and every other kind calls
     * VVUUUUVVV.
     */
    @Override
    public final void invoke(Object object) {
        int i = this.kind;
        AudioOutput.Listener listener = (AudioOutput.Listener) object;
        switch (i) {
            case 26:
                listener.VUUVV();
                return;
            case 27:
                listener.UVUUUVU();
                return;
            case 28:
                listener.UVVVUUV();
                return;
            default:
                listener.VVUUUUVVV();
                return;
        }
    }

    /**
     * Kind 0 hands the insets to MiniProgramActivity; any other kind takes view to be a
     * DrawerLayout, and a view of another type throws ClassCastException.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 0: {
                return MiniProgramActivity.applyWindowInsets(view, insets);
            }
            default: {
                int[] drawerAttrs = DrawerLayout.UVVVV;
                DrawerLayout drawerLayout = (DrawerLayout)view;
                boolean hasInset = insets.UVVUUVVVU().VVUUUUVVV > 0;
                drawerLayout.VVUVUUVU = insets;
                drawerLayout.UVVUV = hasInset;
                // Drawing is turned off only when there is no positive inset and no background;
                // with either present the view draws, and requestLayout makes the stored insets
                // count in the next layout pass.
                drawerLayout.setWillNotDraw(!hasInset && drawerLayout.getBackground() == null);
                drawerLayout.requestLayout();
                return insets.VVUUVUVU();
            }
        }
    }

    /**
     * The item at position must be a NewsItemBean; an item without a RadioTelevisionBean makes the
     * click do nothing.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RadioTelevisionBean radioTelevisionBean = ((NewsItemBean) adapter.getItem(position)).getRadioTelevisionBean();
        if (radioTelevisionBean != null) {
            RTFLiveBean rTFLiveBean;
            try {
                // Writing the radio bean to JSON and parsing it back copies its fields into an
                // RTFLiveBean wherever the JSON names match; a parse failure is printed and leaves
                // the bean null, so nothing is opened.
                rTFLiveBean = (RTFLiveBean)new Gson()
                    .fromJson(new Gson().toJson((Object)radioTelevisionBean), RTFLiveBean.class);
            } catch (Exception exception) {
                exception.printStackTrace();
                rTFLiveBean = null;
            }
            if (rTFLiveBean != null) {
                // Link type 1 opens the other URL on the web route with the bean's title and asks
                // for the page's HTML title; otherwise a null or empty URL picks
                // RftWithOutLiveActivity and a non-empty one picks RftLiveDetailActivity.
                if (rTFLiveBean.getLinkType() == 1) {
                    com.huawei.hms.adapter.Routes.build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, rTFLiveBean.getTitle(), rTFLiveBean.getOtherUrl()))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
                } else if (TextUtils.isEmpty(rTFLiveBean.getUrl())) {
                    // The screen for beans without a URL gets the channel id, cover, program name,
                    // room and chat settings, and the whole bean under the key rftBean; RTFType is
                    // 1 on both live routes.
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", rTFLiveBean.getId());
                    bundle.putString("programCover", rTFLiveBean.getCoverImg_s());
                    bundle.putInt("RTFType", 1);
                    bundle.putString("programName", rTFLiveBean.getLiveProgramName());
                    bundle.putString("roomId", rTFLiveBean.getRoomId());
                    bundle.putInt("chatRoomType", rTFLiveBean.getChatRoomType());
                    bundle.putInt("chatType", rTFLiveBean.getChatType());
                    bundle.putParcelable("rftBean", rTFLiveBean);
                    ARouterUtils.startActivity(null, bundle, "/rft/RftWithOutLiveActivity");
                } else {
                    // The detail screen gets the bean under the key RTFLiveBean instead of
                    // rftBean, so the two screens read it from different keys.
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("RTFLiveBean", rTFLiveBean);
                    bundle2.putInt("RTFType", 1);
                    bundle2.putString("roomId", rTFLiveBean.getRoomId());
                    bundle2.putInt("chatType", rTFLiveBean.getChatType());
                    bundle2.putString("roomId", rTFLiveBean.getRoomId());
                    bundle2.putInt("chatRoomType", rTFLiveBean.getChatRoomType());
                    bundle2.putInt("chatType", rTFLiveBean.getChatType());
                    ARouterUtils.startActivity(null, bundle2, "/rft/RftLiveDetailActivity");
                }
            }
        }
    }
    
    /**
     * Records kind 4 and keeps no reference to adapter; no switch lists 4, so every kind-based
     * method takes its default branch.
     */
    public MultiCallback(MASTVLiveAdapter adapter) {
        this.kind = 4; // MASTVLiveAdapter kind
    }


}
