/*
 * Static text helpers for blank checks, parsing with a fallback, formatting counts in units of ten
 * thousand, colouring keyword matches with spans, and the password rules shared by isValidPassword
 * and the input filter. Several methods are aliases that forward to another one.
 */
package com.dravator.basic.common.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers: empty checks, counts in 万 units, keyword highlighting and the password rule
 * (6-20 characters; the strong rule needs 8-20 with letters and digits).
 */
public class StringUtils {

    public static final int MAX_PASSWORD_LENGTH = 20;

    public static boolean isEmpty(CharSequence text) {
        // The literal text "null" counts as empty, as does whitespace-only text. " null" with
        // spaces does not count as empty, because that comparison uses the untrimmed text.
        return text == null || text.toString().trim().length() == 0 || "null".equals(text.toString());
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Trimmed text, "" for null. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static String toStringOrDefault(Object value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int toInt(String text, int defaultValue) {
        try {
            // A null text or a non-numeric one throws a NullPointerException or a
            // NumberFormatException, and either becomes defaultValue.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** 9999 stays "9999", 12345 becomes "1.2万", with the unit appended. */
    public static String formatCount(long count, String unit) {
        if (count < 10000) {
            return count + unit;
        }
        // Scale 1 with RoundingMode.DOWN truncates, so 19999 gives 1.9 rather than 2.0. For
        // 100000, the result 10.0 strips to 1E+1, and toPlainString prints that as 10.
        BigDecimal value = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + "万" + unit;
    }

    public static String formatNumber(long count, String unit) {
        return formatCount(count, unit);
    }

    public static String roundFormatNumber(long count, String unit) {
        return formatCount(count, unit);
    }

    /** The text with every occurrence of keyword in the given colour. */
    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return span;
        }
        int from = text.indexOf(keyword);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so overlaps are skipped: for "aaa"
            // and the keyword "aa", only the first two characters are coloured.
            from = text.indexOf(keyword, from + keyword.length());
        }
        return span;
    }

    public static CharSequence colorize(int color, String text, String keyword) {
        return highlightKeyword(color, text, keyword);
    }

    public static int getMinPasswordLength(boolean strongRule) {
        return strongRule ? 8 : 6;
    }

    public static int getPasswordMinLength(boolean strongRule) {
        return getMinPasswordLength(strongRule);
    }

    public static boolean isValidPassword(String password, boolean strongRule) {
        if (password == null || password.length() < getMinPasswordLength(strongRule)
                || password.length() > MAX_PASSWORD_LENGTH) {
            return false;
        }
        // Under the weak rule only the length counts. The strong rule also needs an ASCII letter
        // and a digit, so "abcdefg1" passes and "abcdefgh" fails.
        return !strongRule || (password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*"));
    }

    /** Limits the field to 20 visible ASCII characters (no spaces). */
    public static void applyPasswordFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_PASSWORD_LENGTH),
                (source, start, end, dest, dstart, dend) -> {
                    StringBuilder kept = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        // Keeps characters from '!' to '~' and drops spaces, control characters
                        // and all non-ASCII text.
                        if (c > ' ' && c < 127) {
                            kept.append(c);
                        }
                    }
                    // Returning null accepts the input unchanged; otherwise the kept characters
                    // replace it, so typing "a b" inserts "ab".
                    return kept.length() == end - start ? null : kept.toString();
                }});
    }

    public static void applyPasswordInputFilter(EditText editText) {
        applyPasswordFilter(editText);
    }
}
