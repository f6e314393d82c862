/*
 * Shows the privacy prompt: a MotionLayout root holding one of two popup layouts, chosen by
 * ConfigUtils.useNewPrivacyPop(). The ok and cancel buttons use PrivacyClickListener modes 0 and 1
 * to reach the OnPrivacyListener. Two phrases in the body text become ButtonSpan links (modes 2
 * and 3) that open agreementUrl and privacyUrl. Those URLs are set by PrivacyUrlCallback instances
 * passed to PrivacyUtil.checkPrivacyProtocol at the end of the constructor.
 */
package com.dravator.basic.main.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.core.widget.comment.ButtonSpan;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;

/**
 * 隐私政策弹窗
 */
public class PrivacyView extends FrameLayout {
    public static final int DEFAULT_MODE = 0;

    public final MotionLayout root;

    public final TextView titleView;
    public final TextView contentView;

    public final TextView cancelView;
    public final View okView;
    /**
     * Read on every button click rather than captured, so it may be set after construction; while
     * it is null, ok and cancel do nothing.
     */
    public OnPrivacyListener listener;

    /**
     * Null until the matching PrivacyUrlCallback runs; PrivacyClickListener skips opening a link
     * while its URL is null or empty.
     */
    public String agreementUrl;
    public String privacyUrl;

    public PrivacyView(@NonNull Context context) {
        this(context, null);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnPrivacyListener(OnPrivacyListener listener) {
        this.listener = listener;
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_privacy_view, this, true);
        root = findViewById(R.id.privacy_root);
        ViewStub stub = findViewById(R.id.privacy_stub);
        // The stub's layout must be set before inflate(). Both popup layouts need tv_title,
        // tv_content, tv_cancel and btn_ok, because the lookups below use those ids on the
        // inflated view.
        stub.setLayoutResource(ConfigUtils.useNewPrivacyPop() ? R.layout.pop_privacy_aq : R.layout.pop_privacy);
        View privacyView = stub.inflate();

        titleView = privacyView.findViewById(R.id.tv_title);
        contentView = privacyView.findViewById(R.id.tv_content);
        cancelView = privacyView.findViewById(R.id.tv_cancel);
        okView = privacyView.findViewById(R.id.btn_ok);

        Typeface typeface = FontManager.getInstance().getTypeface();
        titleView.setTypeface(typeface);
        titleView.getPaint().setFakeBoldText(true);
        contentView.setTypeface(typeface);

        if (ConfigUtils.isLegacySite()) {
            cancelView.setText("不同意");
        }

        if (SiteUtil.isSiteVariant17() && okView instanceof MaterialButton) {
            okView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#257feb")));
        }

        okView.setOnClickListener(new PrivacyClickListener(this, 0));
        cancelView.setOnClickListener(new PrivacyClickListener(this, 1));

        String appName = context.getString(R.string.app_name);
        String html1 = ConfigUtils.useNewPrivacyPop() ? context.getString(R.string.splash_privacy_content_new, appName) : context.getString(R.string.splash_privacy_content, appName, appName);
        SpannableString content = new SpannableString(html1);
        // The span ranges rely on these phrases being present in the string resource. If a phrase
        // is absent, lastIndexOf returns -1, the start becomes negative and setSpan throws. The
        // agreement phrase searched for also differs between the two layouts.
        int agreementIntX = html1.lastIndexOf(ConfigUtils.useNewPrivacyPop() ? "用户使用协议" : "用户服务协议");
        int privacyIntX = html1.lastIndexOf("隐私政策");
        ButtonSpan agreementSpan = new ButtonSpan(context, new PrivacyClickListener(this, 2));
        ButtonSpan privacySpan = new ButtonSpan(context, new PrivacyClickListener(this, 3));
        // The range starts one character before the six-character phrase and ends one after it.
        // For a match at index 20, the span covers 19 up to 27.
        content.setSpan(agreementSpan, agreementIntX - 1, agreementIntX + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(privacySpan, privacyIntX - 1, privacyIntX + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(content);
        // LinkMovementMethod lets clickable spans receive taps; the transparent highlight hides
        // the selection color while a span is pressed.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);

        PrivacyUtil.checkPrivacyProtocol(RetrofitManager.getBaseUrl() + "html/agreement.html", new PrivacyUrlCallback(this, 0));
        PrivacyUtil.checkPrivacyProtocol(RetrofitManager.getBaseUrl() + "html/privacyStatement.html", new PrivacyUrlCallback(this, 1));
    }

    public final void openUrl(String url) {
        try {
            // If no installed app handles the VIEW intent, the ActivityNotFoundException is
            // printed and the tap has no visible effect.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void hideAfterDelay(Runnable action) {
        // Plays the MotionLayout transition to its end state and runs the action 260 ms later on
        // the root's handler. A null action just plays the transition.
        root.transitionToEnd();
        root.postDelayed(() -> {
            if (action != null) {
                action.run();
            }
        }, 260);
    }

    public interface OnPrivacyListener {
        void onAgree();

        void onReject();
    }
}
