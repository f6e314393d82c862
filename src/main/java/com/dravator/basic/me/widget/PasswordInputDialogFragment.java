/*
 * Dialog fragment that inflates the password input layout and makes the dialog cancelable with
 * back or with a tap outside. It centres the dialog on a white background and sets its cl_parent
 * container to the screen width minus 80dp. It also wires the close icon to dismiss, fills the
 * count label with an amount of 0, and registers an input-finished listener on the
 * PasswordEditText.
 */
package com.dravator.basic.me.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.me.R;

/**
 * 弹出式的验证输入窗
 */
public class PasswordInputDialogFragment extends DialogFragment {

    public interface onInputFinishListener {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_pop_password, null, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These window calls need the fragment to be shown as a dialog, because getDialog()
        // returns null when it is added as a plain fragment.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.white);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View parent = view.findViewById(R.id.cl_parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // For example, if dp2px(80f) gives 240px, a 1080px-wide screen leaves the container 840px
        // wide, which keeps a margin on each side.
        layoutParams.width = DisplayUtil.getScreenWidth(view.getContext()) - DisplayUtil.dp2px(80f);
        parent.setLayoutParams(layoutParams);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ((TextView)view.findViewById(R.id.tv_count)).setText(String.format("提现金币%d",0));
        PasswordEditText passwordEditText = view.findViewById(R.id.pay_modify_et);
        passwordEditText.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish() {
                // 完成输入
            }
        });
        TextView errorTv = view.findViewById(R.id.tv_error);
    }


}
