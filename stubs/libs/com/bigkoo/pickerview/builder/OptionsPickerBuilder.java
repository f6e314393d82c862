// Stand-in for Android-PickerView: configures and builds a options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String cancelText;
    private String submitText;
    private Integer titleBgColor;
    private Integer cancelColor;
    private Integer submitColor;
    private ViewGroup decorView;
    private int layoutRes;
    private CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
        if (cancelText != null) view.btnCancel.setText(cancelText);
        if (submitText != null) view.btnSubmit.setText(submitText);
        if (titleBgColor != null) view.topBar.setBackgroundColor(titleBgColor);
        if (cancelColor != null) view.btnCancel.setTextColor(cancelColor);
        if (submitColor != null) view.btnSubmit.setTextColor(submitColor);
        view.decorView = decorView;
        // In this stub the custom layout replaces only the title, and the default cancel and
        // submit buttons stay. The library inflates the custom layout as the whole picker, wheels
        // included, in place of its own bar.
        if (layoutRes != 0) {
            // the custom layout takes the title's place in the bar
            View custom = LayoutInflater.from(context).inflate(layoutRes, view.topBar, false);
            view.topBar.getChildAt(1).setVisibility(View.GONE);
            view.topBar.addView(custom, 1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (customListener != null) customListener.customLayout(custom);
        }
        return view;
    }
}
