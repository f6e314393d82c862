/*
 * Builds a full-screen, non-cancelable guide dialog that shows an image loaded from the pic URL
 * over a transparent status bar. The image and the close button each hand clicks to their own
 * listener. Showing the dialog also writes a preference flag, so later code can read that it has
 * been displayed.
 */
package com.dravator.basic.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.EncryptedPreferences;

public class GuideBindingStreetDialog extends Dialog {

    public final Activity activity;

    public GuideBindingStreetDialog(@NonNull Activity activity, String pic) {
        super(activity, R.style.user_default_dialog);
        // Back key and outside taps do not dismiss it, so closing has to go through the click
        // listeners set below.
        setCancelable(false);

        Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_older_entrance);
        SystemBarUtils.makeStatusBarTransparent(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_anim);
        // Clearing the decor padding lets the MATCH_PARENT width and height reach the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        ImageView iv_img = window.findViewById(R.id.iv_img);
        SingleConfig.ConfigBuilder builder = ImageLoader.with(activity);
        builder.url = pic;
        builder.into(iv_img);
        iv_img.setOnClickListener(new GuideDialogActionListener(0, this, activity));

        ImageView ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new WidgetActionClickListener(2, this));

        this.activity = activity;
    }

    @Override
    public void show() {
        super.show();
        // Initialises the helper before its preferences field is read.
        DataHelper.init(activity);
        EncryptedPreferences.EncryptedEditor editor = DataHelper.preferences.editor;
        // Written after super.show() returns, storing the string "false" rather than a boolean
        // value.
        editor.putString("KEY_SHOW_BINDING_STREET_GUILD_DIALOG", String.valueOf(false));
        editor.editor.apply();
    }

}
