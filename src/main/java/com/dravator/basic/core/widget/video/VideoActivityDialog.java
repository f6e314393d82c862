/*
 * A full-screen dialog that shows one activity's cover, title and countdown to its display end.
 * The close icon dismisses it, and tapping the card hands the bean to a CaseClickListener. All
 * wiring happens in the constructor, and timeView stays available as a public field.
 */
package com.dravator.basic.core.widget.video;

import app.listeners2.CaseClickListener;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.model.response.video.VideoActivityBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

/**
 * 类描述:视频直播活动弹窗 <br>
 */

public class VideoActivityDialog extends Dialog {

    public final VideoActivityBean bean;

    public final TextView timeView;


    public VideoActivityDialog(Context context, VideoActivityBean bean) {
        super(context, R.style.user_default_dialog);
        this.bean = bean;
        // Back presses and taps outside do not close it; the close icon calls dismiss.
        setCancelable(false);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_video_activity);
        SystemBarUtils.makeStatusBarTransparent(window);
        window.setWindowAnimations(R.style.dialog_anim);
        // Clearing the decor padding, together with MATCH_PARENT width and height, lets the
        // content fill the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        SingleConfig.ConfigBuilder builder = ImageLoader.with(context);
        builder.source = bean.getCoverImg();
        builder.placeholderResId = builder.errorResId = R.drawable.vc_default_image_2_1;
        builder.into(window.findViewById(R.id.iv_image));
        window.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ((TextView) window.findViewById(R.id.tv_title)).setText(bean.getTitle());
        // Dialog.findViewById looks in the same window content that was set above.
        timeView = (TextView) findViewById(R.id.tv_time);
        // The countdown uses the same formula the adapter uses for non-tip items: display end
        // minus video time.
        timeView.setText("倒计时 " + DateUtils.formatHms(bean.getDisplayEndTime() - bean.getVideoTime()));
        window.findViewById(R.id.card_view).setOnClickListener(new CaseClickListener(this, bean, 0, context));
    }

}
