/*
 * Base for centered dialogs. Subclasses supply a content layout and a background color; the base
 * inflates a frame layout (layout_dialog_base_center by default), places the content into its
 * ViewStub and paints a background with all corners rounded. The root view is built once and
 * reused after being detached, so initBundle and initWidget run only on that first build. The
 * dialog itself is a ProxyDialog, and onStart makes the window transparent and applies the dim
 * amount, a fixed width and a wrap-content height.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;

public abstract class BaseDialog extends DialogFragment {
    public View rootView;
    public Context context;
    /**
     * Set by the stub's inflate listener; it keeps the single-use ViewStub from being inflated
     * again.
     */
    public boolean stubInflated;
    /**
     * Attached to the dialog only during the first onCreateView, so it must be set before the view
     * is built.
     */
    public DialogInterface.OnShowListener showListener;
    public DialogInterface.OnDismissListener dismissListener;

    public abstract int getBackgroundColorId();
    public abstract int getContentLayoutId();

    public float getDimAmount() {
        return 0.4f;
    }

    public void initBundle(Bundle args) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    /**
     * True only when the host is an Activity whose requested orientation is exactly
     * SCREEN_ORIENTATION_LANDSCAPE; sensor and reverse landscape orientations give false.
     */
    public boolean isLandscape;
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.isLandscape = context instanceof Activity
                && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme() returns the style that setupStyle set in onCreate, so overriding
        // getDialogStyle changes the ProxyDialog's theme.
        return new ProxyDialog(requireContext(), getTheme());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStyle();
    }

    /**
     * Overridable hook that onCreate calls before the dialog exists.
     */
    public void setupStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogStyle());
    }

    public int getDialogStyle() {
        return R.style.Theme_Dialog_Base;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container);
            // The insets are zero on every side, so wrapping does not change the drawable's
            // bounds.
            InsetDrawable insetDrawable = new InsetDrawable(createBackgroundDrawable(), 0, 0, 0, 0);
            rootView.setBackground(insetDrawable);

            ViewStub stubView = rootView.findViewById(R.id.dialog_stub);
            stubView.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    stubInflated = true;
                }
            });
            // The layout must be set before inflate, because it decides which content replaces the
            // stub.
            stubView.setLayoutResource(getContentLayoutId());
            if (!stubInflated) {
                stubView.inflate();
            }
            initBundle(getArguments());
            initWidget(savedInstanceState);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnShowListener(showListener);
            }
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 250dp converted to pixels with rounding at system density, computed once when the instance
     * is constructed; for example, density 3.0 gives (int)(750 + 0.5) = 750.
     */
    public int dialogWidth = (int) (250 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    public GradientDrawable createBackgroundDrawable() {
        // A 10dp corner radius in pixels, for example 10 * 2.75 + 0.5 = 28.0; the +0.5 stays in
        // the float.
        float px10 = 10 * Resources.getSystem().getDisplayMetrics().density + 0.5f;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{px10, px10, px10, px10, px10, px10, px10, px10});
        // Reads context, so this can run only after onAttach.
        drawable.setColor(context.getColor(getBackgroundColorId()));
        return drawable;
    }

    public int getLayoutId() {
        return R.layout.layout_dialog_base_center;
    }

    public void applyWindowParams(Window window) {
        // The window background is transparent so that only the rounded drawable shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置背景透明度，默认为0.4
        params.dimAmount = getDimAmount();
        // 设置宽高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = dialogWidth;
        window.setAttributes(params);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window parameters are applied on every onStart, so overrides of
                // applyWindowParams or getDimAmount take effect each time the dialog starts.
                applyWindowParams(window);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public final boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The class's simple name is used as the tag, so each subclass type gets its own tag.
        show(fragmentManager, getClass().getSimpleName());
    }
}
