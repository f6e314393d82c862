/*
 * An InputFilter that scans each inserted range and keeps ASCII digits, plus ASCII letters when
 * type is 2; any other type keeps digits only.
 */
package com.dravator.basic.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only the characters of its type: 1 digits, 2 letters and digits.
 */
public class TextInputFilter implements InputFilter {

    private final int type;

    public TextInputFilter(int type) {
        this.type = type;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean digit = c >= '0' && c <= '9';
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (digit || (type == 2 && letter)) kept.append(c);
        }
        // Null accepts the source unchanged. Returning the builder replaces the source with the
        // kept characters and drops any spans it carried.
        return kept.length() == end - start ? null : kept;
    }
}
