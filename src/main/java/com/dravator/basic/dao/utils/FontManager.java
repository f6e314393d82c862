/*
 * Holds app-wide typefaces in one lazily created instance, applies them to text paints, and serves
 * font files from assets to a web view's request interception. initTypeface fills specialFonts
 * from the "special_font" asset folder and sets defaultTypeface. Before it runs, getTypeface and
 * applyBoldFont fall back to system monospace, and the special-font branch of
 * shouldInterceptRequest is skipped. customTypeface, when set from outside, takes precedence in
 * applyBoldFont only.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class FontManager {
    public final ArrayList<String> specialFonts = new ArrayList<>();
    public Typeface defaultTypeface;
    private ConcurrentHashMap<Typeface, String> cache = new ConcurrentHashMap<>();

    /**
     * Public and settable by any caller; only applyBoldFont reads it, and getTypeface ignores it.
     */
    public Typeface customTypeface;

    public FontManager() {
    }

    /**
     * The JVM creates INSTANCE on first access to this holder, once, even when the first calls to
     * getInstance happen at the same time.
     */
    public static class FontManagerHolder {
        public static final FontManager INSTANCE = new FontManager();
    }

    public static FontManager getInstance() {
        return FontManagerHolder.INSTANCE;
    }

    public void applyFontToView(TextView textView) {
        if (textView == null) {
            return;
        }
        applyBoldFont(textView.getPaint());
    }

    public static void applyFontToPaint(TextPaint textView) {
        if (textView == null) {
            return;
        }
        // Uses the regular default typeface, not the bold one that applyFontToView applies.
        Typeface typeface = FontManager.getInstance().getTypeface();
        textView.setTypeface(typeface);
    }

    /**
     * Order of choice: customTypeface as it is, with no bold applied; otherwise a bold variant of
     * defaultTypeface; otherwise a bold variant of the system monospace typeface.
     */
    public static void applyBoldFont(TextPaint paint) {
        if (paint == null) {
            return;
        }
        Typeface customTypeface = FontManager.getInstance().customTypeface;
        Typeface boldTypeface = null;
        if (customTypeface != null) {
            boldTypeface = customTypeface;
        } else {
            Typeface defaultTypeface = FontManager.getInstance().defaultTypeface;
            if (defaultTypeface != null) {
                boldTypeface = Typeface.create(defaultTypeface, Typeface.BOLD);
            } else {
                boldTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
            }
        }
        paint.setTypeface(boldTypeface);
    }


    /**
     * Entries are appended, not replaced, so a second call lists every path twice.
     */
    public final void initTypeface(Context context) {
        try {
            String[] fonts = context.getAssets().list("special_font");
            if (fonts != null) {
                for (String font : fonts) {
                    // The folder prefix makes each entry a path that AssetManager.open accepts
                    // directly.
                    specialFonts.add("special_font/" + font);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        defaultTypeface = createMonospaceTypeface();
    }

    public final Typeface getTypeface() {
        if (defaultTypeface != null) {
            return defaultTypeface;
        }
        return createMonospaceTypeface();
    }

    public static Typeface createMonospaceTypeface() {
        // 创建等宽字体
        return Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
    }


    /**
     * Returns a replacement response only for URLs containing "special_font" whose file name
     * matches a collected asset. Any other URL, a null context or an empty URL gets back the
     * response passed in.
     */
    public final WebResourceResponse shouldInterceptRequest(Context mContext, WebResourceResponse response, String url) {
        WebResourceResponse reResponse = null;
        if (mContext == null || TextUtils.isEmpty(url)) {
            return response;
        }
        if (url.contains("/client_font/custom.TTF")) {
            String fontFileName = "";
            if (!TextUtils.isEmpty(fontFileName)) {
                // 处理特定字体文件
                try {
                    InputStream inputStream = mContext.getAssets().open(fontFileName);
                    reResponse = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reResponse != null) {
                return reResponse;
            }
        }
        if (url.contains("special_font") && !specialFonts.isEmpty()) {

            try {
                // Takes the last path segment: ".../special_font/a.ttf" gives "a.ttf", which is
                // then matched by substring against the collected asset paths.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                ArrayList<String> specialFontsList = CollectionsKt.filterTo(specialFonts, new ArrayList<>(), new Function1<String, Boolean>() {
                    @Override
                    public Boolean invoke(String s) {
                        return s.contains(fileName);
                    }
                });
                // The first matching path wins; list order follows what AssetManager.list
                // returned.
                String fontFileName = specialFontsList.isEmpty() ? "" : specialFontsList.get(0);

                InputStream inputStream = mContext.getAssets().open(fontFileName);
                reResponse = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // When the open fails, the passed-in response is returned, the same as for URLs
                // that match nothing.
                reResponse = response;
            }
            if (reResponse != null) {
                // 应用特定字体文件逻辑
                return reResponse;
            }

        }

        return response;
    }

}
