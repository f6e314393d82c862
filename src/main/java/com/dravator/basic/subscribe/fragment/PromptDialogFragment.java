/*
 * Shows a small dialog with a title, a scrollable message and a close button, built from a
 * DialogBuilder passed in the fragment arguments under the key "PromptDialogFragment".
 * onCreateView fills the text views and sizes the dialog window. With a message it waits for the
 * first pre-draw so the line count is known; without one it uses a fixed size. DialogBuilder
 * carries the two strings through a Parcel.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class PromptDialogFragment extends DialogFragment {
    public View rootView;
    public DialogBuilder dialogBuilder;
    public TextView contentView, titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_prompt_dialog, container, false);
        if (getArguments() != null) {
            dialogBuilder = getArguments().getParcelable("PromptDialogFragment");
        }
        contentView = rootView.findViewById(R.id.tv_content);
        titleView = rootView.findViewById(R.id.tv_title);
        // dialogBuilder is read here without a null check, so callers must set arguments that
        // contain a DialogBuilder before showing the dialog.
        if (!TextUtils.isEmpty(dialogBuilder.title)) {
            titleView.setText(dialogBuilder.title);
        }
        if (!TextUtils.isEmpty(dialogBuilder.message)) {
            contentView.setText(dialogBuilder.message);

            // Scrolling keeps a long message readable inside the fixed window height set below.
            contentView.setMovementMethod(new ScrollingMovementMethod());
            // Size the dialog once the content's line count is known
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = contentView.getLineCount();
                    Window dialogWindow = getDialog().getWindow();
                    DisplayMetrics dm = new DisplayMetrics();
                    dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // Width is four fifths of the screen, with the integer division done first:
                    // 1080 px gives 1080 / 5 * 4 = 864.
                    lp.width = DeviceUtils.getScreenWidth(getDialog().getContext()) / 5 * 4;
                    // More than three lines gets 250 dp, otherwise 200 dp. The height grows no
                    // further, so longer text scrolls.
                    lp.height = ScreenUtils.dip2px(getDialog().getContext(), lineCount > 3 ? 250 : 200);
                    dialogWindow.setAttributes(lp);
                    dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                    // Removing the listener makes the sizing run once. Returning false skips this
                    // frame, so the next draw uses the new window size.
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        } else {
            Window dialogWindow = getDialog().getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Without a message, a fixed 400 by 200 dp window is used.
            lp.width = ScreenUtils.dip2px(getDialog().getContext(), 400);
            lp.height = ScreenUtils.dip2px(getDialog().getContext(), 200);
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        }
        // dismissAllowingStateLoss closes the dialog even if the host's state was already saved.
        rootView.findViewById(R.id.iv_pai_prompt_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return rootView;

    }

    /**
     * Parcelable holder for the dialog's title and message. Either may be null or empty, in which
     * case onCreateView leaves that text view as the layout set it.
     */
    public static class DialogBuilder implements Parcelable {

        public String title;
        public String message;

        public static final Creator<DialogBuilder> CREATOR = new Creator<DialogBuilder>() {
            @Override
            public DialogBuilder createFromParcel(Parcel in) {
                DialogBuilder createDialogBuilder = new DialogBuilder();
                // Reads the fields in the same order writeToParcel writes them: title, then
                // message.
                createDialogBuilder.title = in.readString();
                createDialogBuilder.message = in.readString();
                return createDialogBuilder;
            }


            @Override
            public DialogBuilder[] newArray(int size) {
                return new DialogBuilder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(message);
        }

    }
}
