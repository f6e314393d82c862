/*
 * A ClickableSpan that draws its text in one fixed colour with no underline and passes taps to an
 * optional listener. The colour is resolved from a resource id once, at construction. Each click
 * first clears the host TextView's highlight, so the span must sit in a TextView or the cast
 * fails.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.utils.SiteUtil;

public class ButtonSpan extends ClickableSpan {

    public final Context context;
    public final View.OnClickListener onClickListener;
    public final int textColor;

    public ButtonSpan(Context context, View.OnClickListener onClickListener) {
        // Chooses the red theme colour when SiteUtil reports variant 40 and the blue resource
        // otherwise; the other constructor resolves either id.
        this(context, onClickListener, SiteUtil.isSiteVariant40() ? R.color.color_theme_red : R.color.color_4385f4);
    }

    public ButtonSpan(Context context, View.OnClickListener onClickListener, int textColorId) {
        this.onClickListener = onClickListener;
        this.context = context;
        // Resolved only once, so a span already built keeps this colour even if resources change
        // later.
        textColor = context.getResources().getColor(textColorId);
    }

    /**
     * 文本可点击，点击时高亮色为透明。
     */
    @Override
    public final void onClick(View widget) {
        // 点击效果：点击后去除点击效果
        ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // The listener may be null, in which case a click only clears the highlight.
        if (null != onClickListener) {
            onClickListener.onClick(widget);
        }
    }

    /**
     * 设置文本的颜色，并去除下划线
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        //设置文本色
        ds.setColor(textColor);
        //去除文字下划线
        ds.setUnderlineText(false);
    }

}
