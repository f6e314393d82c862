/*
 * Handles long presses on web content for several fragment types, with kind choosing the type
 * target is cast to. Kind 1 and any unmatched value delegate to the fragment's own
 * handleLongPress. Kinds 2 and 3 first check that long-press handling is enabled and that the
 * press hit an image. They then fill the fragment's reusable image dialog with the hit URL and the
 * builder's options, and show it. Those two kinds differ only in the listener given to the dialog
 * for its actions.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.xinhuasdk.base.fragment.HBaseWebViewFragment;
import com.dravator.xinhuasdk.base.fragment.ResultFunction;
import com.dravator.xinhuasdk.base.fragment.SearchProgramItemClickListener;
import com.dravator.xinhuasdk.base.fragment.VBaseWebViewFragment;
import com.dravator.xinhuasdk.rqcode.CodeAnalyzeDialog;
import com.dravator.xinhuasdk.rqcode.CodeUtils;

import net.dravator.miniprogram.MiniProgramFragment;

public final class WebLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses the branch in onLongClick; it must match target's type or the cast fails.
     */
    public final int kind;
    public final Object target;

    public WebLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 1:
                return ((BaseWebViewFragment) target).handleLongPress(v);
            case 2: {
                final HBaseWebViewFragment fragment = (HBaseWebViewFragment) target;
                // Each link from the web view to the builder is null-checked first, so a fragment
                // without a configured long-press action declines the press with false.
                if (fragment.webView == null || fragment.longPressAction == null || fragment.longPressAction.builder == null || !fragment.longPressAction.builder.longPressEnabled || !CodeUtils.isImageHit(fragment.webView)) {
                    return false;
                } else {
                    // For an image hit, the hit-test extra is the image URL that is later stored
                    // as imageUrl; an empty extra ends the handling with false.
                    String extra = fragment.webView.getHitTestResult().getExtra();
                    boolean isCodeAnalyze = fragment.longPressAction.builder.codeAnalyze;
                    boolean isSavePhoto = fragment.longPressAction.builder.savePhoto;
                    if (TextUtils.isEmpty(extra)) {
                        return false;
                    } else {
                        // The dialog is created once per fragment and then reused; every field
                        // below is overwritten on each press, so no option from an earlier press
                        // carries over.
                        if (fragment.codeAnalyzeDialog == null) {
                            fragment.codeAnalyzeDialog = new CodeAnalyzeDialog(fragment.getContext());
                        }

                        CodeAnalyzeDialog dialog = fragment.codeAnalyzeDialog;
                        dialog.webView = fragment.webView;
                        dialog.imageUrl = extra;
                        dialog.savePhoto = isSavePhoto;
                        dialog.codeAnalyze = isCodeAnalyze;
                        dialog.customActions = fragment.longPressAction.builder.customActions;
                        dialog.actionListener = new SearchProgramItemClickListener(fragment, extra, 2);
                        dialog.showDialog();
                        // Even after the dialog is shown this returns false, leaving the long
                        // press unconsumed.
                        return false;
                    }
                }
            }
            case 3: {
                final VBaseWebViewFragment fragment = (VBaseWebViewFragment) target;
                if (fragment.webView != null && fragment.longPressAction != null && fragment.longPressAction.builder != null && fragment.longPressAction.builder.longPressEnabled && CodeUtils.isImageHit(fragment.webView)) {
                    String extra = fragment.webView.getHitTestResult().getExtra();
                    boolean isCodeAnalyze = fragment.longPressAction.builder.codeAnalyze;
                    boolean isSavePhoto = fragment.longPressAction.builder.savePhoto;
                    if (TextUtils.isEmpty(extra)) {
                        return false;
                    } else {
                        if (fragment.codeAnalyzeDialog == null) {
                            fragment.codeAnalyzeDialog = new CodeAnalyzeDialog(fragment.getContext());
                        }

                        CodeAnalyzeDialog dialog = fragment.codeAnalyzeDialog;
                        dialog.webView = fragment.webView;
                        dialog.imageUrl = extra;
                        dialog.savePhoto = isSavePhoto;
                        dialog.codeAnalyze = isCodeAnalyze;
                        dialog.customActions = fragment.longPressAction.builder.customActions;
                        // Unlike kind 2, the dialog's actions go to a ResultFunction bound to this
                        // fragment and the image URL.
                        dialog.actionListener = new ResultFunction(fragment, extra);
                        dialog.showDialog();
                        return false;
                    }
                } else {
                    return false;
                }
            }
            default:
                return ((MiniProgramFragment) target).handleLongPress(v);
        }
    }
}
