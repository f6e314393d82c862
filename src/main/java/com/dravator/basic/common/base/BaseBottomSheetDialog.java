/*
 * Base for bottom sheets that fill the screen height. Subclasses supply a content layout and a
 * background color; the base inflates a shared frame, places the content into its ViewStub, and
 * draws a background with only the top corners rounded. The root view is built once per instance
 * and later reused by detaching it from its old parent, so initBundle and initWidget run only on
 * the first onCreateView. onStart stretches the window along the bottom, sizes the sheet to the
 * screen height and expands it, and onDismiss forwards to dismissListener.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.widget.web.miniprogram.InfoDialogConfirmListener;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Kept across view recreations; while it is non-null, onCreateView returns it instead of
     * inflating again.
     */
    public View rootView;
    /**
     * Set in onAttach; onCreateView reads it for dp conversion and colors, so it is only valid
     * after attach.
     */
    public Context context;
    public InfoDialogConfirmListener dismissListener;
    /**
     * Assigned in onStart, and only when the design_bottom_sheet view is found; it is null until
     * then.
     */
    public BottomSheetBehavior<FrameLayout> behavior;

    /**
     * 设置布局
     */
    @LayoutRes
    public abstract int getContentLayoutId();

    /**
     * 初始化bundle参数
     */
    public void initBundle(Bundle args) {

    }

    /**
     * 初始化控件
     */
    public void initWidget(Bundle savedInstanceState) {

    }

    /**
     * Color resource id that onCreateView uses for the sheet background.
     */
    public abstract int getBackgroundColorId();

    /**
     * Screen height in pixels from the current display metrics. onStart uses it as both the sheet
     * height and the peek height, and skips sizing when it is 0.
     */
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the theme is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_BottomSheet);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dialog_base_bottom, container, false);
            GradientDrawable drawable = new GradientDrawable();
            float radius = DeviceUtils.dpToPx(context, 10.0f);
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners get the 10dp curve.
            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
            drawable.setColor(context.getColor(getBackgroundColorId()));
            rootView.setBackground(drawable);
            ViewStub stubView = rootView.findViewById(R.id.dialog_stub);
            stubView.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    // The listener runs synchronously inside inflate() and sets the flag that
                    // keeps the stub from being inflated twice.
                    stubInflated = true;
                }
            });
            stubView.setLayoutResource(getContentLayoutId());
            // A ViewStub can be inflated only once; this guard relies on stubInflated, which stays
            // true for the life of the instance.
            if (!stubInflated) {
                stubView.inflate();
            }
            // Called after the content is inflated so subclasses can find their views; arguments
            // are handled first, then widgets.
            initBundle(getArguments());
            initWidget(savedInstanceState);
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Clears any show listener on the dialog; unlike BaseDialog, this class offers no
                // listener field to attach here.
                dialog.setOnShowListener(null);
            }
        } else {
            // A reused root may still be attached to the previous dialog's container, and a view
            // that has a parent cannot be added again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Assigns the base bottom animation style to the window's attribute object.
                params.windowAnimations = R.style.Animation_Dialog_BaseBottom;
            }
        }
    }

    public boolean stubInflated;


    @Override
    public final void onStart() {
        super.onStart();
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog as its
        // dialog.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Dims the activity behind the sheet by 40 percent.
                params.dimAmount = 0.4f;
                window.setAttributes(params);
            }
            int screenHeight = getScreenHeight();
            if (screenHeight != 0) {
                AppCompatDelegate delegate = dialog.getDelegate();
                if (delegate != null) {
                    FrameLayout bottomSheet = delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                        // Example: on a screen 2340 pixels high, the sheet height and the peek
                        // height are both 2340 pixels, so the expanded sheet covers the full
                        // height.
                        layoutParams.height = screenHeight;
                        bottomSheet.setLayoutParams(layoutParams);
                        behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setPeekHeight(screenHeight);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Once the fragment's state is saved, the dialog is simply not shown, which avoids the
        // IllegalStateException a fragment transaction throws after onSaveInstanceState.
        if (!isStateSaved()) {
            super.show(manager, tag);
        }
    }
}
