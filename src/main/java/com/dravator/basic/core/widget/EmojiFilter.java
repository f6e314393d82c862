package com.dravator.basic.core.widget;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter that drops emoji (surrogate pairs and other symbols) from typed or pasted text. */
public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
