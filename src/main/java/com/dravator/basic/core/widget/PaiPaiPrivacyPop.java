/*
 * A privacy consent popup that loads the paipai_privacy layout and wires OK and cancel to one
 * listener, which reports the choice and then closes. It also makes the agreement title inside the
 * content text a clickable ButtonSpan. Back presses are consumed, so the buttons close it.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.DispatchingCallback;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.core.widget.comment.ButtonSpan;

import razerdp.basepopup.BasePopupWindow;

public class PaiPaiPrivacyPop extends BasePopupWindow {

    /**
     * This must be set before a click for the choice to be reported, and it receives the clicked
     * view with a Boolean tag.
     */
    public View.OnClickListener clickListener;
    public String text;
    public String url;
    public final Context context;

    public PaiPaiPrivacyPop(FragmentActivity activity, int width, int height) {
        super(activity, width, height);
        context = activity;
        setContentView(createPopupById(R.layout.paipai_privacy));
        // OK and cancel share this listener. dismiss runs after every click, even when no
        // clickListener is set.
        View.OnClickListener onClickListener = v -> {
            if (clickListener != null) {
                // the tag tells the listener whether the OK button was pressed
                v.setTag(v.getId() == R.id.tv_ok);
                clickListener.onClick(v);
            }
            PaiPaiPrivacyPop.this.dismiss();
        };
        setPopupAnimationStyle(R.style.dialogWindowAnim);

        TextView tv_ok = ((TextView) findViewById(R.id.tv_ok));
        tv_ok.setOnClickListener(onClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);

        TextView tv_content = ((TextView) findViewById(R.id.tv_content));
        String content = activity.getString(R.string.paipai_user_privacy_content);
        SpannableString spannableString = new SpannableString(content);
        String regionName = "短视频用户服务协议";
        // The span starts one character before the 9-character title and runs 11 characters,
        // covering one character on each side. The content must contain the title, because a
        // missing one gives a start of -2, which setSpan rejects.
        int regionNameIndex = content.lastIndexOf(regionName) - 1;
        spannableString.setSpan(new ButtonSpan(activity, new ContentGoodsLinkClickListener.SpanClickListener(21, PaiPaiPrivacyPop.this)), regionNameIndex, regionNameIndex + 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
        // LinkMovementMethod lets the span receive clicks, and the transparent highlight hides the
        // pressed-state background.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);

        PrivacyUtil.checkPrivacyProtocol("https://www.portal.example/html/agreement.html", new DispatchingCallback(18, this));
    }

    /**
     * This returns true without calling super, so the back key is consumed and does not dismiss
     * the popup.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }

}
