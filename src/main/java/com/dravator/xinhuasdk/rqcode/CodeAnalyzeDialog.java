/*
 * A bottom, full-width, non-cancelable dialog with share, save, recognise-code and cancel entries
 * for one image. The caller fills in the image URL, anchor view, touch values, flags and callbacks
 * through the setters, then calls refreshVisibility. That method chooses the visible rows and
 * decides whether and when to show the dialog, possibly only after an asynchronous QR analysis
 * through CodeUtils.analyzeImageSource. Clicks report positions 0 to 3 to the
 * DialogItemClickListener, and the recognise click also hands the decoded text to the
 * CodeAnalyzeResult.
 */
package com.dravator.xinhuasdk.rqcode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravator.xinhuasdk.R;

public class CodeAnalyzeDialog extends Dialog implements View.OnClickListener {
    /**
     * Cast from the constructor's context, so a context that is not an Activity throws
     * ClassCastException. The analysis callbacks check it so they stop once the activity is
     * finishing.
     */
    public final Activity ownerActivity;
    public final LinearLayout shareLayout;
    public final LinearLayout saveLayout;
    public final LinearLayout analyzeLayout;
    public final TextView shareText;
    public final TextView saveText;
    public final TextView analyzeText;
    public final TextView cancelText;
    /**
     * Read only by refreshVisibility: at least one flag plus a non-empty imageUrl is needed for
     * any row to appear or for the dialog to show.
     */
    public boolean saveVisible, analyzeImage;
    /**
     * Passed as the third and fourth arguments of CodeUtils.analyzeImageSource, in that order.
     */
    public float touchY, anchorHeight;
    public View anchorView;
    /**
     * qrCodeText is set only by a successful analysis and read by the recognise click. imageUrl
     * gates both refreshVisibility and the share click.
     */
    public String qrCodeText, imageUrl;
    public DialogItemClickListener itemClickListener;
    public DefaultWebImageShareEvent customShareEvent;
    public WebLongPressAction.CodeAnalyzeResult resultCallback;

    public interface DialogItemClickListener {

        void onItemClick(CodeAnalyzeDialog dialog, int position);
    }

    public CodeAnalyzeDialog(Context context) {
        super(context, R.style.user_default_dialog);
        ownerActivity = (Activity) context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // Full width and content height on a bottom-gravity window with zero decor padding make
        // the dialog a sheet along the bottom edge of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_qrcode_analyz);
        // Neither the back key nor an outside touch closes the dialog, and onClick never dismisses
        // it, so closing is left to the item listener.
        setCancelable(false);
        shareLayout = window.findViewById(R.id.ll_web_image_share);
        saveLayout = window.findViewById(R.id.ll_web_image_save);
        analyzeLayout = window.findViewById(R.id.ll_web_code_analyze);
        shareText = window.findViewById(R.id.tv_webImageShare);
        saveText = window.findViewById(R.id.tv_webImageSave);
        analyzeText = window.findViewById(R.id.tv_analyzeQrCode);
        cancelText = window.findViewById(R.id.tv_analyzCancel);
        // The listeners sit on the text views, so only a tap on the text reaches onClick.
        analyzeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        shareText.setOnClickListener(this);
    }

    public final void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public final void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public final void setAnchorHeight(float anchorHeight) {
        this.anchorHeight = anchorHeight;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setSaveVisible(boolean saveVisible) {
        this.saveVisible = saveVisible;
    }

    public final void setAnalyzeImage(boolean analyzeImage) {
        this.analyzeImage = analyzeImage;
    }

    /** Only the default event has a share of its own here; any other leaves sharing to the listener. */
    public final void setShareEvent(WebLongPressAction.CustomHandleShareEvent shareEvent) {
        this.customShareEvent = shareEvent instanceof DefaultWebImageShareEvent ? (DefaultWebImageShareEvent) shareEvent : null;
    }

    public final void setResultCallback(WebLongPressAction.CodeAnalyzeResult resultCallback) {
        this.resultCallback = resultCallback;
    }

    public final void setItemClickListener(DialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The rows are reset to hidden first, so calling this again after changing the setters starts
     * from the same state.
     */
    public final void refreshVisibility() {
        shareLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        analyzeLayout.setVisibility(View.GONE);
        // With no image URL, or with neither flag set, every row stays hidden and the dialog is
        // not shown.
        if (TextUtils.isEmpty(imageUrl) || (!saveVisible && !analyzeImage)) {
            return;
        }
        // No path in this method makes the share row visible.
        shareLayout.setVisibility(View.GONE);
        if (saveVisible) {
            saveLayout.setVisibility(View.VISIBLE);
        } else {
            saveLayout.setVisibility(View.GONE);
        }
        if (analyzeImage) {
            if (!saveVisible) {
                // 没有其他可用选项时，识别出二维码后才显示弹窗
                CodeUtils.analyzeImageSource(imageUrl, anchorView, touchY, anchorHeight, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onResult(String result) {
                        // The result arrives later on the main thread, possibly after the activity
                        // has begun finishing, and in that case the dialog is neither changed nor
                        // shown.
                        if (ownerActivity.isFinishing()) {
                            return;
                        }
                        qrCodeText = result;
                        analyzeLayout.setVisibility(View.VISIBLE);
                        show();
                    }

                    @Override
                    public void onNoResult() {
                        if (ownerActivity.isFinishing()) {
                            return;
                        }
                        analyzeLayout.setVisibility(View.GONE);
                        if (saveVisible) {
                            show();
                        }
                    }
                });
                return;
            }
            // With save also on, the dialog shows at once with only the save row, and the
            // recognise row appears later if a code is found.
            show();
            CodeUtils.analyzeImageSource(imageUrl, anchorView, touchY, anchorHeight, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onResult(String result) {
                    if (ownerActivity.isFinishing()) {
                        return;
                    }
                    qrCodeText = result;
                    analyzeLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNoResult() {
                    if (ownerActivity.isFinishing()) {
                        return;
                    }
                    analyzeLayout.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Save only: the recognise row stays hidden and the dialog shows immediately.
        analyzeLayout.setVisibility(View.GONE);
        show();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_webImageShare) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // When no share event was set, the first share tap creates a default one bound to
                // the owner activity and keeps it for later taps.
                if (customShareEvent == null && ownerActivity != null) {
                    DefaultWebImageShareEvent event = new DefaultWebImageShareEvent();
                    event.activity = ownerActivity;
                    customShareEvent = event;
                }
                if (customShareEvent != null) {
                    DefaultWebImageShareEvent event = customShareEvent;
                    if (event.activity != null) {
                        Toast.makeText(event.activity, "请在上层模块中实现 CustomHandleShareEvent 自定义分享处理", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // The listener hears position 0 even when imageUrl is empty.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, 0);
            }
        } else if (v.getId() == R.id.tv_webImageSave) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, 1);
            }
        } else if (v.getId() == R.id.tv_analyzeQrCode) {
            if (resultCallback != null) {
                // The text is forwarded only when both a result callback and non-empty text exist;
                // position 2 is reported either way.
                if (!TextUtils.isEmpty(qrCodeText)) {
                    resultCallback.onAnalyze(qrCodeText);
                }
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, 2);
            }
        } else if (v.getId() == R.id.tv_analyzCancel) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, 3);
            }
        }
    }

}
