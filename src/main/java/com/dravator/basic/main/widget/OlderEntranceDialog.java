/*
 * Full-screen, non-cancelable dialog that offers an elder-mode entrance. It sets its layout on the
 * window, loads the entrance image by file name, and sends both the image tap and the close button
 * to listeners built with this dialog and the ElderGuideAnswerConsumer. Each show writes false
 * under KEY_SHOW_ELDER_GUILD_DIALOG.
 */
package com.dravator.basic.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.window.layout.ElderGuideAnswerConsumer;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.main.R;

import app.listeners2.CaseClickListener;

public class OlderEntranceDialog extends Dialog {

    public final Context context;

    public OlderEntranceDialog(@NonNull Context context, final ElderGuideAnswerConsumer answerConsumer) {
        super(context, R.style.user_default_dialog);
        this.context = context;
        // The back key and outside taps do not dismiss it; only code such as the two click
        // listeners can.
        setCancelable(false);
        final Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_older_entrance);
        SystemBarUtils.makeStatusBarTransparent(window);
        window.setWindowAnimations(R.style.dialog_anim);
        // Clears the decor view's default padding so the MATCH_PARENT size below reaches the
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        ImageView ivImg = window.findViewById(R.id.iv_img);
        // Loaded through DynamicUtil by file name rather than by resource id.
        DynamicUtil.setImageResourceByName(ivImg, "icon_older_version.png");
        ivImg.setOnClickListener(new CaseClickListener(this, answerConsumer, 19, context));
        // Reuses the variable for the close button; the image's listener was already attached.
        ivImg = window.findViewById(R.id.ivClose);
        ivImg.setOnClickListener(new GuideDialogActionListener(3, this, answerConsumer));

    }

    @Override
    public void show() {
        super.show();
        // Written after super.show(), so the stored flag changes only once showing has been
        // requested.
        SPUtils.putBoolean2(context, "KEY_SHOW_ELDER_GUILD_DIALOG", false);
    }
}
