package com.dravator.basic.core.widget.comment;

import android.text.Html;
import android.text.Spanned;

/** Renders the small HTML of user texts (descriptions, comments). */
public class HtmlUtil {
    /** Null or empty text gives an empty result. */
    public static Spanned parseHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
