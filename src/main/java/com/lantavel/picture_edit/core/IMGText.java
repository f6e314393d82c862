/*
 * Text content with its foreground and background colors; toString prints all three values in one
 * line.
 */
package com.lantavel.picture_edit.core;

public class IMGText {
    public String text;
    public int textColor;
    public int backgroundColor;



    @Override
    public String toString() {
        // A null text prints as text='null'.
        final StringBuilder sb = new StringBuilder("IMGText{");
        sb.append("text='").append(text).append('\'');
        sb.append(", textColor=").append(textColor);
        sb.append(", backgroundColor=").append(backgroundColor);
        sb.append('}');
        return sb.toString();
    }
}
