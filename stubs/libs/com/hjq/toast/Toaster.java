// Stand-in for Toaster: shows Android toasts in the configured style.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {
    private static Application application;
    private static IToastStyle<?> toastStyle = new BlackToastStyle();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        init(app, toastStyle);
    }

    public static void init(Application app, IToastStyle<?> style) {
        application = app;
        if (style != null) toastStyle = style;
    }

    public static void setStyle(IToastStyle<?> style) {
        if (style != null) toastStyle = style;
    }

    public static IToastStyle<?> getStyle() {
        return toastStyle;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    @SuppressWarnings("deprecation")
    public static void show(ToastParams params) {
        // Calling this before init shows nothing and throws nothing, unlike Toaster itself, which
        // throws IllegalStateException when it has not been initialized.
        if (application == null || params.text == null || params.text.length() == 0) return;
        IToastStyle<?> style = params.style != null ? params.style : toastStyle;
        int duration = params.duration == Toast.LENGTH_LONG || (params.duration < 0 && params.text.length() > 20)
                ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable task = () -> {
            Toast toast = new Toast(application);
            View view = style.createView(application);
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (message != null) message.setText(params.text);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else HANDLER.post(task);
    }
}
